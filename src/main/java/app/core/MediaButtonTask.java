/*
 * Turns a media-button broadcast into playback commands for SingleProcessModePlaybackService.
 * Headset hook and play/pause presses are tallied in static fields on
 * LarkPlayerMediaButtonReceiver and resolved later through message 777 on its clickHandler. Stop,
 * next, previous, play and pause become service intents straight away. The first task runs the
 * action check and hands the key work to MainThreadExecutor.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.feature.player.receiver.LarkPlayerMediaButtonReceiver;

/**
 * Mode 0 checks the broadcast action and hands a mode 1 task to the executor;
 * mode 1 handles the key event carried by the intent.
 */
public final class MediaButtonTask implements Runnable {
    /**
     * The two constructors differ only in parameter order, and that order alone selects the mode.
     */
    public final int mode;
    public final LarkPlayerMediaButtonReceiver receiver;
    public final Context context;
    public final Intent intent;
    public final String action;
    public MediaButtonTask(LarkPlayerMediaButtonReceiver larkPlayerMediaButtonReceiver, Context context, Intent intent, String action) {
        this.mode = 0;
        this.receiver = larkPlayerMediaButtonReceiver;
        this.context = context;
        this.intent = intent;
        this.action = action;
    }
    public MediaButtonTask(LarkPlayerMediaButtonReceiver larkPlayerMediaButtonReceiver, Intent intent, Context context, String action) {
        this.mode = 1;
        this.receiver = larkPlayerMediaButtonReceiver;
        this.intent = intent;
        this.context = context;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = LarkPlayerMediaButtonReceiver.clickCount;
                // Case-insensitive match on the standard media-button action; any other action
                // ends the task with nothing scheduled.
                if ("android.intent.action.MEDIA_BUTTON".equalsIgnoreCase(this.action)) {
                    MediaButtonTask keyTask = new MediaButtonTask(this.receiver, this.intent, this.context, this.action);
                    LarkPlayerApplication larkPlayerApplication = LarkPlayerApplication.instance;
                    MainThreadExecutor.execute(keyTask);
                }
                return;
            default:
                int i2 = LarkPlayerMediaButtonReceiver.clickCount;
                Intent intent = this.intent;
                KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // Codes 79 and 85 pass on both down and up events because the click logic below
                // needs both; every other key is handled only on ACTION_DOWN (0), so its up event
                // is ignored.
                if (keyEvent != null && (keyEvent.getKeyCode() == 79 || keyEvent.getKeyCode() == 85 || keyEvent.getAction() == 0)) {
                    // Without the permission a notice is shown and the key is dropped.
                    if (!Checks.hasAudioPermission()) {
                        NoStoragePermissionNotifier.showSafely(this.context);
                        return;
                    }
                    keyEvent.getKeyCode();
                    SystemUtils.isDebugLoggerEnabled();
                    int keyCode = keyEvent.getKeyCode();
                    switch (keyCode) {
                        // Headset hook and play/pause: clicks are counted and handled after a short delay
                        case 79:
                        case 85:
                            long currentTimeMillis = SystemClock.uptimeMillis();
                            int action2 = keyEvent.getAction();
                            // Action 1 is ACTION_UP; any action other than down or up is ignored.
                            if (action2 != 0) {
                                if (action2 == 1) {
                                    LarkPlayerMediaButtonReceiver.clickCount++;
                                    // A press held for at least a second counts as three clicks
                                    if (!DeviceUtil.hasTouchscreen || currentTimeMillis - LarkPlayerMediaButtonReceiver.longPressTime < ((long) 1000)) {
                                        Handler handler = LarkPlayerMediaButtonReceiver.clickHandler;
                                        // Each click restarts the 500 ms wait for message 777, so
                                        // presses closer together than that collapse into one
                                        // delivered message.
                                        if (handler.hasMessages(777)) {
                                            handler.removeMessages(777);
                                        }
                                        handler.sendEmptyMessageDelayed(777, 500);
                                        SystemUtils.isDebugLoggerEnabled();
                                        return;
                                    }
                                    // With hasTouchscreen true, a down at 10000 and an up at 11200
                                    // are 1200 ms apart, which reaches 1000. The count is
                                    // therefore forced to 3, and the message goes out at once,
                                    // replacing any pending one.
                                    LarkPlayerMediaButtonReceiver.clickCount = 3;
                                    LarkPlayerMediaButtonReceiver.clickHandler.removeMessages(777);
                                    LarkPlayerMediaButtonReceiver.clickHandler.sendEmptyMessage(777);
                                    return;
                                }
                                return;
                            } else if (keyEvent.getRepeatCount() > 0) {
                                return;
                            } else {
                                LarkPlayerMediaButtonReceiver.longPressTime = currentTimeMillis;
                                return;
                            }
                        // Media play sends actionPlay to the service without aborting the
                        // broadcast.
                        case 126:
                            MultiPlaybackServiceConnector multiPlaybackServiceConnector = PlaybackManager2.connector;
                            Intent intent3 = new Intent(this.context, SingleProcessModePlaybackService.class);
                            intent3.setAction(PlaybackProviderConstants.actionPlay);
                            NavigationUtils.sendServiceCommand(intent3);
                            return;
                        default:
                            Intent buttonIntent;
                            // Stop, next, previous and pause map to playback actions; any other
                            // key code yields null and nothing is sent.
                            switch (keyCode) {
                                case 86:
                                    buttonIntent = new Intent(PlaybackProviderConstants.actionStop);
                                    break;
                                case 87:
                                    buttonIntent = new Intent(PlaybackProviderConstants.actionForward);
                                    break;
                                case 88:
                                    buttonIntent = new Intent(PlaybackProviderConstants.actionBackward);
                                    break;
                                case 127:
                                    buttonIntent = new Intent(PlaybackProviderConstants.actionPause);
                                    break;
                                default:
                                    buttonIntent = null;
                                    break;
                            }
                            // Any key reaching this branch, mapped or not, is consumed when the
                            // broadcast is ordered, so lower-priority receivers do not get it.
                            if (this.receiver.isOrderedBroadcast()) {
                                this.receiver.abortBroadcast();
                            }
                            MultiPlaybackServiceConnector multiPlaybackServiceConnector2 = PlaybackManager2.connector;
                            if (buttonIntent != null) {
                                String action3 = buttonIntent.getAction();
                                // The service intent keeps the broadcast's action and carries the
                                // mapped action in media_button_type, along with fixed action_type
                                // and position extras.
                                Intent intent4 = new Intent(this.context, SingleProcessModePlaybackService.class);
                                intent4.setPackage(this.context.getPackageName());
                                intent4.putExtra("media_button_type", action3);
                                intent4.setAction(this.action);
                                intent4.putExtra("action_type", 101);
                                intent4.putExtra("action_cur_play_pos", "widget");
                                NavigationUtils.sendServiceCommand(intent4);
                            }
                            return;
                    }
                } else {
                    return;
                }
        }
    }
}
