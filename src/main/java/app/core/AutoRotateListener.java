/*
 * Buckets raw sensor angles from OrientationEventListener into quarter turns and a two-way
 * orientation code: 1 for 0 or 180 degrees, 2 for 90 or 270. It reacts only when that code
 * changes. It then posts the code, after a delay, to the player fragment's handler, but only if a
 * callback is attached, the fragment has an activity and system auto-rotate is on. A matching
 * nonzero seekMode in the fragment's view model is consumed instead of posting. The caller must
 * assign orientationCallback after construction.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;


public final class AutoRotateListener extends OrientationEventListener
{
    public PlayerFragmentHelper orientationCallback;
    public int rotationDegrees;
    /**
     * Starts at 0, which no computed code equals, so the first valid reading always counts as a
     * change.
     */
    public int lastScreenOrientation;
    
    public AutoRotateListener(final Context context, final int n) {
        super(context, n);
    }
    
    @Override
    public final void disable() {
        SystemUtils.isDebugLoggerEnabled();
        super.disable();
    }
    
    @Override
    public final void enable() {
        SystemUtils.isDebugLoggerEnabled();
        super.enable();
    }
    
    @Override
    public final void onOrientationChanged(final int n) {
        // -1 is the listener's unknown value, for example when the device lies flat; the previous
        // state is kept.
        if (-1 == n) {
            return;
        }
        int rotationDegrees2 = this.rotationDegrees;
        // Buckets are centred on each quarter turn. For example, 100 gives 90, 200 gives 180 and
        // 300 gives 270, while 0 to 44 and 316 to 359 give 0.
        if (45 <= n && n < 316) {
            if (45 <= n && n < 136) {
                rotationDegrees2 = 90;
            }
            else if (136 <= n && n < 226) {
                rotationDegrees2 = 180;
            }
            else if (226 <= n && n < 316) {
                rotationDegrees2 = 270;
            }
        }
        else {
            rotationDegrees2 = 0;
        }
        this.rotationDegrees = rotationDegrees2;
        int n2;
        if (rotationDegrees2 != 0 && rotationDegrees2 != 180 && (rotationDegrees2 == 90 || rotationDegrees2 == 270)) {
            n2 = 2;
        }
        else {
            n2 = 1;
        }
        final int lastScreenOrientation = this.lastScreenOrientation;
        if (n2 != 0 && n2 != lastScreenOrientation) {
            // This is recorded before the callback, activity and setting checks. A change seen
            // while auto-rotate is off is therefore not reported again later at the same
            // orientation.
            this.lastScreenOrientation = n2;
            final PlayerFragmentHelper playerFragmentHelper = this.orientationCallback;
            if (playerFragmentHelper != null) {
                SystemUtils.isDebugLoggerEnabled();
                final BaseVideoPlayerFragment value = playerFragmentHelper.fragment;
                final Context activity = value.getActivity();
                if (activity != null) {
                    final ContentResolver contentResolver = activity.getContentResolver();
                    try {
                        // accelerometer_rotation is the system auto-rotate switch. When it is off,
                        // or missing so that SettingNotFoundException is caught, nothing is
                        // posted.
                        if (Settings.System.getInt(contentResolver, "accelerometer_rotation") == 1) {
                            Integer e;
                            if (value.playerViewModel != null) {
                                e = value.playerViewModel.seekMode;
                            }
                            else {
                                e = null;
                            }
                            if (e != null && n2 == e && e != 0) {
                                SystemUtils.isDebugLoggerEnabled();
                                final VideoPlayerViewModel playerViewModel = value.playerViewModel;
                                if (playerViewModel != null) {
                                    playerViewModel.seekMode = 0;
                                }
                                return;
                            }
                            Handler handler = value.handler;
                            // Dropping any queued message with the same what before sending means
                            // quick turns within 300 ms deliver only the latest code.
                            handler.removeMessages(500);
                            final Message obtainMessage = handler.obtainMessage(500);
                            Intrinsics.checkNotNullExpressionValue(obtainMessage, "obtainMessage(...)");
                            obtainMessage.arg1 = n2;
                            handler.sendMessageDelayed(obtainMessage, 300L);
                        }
                    }
                    catch (final Settings.SettingNotFoundException ex) {}
                }
            }
        }
    }
}
