/*
 * Data binding for the feedback screen: views are mapped into fields, then state is pushed onto
 * them on rebind. The question input's text comes from the view model's content LiveData, observed
 * as field 0. A text-change callback is also attached to that input, and the submit button gets
 * the listener passed in as variable 10. Setters and LiveData changes set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings takes and clears those bits, then
 * updates only the views whose bits are set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FeedbackBinding extends HomeFragmentBinding {
    /**
     * Maps view ids to slots 3 to 14 of the 15-slot array that mapBindings fills. Slots 0 to 2 are
     * not mapped here and are read as the root, the question input and the submit button.
     */
    public static final SparseIntArray indexMap;
    /**
     * Text watcher for the question input, created before invalidateAll so it exists when the
     * first binding pass runs.
     */
    public final TextChangeCallback callback113;
    // Bit 1: viewmodel state changed, bit 2: click listener set, bit 8: full rebind
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        indexMap = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 3);
        indexMap.put(R.id.contentBg, 4);
        indexMap.put(R.id.rv_problem, 5);
        indexMap.put(R.id.ad_issue_title, 6);
        indexMap.put(R.id.rv_ad_issue, 7);
        indexMap.put(R.id.question_title, 8);
        indexMap.put(R.id.ll_detail_edit, 9);
        indexMap.put(R.id.question_input_count, 10);
        indexMap.put(R.id.detail_tip, 11);
        indexMap.put(R.id.file_select_title, 12);
        indexMap.put(R.id.file_select_items, 13);
        indexMap.put(R.id.tv_feedback_privacy, 14);
    }

    public FeedbackBinding(Object component, View root) {
        this(root);
    }

    public FeedbackBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 15, null, indexMap));
    }

    private FeedbackBinding(View view, Object[] objArr) {
        super(null, view, (LPTextView) objArr[6], (LPTextView) objArr[11], (RecyclerView) objArr[13], (LPTextView) objArr[12], (EditText) objArr[1], (LPTextView) objArr[10], (LPTextView) objArr[8], (RecyclerView) objArr[7], (RecyclerView) objArr[5], (LPButton) objArr[2], (LPTextView) objArr[14]);
        this.callback113 = new TextChangeCallback(this, 0);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.questionInput.setTag(null);
        this.submitButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marking everything dirty as the last step makes the first executeBindings set the text,
        // the watcher and the click listener together.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observed field 0, the content LiveData, is tracked; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(ClickDispatcher5 clickDispatcher5) {
        this.clickListener = clickDispatcher5;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setViewModel((ClickDispatcher5) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.clickListener;
        FeedbackState feedbackState = this.viewmodel;
        String stateText = null;
        // Mask 13 covers bits 1, 4 and 8, so a content change or a full rebind re-reads the
        // LiveData. Registering again on each pass moves the observer to the content of the
        // current view model, or drops it when there is none.
        if ((dirtyFlags & 13) != 0) {
            ErrorHandler errorHandler = null;
            if (feedbackState != null) {
                errorHandler = feedbackState.content;
            }
            updateLiveDataRegistration(0, errorHandler);
            if (errorHandler != null) {
                text = (String) errorHandler.getValue();
            } else {
                text = null;
            }
            stateText = text;
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionInput, stateText);
        }
        // Runs only on a full rebind, so the watcher is attached once per invalidateAll and not on
        // every content change.
        if ((dirtyFlags & 8) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionInput, null, this.callback113, null, null);
        }
        // Mask 10 is bits 2 and 8: the listener is applied after setViewModel or a full rebind,
        // and a null listener clears it.
        if ((dirtyFlags & 10) != 0) {
            this.submitButton.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 8 alone already selects every branch in
            // executeBindings.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }
}
