package com.tordevio.larkplayer.feature.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;

import app.core.MediaButtonTask;
import app.core.NavigationUtils;
import app.core.PlaybackProviderConstants;

/**
 * Receives media button presses (headset and remote keys). Clicks of the headset's single key are
 * counted within a short window: one click toggles play and pause, two skip to the next song,
 * three go back to the previous one.
 */
public class LarkPlayerMediaButtonReceiver extends BroadcastReceiver {
    /** Clicks counted in the current window. */
    public static int clickCount;
    /** When the key was last pressed down. */
    public static long longPressTime;
    /** Handles message 777 when the click window closes. */
    public static final Handler clickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 777) {
                return;
            }
            int count = clickCount;
            clickCount = 0;
            String command;
            if (count <= 0) {
                return;
            } else if (count == 1) {
                command = PlaybackProviderConstants.actionPlayPause;
            } else if (count == 2) {
                command = PlaybackProviderConstants.actionForward;
            } else {
                command = PlaybackProviderConstants.actionBackward;
            }
            Context context = LarkPlayerApplication.instance;
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, SingleProcessModePlaybackService.class);
            intent.setPackage(context.getPackageName());
            intent.putExtra("media_button_type", command);
            intent.setAction(Intent.ACTION_MEDIA_BUTTON);
            intent.putExtra("action_type", 101);
            intent.putExtra("action_cur_play_pos", "widget");
            NavigationUtils.sendServiceCommand(intent);
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        new MediaButtonTask(this, context, intent, intent.getAction()).run();
    }
}
