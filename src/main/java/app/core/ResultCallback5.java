/*
 * Routes one asynchronous result to one of four handlers, chosen by the kind code given at
 * construction; first and second hold that handler's captured objects. Kind 0 adds a result Uri to
 * a list and shares the list as audio. Kind 1 handles a failed feedback submission in a
 * FormFragment. Kind 2 forwards a failure to a SubmitCallbacks error function. Any other kind
 * marks a BiometricPromptHelper and runs a completion. The casts throw ClassCastException if the
 * constructor got objects of other types than its kind expects.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.tordevio.larkplayer.module.feedback.fragment.FormFragment;
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigIssue;

import java.util.ArrayList;
import java.util.Objects;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

public final class ResultCallback5 implements ResultCallback10 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultCallback5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object object) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // The captured list is modified in place, so results accumulate: after two calls,
                // the second share carries both URIs.
                ArrayList list = (ArrayList) first;
                Context context = (Context) second;
                list.add((Uri) object);
                ShareUtils.performShare(context, list, "audio/*", null);
                return;
            }
            case 1: {
                FormFragment fragment = (FormFragment) first;
                Context context = (Context) second;
                Throwable error = (Throwable) object;
                int defaultCode = FormFragment.DEFAULT_CODE;
                // A null capture fails with the parameter-null exception before any UI or
                // analytics work.
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("$it");
                    throw null;
                }
                Objects.toString(error);
                SystemUtils.debugLog();
                if (fragment.getActivity() != null) {
                    Activity activity = fragment.getActivity();
                    // The toast (duration 1 is LENGTH_LONG) is skipped while the activity is
                    // finishing. The progress dialog is closed only when the fragment has a host.
                    if (activity == null || !activity.isFinishing()) {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.feedback_fail), 1).show();
                        if (fragment.getFeedbackHost() != null) {
                            DialogHolder.dismiss();
                        }
                    }
                }
                // This dismissal runs in every case, after the conditional one above.
                DialogHolder.dismiss();
                FeedbackConfigIssue issue = fragment.currentIssue;
                // Title and content id are null when no issue is selected. The analytics event
                // records a failed submit with the error name request_fail and the throwable's
                // text.
                String title = issue != null ? issue.getTitle() : null;
                FeedbackConfigIssue issue1 = fragment.currentIssue;
                String contentId = issue1 != null ? issue1.getSubId() : null;
                String errorText = error.toString();
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "Click";
                event.setAction("feedback_submit");
                event.setProperty(title, "title");
                event.setProperty(contentId, "content_id");
                event.setProperty(Boolean.FALSE, "success");
                event.setProperty("request_fail", "error_name");
                event.setProperty(errorText, "error");
                event.report();
                return;
            }
            case 2: {
                FeedbackState state = (FeedbackState) first;
                SubmitCallbacks callback = (SubmitCallbacks) second;
                Throwable error2 = (Throwable) object;
                if (state == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (callback == null) {
                    Intrinsics.throwParameterIsNullNPE("$callback");
                    throw null;
                }
                Objects.toString(error2);
                SystemUtils.debugLog();
                kotlin.jvm.functions.Function1 function = callback.onError;
                // The error function receives the state's payload, not the throwable, and is
                // skipped when unset.
                if (function != null) {
                    function.invoke(state.payload);
                }
                return;
            }
            default: {
                BiometricPromptHelper helper = (BiometricPromptHelper) first;
                ProcessorCallbackHolder holder = (ProcessorCallbackHolder) second;
                Throwable error3 = (Throwable) object;
                if (helper == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("$callback");
                    throw null;
                }
                // notStarted is set before the completion runs, so the completion already sees the
                // updated flag.
                helper.notStarted = true;
                Function0 callback2 = holder.completion;
                if (callback2 != null) {
                    callback2.invoke();
                }
            }
        }
    }
}
