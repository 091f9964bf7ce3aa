/*
 * Abstract data binding for the feedback home form. It keeps the inflated views handed in by the
 * subclass that binds the layout, along with the FeedbackState the layout reads. setVm stores that
 * state and invalidates every binding so the next pass re-reads it, while setViewModel is left to
 * the subclass.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding for fragment_feedback_home: the form's views by id, its state and the submit button's
 * click handler. FeedbackBinding does the binding.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final LPTextView adIssueTitle;
    public final LPTextView detailTip;
    public final RecyclerView fileSelectItems;
    public final LPTextView fileSelectTitle;
    public final EditText questionInput;
    public final LPTextView questionInputCount;
    public final LPTextView questionTitle;
    public final RecyclerView rvAdIssue;
    public final RecyclerView rvProblem;
    public final LPButton submitButton;
    public final LPTextView tvFeedbackPrivacy;
    protected View.OnClickListener clickListener;
    protected FeedbackState viewmodel;

    protected HomeFragmentBinding(Object bindingComponent, View root, LPTextView adIssueTitle, LPTextView detailTip,
            RecyclerView fileSelectItems, LPTextView fileSelectTitle, EditText questionInput,
            LPTextView questionInputCount, LPTextView questionTitle, RecyclerView rvAdIssue, RecyclerView rvProblem,
            LPButton submitButton, LPTextView tvFeedbackPrivacy) {
        // Tells ViewDataBinding that this layout observes one local field for changes.
        super(bindingComponent, root, 1);
        this.adIssueTitle = adIssueTitle;
        this.detailTip = detailTip;
        this.fileSelectItems = fileSelectItems;
        this.fileSelectTitle = fileSelectTitle;
        this.questionInput = questionInput;
        this.questionInputCount = questionInputCount;
        this.questionTitle = questionTitle;
        this.rvAdIssue = rvAdIssue;
        this.rvProblem = rvProblem;
        this.submitButton = submitButton;
        this.tvFeedbackPrivacy = tvFeedbackPrivacy;
    }

    /** Sets the submit button's click handler. */
    public abstract void setViewModel(ClickDispatcher5 clickHandler);

    public void setVm(FeedbackState vm) {
        // invalidateAll marks every binding dirty and asks for a rebind, so the views pick up the
        // new state; without it they keep showing the old values until some other change triggers
        // a pass.
        this.viewmodel = vm;
        invalidateAll();
    }

    /**
     * Returns the last state passed to setVm, or null before the first call.
     */
    public FeedbackState getVm() {
        return viewmodel;
    }
}
