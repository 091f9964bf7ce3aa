/*
 * Shows a power-saving prompt as a dialog above the lock screen when the activity gets an intent
 * whose "extra_action" extra is "screen_lock_checker". onCreate adds window flags that let the
 * activity appear over the keyguard and turn the screen on, sets an empty FrameLayout as content,
 * and hands the launch intent to handleIntent. onNewIntent routes later intents the same way. The
 * dialog lives in a static field: handleIntent rebuilds it only when another activity instance
 * built it, and onDestroy clears it only in the instance that owns it.
 */
package com.tordevio.larkplayer.module.music.lockscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.tordevio.larkplayer.base.componnent.DyActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.BannerResources;
import app.core.DialogClickListener3;
import app.core.DialogDismissListener;
import app.core.DialogShowListener;
import app.core.AppHelper3;
import app.core.DialogUtils;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class OverLockScreenActivity extends DyActivity {

    /**
     * Source-retained marker with no members, so it is dropped at compile time and nothing in this
     * class reads it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    /**
     * Static so that every repeated intent shares one dialog. It is built once per activity
     * instance and shown again rather than rebuilt, and it is released when that activity is destroyed.
     */
    public static AlertDialog dialog;

    /**
     * Returns without effect for a null intent, a missing "extra_action" extra or any action other
     * than "screen_lock_checker".
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getStringExtra("extra_action");
        if (action == null) {
            return;
        }
        switch (action) {
            case "screen_lock_checker": {
                // A dialog whose owner is another activity instance is dismissed and replaced,
                // because its window belongs to that instance; a dialog owned by this instance is
                // reused unchanged.
                if (dialog == null || dialog.getOwnerActivity() != this) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String btnTxt = getApplicationContext().getString(R.string.ok).toUpperCase();
                    SparseArray resources = BannerResources.themes;
                    // A theme id of 2000 selects the day layout and any other value selects the
                    // night layout.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setView(AppHelper3.getThemeId(this) == 2000 ? R.layout.screen_off_tips_day : R.layout.screen_off_tips_night)
                            .setTitle(getResources().getString(R.string.notification))
                            .setMessage(getString(R.string.screen_off_power_saving_prompt))
                            .setPositiveButton(btnTxt, new DialogClickListener3(3, this))
                            .setOnDismissListener(new DialogDismissListener());

                    AlertDialog dlg = builder.create();
                    if (dlg.getWindow() != null) {
                        // From API 26 (O) the window uses TYPE_APPLICATION_OVERLAY, and older
                        // releases use TYPE_SYSTEM_ALERT.
                        int dialogType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

                        dlg.getWindow().setType(dialogType);
                        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                    }
                    dlg.setOnShowListener(new DialogShowListener());
                    // Recording the owner lets this method and onDestroy tell which instance built
                    // the dialog.
                    dlg.setOwnerActivity(this);
                    DialogUtils.applyWindowStyle(dlg, this);
                    dialog = dlg;
                }
                // A repeated intent finds the dialog already showing and does not call show again.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onAttachedToWindow();
        if (getWindow() != null) {
            // The keyguard, show-when-locked and turn-screen-on flags are added before
            // super.onCreate and setContentView, so they are in place when the window is first set
            // up.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        super.onCreate(savedInstanceState);
        View layout = new FrameLayout(this);
        layout.setFitsSystemWindows(true);
        setContentView(layout);
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Only the owning instance dismisses and clears the dialog. If an older instance is
        // destroyed after a newer one has built its own dialog, the newer dialog stays.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
