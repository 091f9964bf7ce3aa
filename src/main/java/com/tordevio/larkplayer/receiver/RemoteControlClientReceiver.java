/*
 * Turns playback-control broadcasts into player commands. Backward, play/pause, stop, forward and
 * like build a fresh command intent for SingleProcessModePlaybackService, record where the action
 * came from, and pass it to the PlaybackManager behind playbackCallback. Dislike instead tags the
 * incoming intent itself and sends it through NavigationUtils.sendServiceCommand. Any other
 * action, and a null intent, is ignored.
 */
package com.tordevio.larkplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;

import app.core.MultiPlaybackServiceConnector;
import app.core.NavigationUtils;
import app.core.PlaybackCallback;
import app.core.PlaybackManager;
import app.core.PlaybackManager2;
import app.core.PlaybackProviderConstants;

/**
 * handle lark action
 */

public class RemoteControlClientReceiver extends BroadcastReceiver {
    public static final int DEFAULT_CODE=0;
    /**
     * Set from outside this class. If it is null, the command intent is built but never delivered.
     * If set, it must be a PlaybackManager, because onReceive casts it.
     */
    public PlaybackCallback playbackCallback;

    public RemoteControlClientReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.toUri(Intent.URI_INTENT_SCHEME);
        }
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (PlaybackProviderConstants.actionBackward.equals(action)
                || PlaybackProviderConstants.actionPlayPause.equals(action)
                || PlaybackProviderConstants.actionStop.equals(action)
                || PlaybackProviderConstants.actionForward.equals(action)
                || PlaybackProviderConstants.actionLike.equals(action)) {
            Uri uri = intent.getData();
            String positionSource = intent.getStringExtra("position_source");
            String actionType = intent.getStringExtra("action_type");
            MultiPlaybackServiceConnector connector = PlaybackManager2.connector;
            Intent serviceIntent = new Intent(context, SingleProcessModePlaybackService.class);
            serviceIntent.setAction(action);
            // Commands from the notification are tagged "notification_bar".
            if ("notification".equals(positionSource)) {
                serviceIntent.putExtra("action_cur_play_pos", "notification_bar");
            }
            // This check runs after the notification check, so a widget URI overrides it. An
            // intent with both a "notification" source and the widget URI ends up tagged "widget".
            if (uri != null && uri.toString().equals("click_from_app_widget")) {
                serviceIntent.setData(uri);
                serviceIntent.putExtra("action_cur_play_pos", "widget");
            }
            // action_type is copied across even when it is absent, in which case it is null.
            serviceIntent.putExtra("action_type", actionType);
            if (playbackCallback != null) {
                ((PlaybackManager) playbackCallback).onStartCommand(serviceIntent);
            }
        } else if (PlaybackProviderConstants.actionDislike.equals(action)) {
            // getDataString is non-null whenever getData is. Anything not marked as a widget
            // click, including an intent with no data, is tagged "notification_bar".
            if (intent.getData() != null && intent.getDataString().equals("click_from_app_widget")) {
                intent.putExtra("action_cur_play_pos", "widget");
            } else {
                intent.putExtra("action_cur_play_pos", "notification_bar");
            }
            NavigationUtils.sendServiceCommand(intent);
        }
    }
}
