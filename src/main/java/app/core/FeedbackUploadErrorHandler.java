/*
 * Error handler for RxJava feedback streams, where one class serves two callbacks chosen by kind.
 * Kind 0 handles a failed file upload: it shows a long toast while the fragment's activity exists
 * and is not finishing, then dismisses the dialog when the fragment has a feedback host. Any other
 * kind puts the fragment's load layout into its error state.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout;

import java.util.Objects;

import rx.functions.Action1;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FeedbackUploadErrorHandler implements Action1<Throwable> {
    /**
     * 0 selects the upload-failure branch; every other value selects the load-error branch.
     */
    public final int kind;
    public final FormFragment fragment;

    public FeedbackUploadErrorHandler(FormFragment formFragment, int kind) {
        this.kind = kind;
        this.fragment = formFragment;
    }

    @Override
    public final void call(Throwable obj) {
        int i = this.kind;
        FormFragment formFragment = this.fragment;
        switch (i) {
            case 0:
                if (formFragment.getActivity() != null) {
                    Activity activity = formFragment.getActivity();
                    if (activity == null || !activity.isFinishing()) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(formFragment.getActivity(), R.string.feedback_upload_file_fail, 1).show();
                        if (formFragment.getFeedbackHost() != null) {
                            DialogHolder.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Throwable th = obj;
                Objects.toString(th);
                SystemUtils.isDebugLoggerEnabled();
                // The load layout is read without a null check, so the fragment must already have
                // created it.
                LoadWrapperLayout loadWrapperLayout = formFragment.loadLayout;
                loadWrapperLayout.showError();
                return;
        }
    }
}
