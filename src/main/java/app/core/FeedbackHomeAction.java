/*
 * Runs the steps of the feedback home screen as no-argument callbacks bound to one
 * FeedbackHomeFragment. invoke is the entry point. Kind 0 creates the session that handles file
 * selection. Every other kind goes through runAction, which switches on the same kind to show the
 * detail tip, preselect a category, show a submitting dialog, or end a submit as a success or a
 * failure.
 */
package app.core;

import com.tordevio.larkplayer.module.feedback.activity.BaseFeedbackActivity;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.feedback.model.CategoryItem;
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig;
import com.tordevio.larkplayer.module.other.feedback.FeedbackActivity;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A no-argument action bound to one feedback fragment, where kind picks the step to run. Kind 0
 * builds a FeedbackSession and returns it. Every other kind runs runAction and returns the unit value.
 */
public final class FeedbackHomeAction extends Lambda implements NoArgFunction {
    public final int kind;
    public final FeedbackHomeFragment fragment;

    public FeedbackHomeAction(FeedbackHomeFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void runAction() {
        int kind = this.kind;
        // Stays null unless a category list is found, so case 2 clears the selection when there is
        // none.
        CategoryItem item = null;
        FeedbackHomeFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                HomeFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    // Shows the detail tip. This needs the view binding, which is still null
                    // before the fragment's view exists.
                    binding.detailTip.setVisibility(0);
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                break;
            case 2:
                int initialState = FeedbackHomeFragment.INITIAL_STATE;
                FeedbackState state = fragment.getViewModel();
                RemoteFeedbackConfig config = fragment.remoteConfig;
                // With no remote config or no category list, the selection becomes null. Otherwise
                // the last category is chosen; with three categories, that is the third.
                if (config != null) {
                    List<CategoryItem> categories = config.getCategories();
                    if (categories != null) {
                        item = (CategoryItem) CollectionHelpers.last(categories);
                    }
                }
                state.selectedCategory = item;
                break;
            case 3:
                // Nothing is shown without a presenter. The presenter must be a FeedbackActivity,
                // or the cast throws ClassCastException.
                BaseFeedbackActivity presenter = fragment.getPresenter();
                if (presenter != null) {
                    String submittingText = fragment.getString(R.string.feedback_submitting);
                    NullChecks.checkExpressionNotNull(submittingText, "getString(...)");
                    DialogHolder.showProgress((FeedbackActivity) presenter, submittingText, null, true);
                }
                break;
            case 4: {
                CategoryItem category = fragment.getInitialCategory();
                // The report event is posted on the default EventBus only after the fragment's
                // success handling has run.
                FeedbackHomeFragment.onSubmitSuccess(fragment);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReportSentEvent());
                break;
            }
            // Any kind above 4 ends the submit as a failure. Kind 0 has no case and would also
            // land here, but invoke never sends kind 0 to runAction.
            default: {
                CategoryItem category = fragment.getInitialCategory();
                FeedbackHomeFragment.onSubmitFail(fragment);
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                FeedbackHomeFragment fragment;
                // The session receives the fragment and its presenter, which can be null, as case
                // 3 of runAction checks.
                FeedbackSession copyTarget = new FeedbackSession(fragment = this.fragment,
                        fragment.getPresenter());
                {
                    {
                        // The callback is set after construction because FileSelectCallback needs
                        // a reference to the FeedbackSession itself.
                        copyTarget.callback = new FileSelectCallback(fragment, copyTarget);
                        return copyTarget;
                    }
                }
            // Every kind other than 0 returns Unit after runAction has run.
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
