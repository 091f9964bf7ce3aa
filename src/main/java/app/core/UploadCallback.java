package app.core;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The outcome of a feedback file's upload. Built (session, activity) it takes a success: the path,
 * the feedback type and the token, kept in the session and passed to its callback. Built
 * (activity, session) it takes a refused file: the message id, shown as a toast.
 */
public final class UploadCallback implements TripleCallback, Function1 {
    public final FeedbackSession session;
    public final FragmentActivity activity;

    public UploadCallback(FeedbackSession session, FragmentActivity activity) {
        this.session = session;
        this.activity = activity;
    }

    public UploadCallback(FragmentActivity activity, FeedbackSession session) {
        this.session = session;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object path, Object type, Object token) {
        DialogHolder.dismiss();
        this.session.value = null;
        if (token != null) {
            this.session.uploadToken = (String) token;
            this.session.uploadedFiles.put((String) path, (String) token);
        }
        TripleCallback callback = this.session.callback;
        if (callback != null) {
            callback.invoke(path, type, token);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object messageId) {
        ToastUtils.showShortToast(((Number) messageId).intValue());
        return Unit.INSTANCE;
    }
}
