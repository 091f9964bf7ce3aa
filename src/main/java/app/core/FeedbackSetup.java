package app.core;

import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills a feedback submit's callbacks with the home page's steps: empty content shows the detail
 * tip, a missing category picks the last remote one, the start shows the progress dialog, and the
 * outcome runs the page's success or failure handling.
 */
public final class FeedbackSetup extends Lambda implements Function1 {
    public final FeedbackHomeFragment fragment;
    public final int kind;

    public FeedbackSetup(FeedbackHomeFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SubmitCallbacks callbacks = (SubmitCallbacks) obj;
        FeedbackHomeFragment fragment = this.fragment;
        callbacks.onContentEmpty = (Function0) () -> new FeedbackHomeAction(fragment, 1).invoke();
        callbacks.onCategoryMissing = (Function0) () -> new FeedbackHomeAction(fragment, 2).invoke();
        callbacks.onSubmitStart = (Function0) () -> new FeedbackHomeAction(fragment, 3).invoke();
        callbacks.onSuccess = (Function1) result -> new FeedbackHomeAction(fragment, 4).invoke();
        callbacks.onError = (Function1) payload -> new FeedbackHomeAction(fragment, 5).invoke();
        return Unit.INSTANCE;
    }
}
