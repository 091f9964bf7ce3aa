package com.tordevio.larkplayer.module.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.core.PopupChooser;

/**
 * The guide shown over the system settings screen while the user grants a permission there.
 */
public final class SettingsGuide {
    public static final String ACTION_DISMISS = "com.tordevio.larkplayer.module.guide.ACTION.DISMISS_SETTINGS_GUIDE";

    /**
     * Headless fragment that owns the guide popup: it shows it through its handler and closes it
     * when the dismiss broadcast arrives or the fragment goes away.
     */
    public static class SettingsGuideFragment extends Fragment {
        public static final int CLASS_INIT = 0;
        public static final int DEFAULT_STEP = 0;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public PopupChooser popupChooser;
        private final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dismissGuide();
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ContextCompat.registerReceiver(requireContext(), dismissReceiver, new IntentFilter(ACTION_DISMISS),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        public void dismissGuide() {
            if (popupChooser != null) {
                popupChooser.dismiss();
                popupChooser = null;
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacksAndMessages(null);
            dismissGuide();
            requireContext().unregisterReceiver(dismissReceiver);
            super.onDestroy();
        }
    }
}
