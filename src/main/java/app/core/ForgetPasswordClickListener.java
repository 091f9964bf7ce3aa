package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.privacy.dialog.ForgetPasswordGuideDialog;
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The reset button of the forgotten-password guide. Mode 1 opens the security email page in its
 * verify mode (2) for the password screen; a verified email comes back as request 1023, which
 * clears the password.
 */
public final class ForgetPasswordClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Activity activity;
    public final PrivacyPasswordFragment fragment;
    public final ForgetPasswordGuideDialog dialog;

    public ForgetPasswordClickListener(int mode, Activity activity, PrivacyPasswordFragment fragment, ForgetPasswordGuideDialog dialog) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        if (mode == 1) {
            NavigationUtils.openSecurityEmail(activity, fragment, activity.getString(R.string.security_email),
                    fragment.getSource(), 2);
        }
        return Unit.INSTANCE;
    }
}
