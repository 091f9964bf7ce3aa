/*
 * Handles the result of a storage permission request for the video player. It tells the activity
 * the result has arrived, then asks the fragment to start playback from the intent bundle. It runs
 * fallback only when permission was granted or partly granted and the fragment reports it could
 * not start playback.
 */
package app.core;

import android.os.Bundle;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.v4.gui.base.BaseMusicActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class VideoPlaybackResumeAction extends Lambda<Object> implements OneArgFunction
{
    public final BaseMusicActivity activity;
    public final Bundle bundle;
    public final Function0 fallback;
    public final BaseVideoPlayerFragment fragment;
    public final boolean isResumed;
    public final Long time;
    
    public VideoPlaybackResumeAction(final BaseMusicActivity activity, final BaseVideoPlayerFragment fragment, final Bundle bundle, final Long time, final boolean isResumed, final Function0 fallback) {
        super(1);
        this.activity = activity;
        this.fragment = fragment;
        this.bundle = bundle;
        this.time = time;
        this.isResumed = isResumed;
        this.fallback = fallback;
    }
    
    @Override
    public final Object invoke(final Object value) {
        // The value is unboxed directly, so a null result throws NullPointerException.
        final boolean granted = (Boolean)value;
        final BaseMusicActivity activity = this.activity;
        activity.onStoragePermissionResult(0);
        final boolean isResumed = this.isResumed;
        final Long time = this.time;
        final Bundle bundle = this.bundle;
        final BaseVideoPlayerFragment fragment = this.fragment;
        // When permission is denied and no partial visual-media access exists, playback is
        // attempted only if checkPermissionRequestState returns false. That path never runs
        // fallback, whatever the fragment returns.
        if (!granted && !Checks.hasVisualUserSelectedPermission()) {
            if (!Checks.checkPermissionRequestState(activity, AppUtils3.getVideoPermission())) {
                fragment.handlePlaybackByIntent(bundle, time, isResumed);
            }
        }
        else {
            if (!fragment.handlePlaybackByIntent(bundle, time, isResumed)) {
                this.fallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
