package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.module.feedback.activity.BaseFeedbackActivity;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import rx.Subscription;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The files uploaded from one feedback page: the token of each uploaded file by its key, the latest
 * token, the running upload, and where a newly picked file is reported.
 */
public final class FeedbackSession {
    public final FeedbackHomeFragment fragment;
    public final BaseFeedbackActivity presenter;
    /** Gets each picked file's path, its feedback type and its upload token. */
    public TripleCallback callback;
    /** The progress dialog shown while a file uploads; null while none is shown. */
    public Object value;
    public String uploadToken;
    public final Map<String, String> uploadedFiles = new LinkedHashMap<>();
    public Subscription subscription;

    public FeedbackSession(FeedbackHomeFragment fragment, BaseFeedbackActivity presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    /**
     * Points the callback of a picked file's upload at this page: a progress dialog while it
     * uploads, the file added to the page's row on success, a toast when it is refused or fails.
     */
    public final void bindFileInfoCallback(FileInfoCallback fileInfoCallback, final Activity activity) {
        final FeedbackSession session = this;
        fileInfoCallback.onStart = new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public Object invoke() {
                DialogHolder.showProgress(activity, activity.getString(R.string.feedback_file_submitting), null, true);
                session.value = DialogHolder.dialog;
                return Unit.INSTANCE;
            }
        };
        fileInfoCallback.onSuccess = this.callback;
        fileInfoCallback.onError = new kotlin.jvm.functions.Function1<Object, Object>() {
            @Override
            public Object invoke(Object messageId) {
                ToastUtils.showShortToast(((Number) messageId).intValue());
                return Unit.INSTANCE;
            }
        };
        fileInfoCallback.onFail = new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public Object invoke() {
                DialogHolder.dismiss();
                session.value = null;
                ToastUtils.showShortToast(R.string.feedback_upload_file_fail);
                return Unit.INSTANCE;
            }
        };
    }
}
