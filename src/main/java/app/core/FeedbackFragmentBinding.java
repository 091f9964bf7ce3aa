/*
 * Binds a rating-feedback layout to a click listener and a ScoreGuideViewModel, tracking what
 * changed in a bit set and applying only those changes on rebind. Bit 1 is the view model's enable
 * live data, 2 the click listener, 4 the view model, 8 a full rebind. Setters and onFieldChange
 * set bits and request a rebind; executeBindings snapshots and clears them, then updates the click
 * listeners, the text watcher and the action button's enabled state.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.EditTextWithScrollView;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.RateStarsView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class FeedbackFragmentBinding extends DialogScoreGuideBinding implements OnClickListenerCallback {
    /**
     * Maps view ids to slots 4 to 9 of the bindings array; slots 0 to 3 hold the root scroll view,
     * cover, content edit and action button, which have no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final OnClickListener bindingCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iv_tips, 4);
        sparseIntArray.put(R.id.rate_stars_title, 5);
        sparseIntArray.put(R.id.rate_stars_msg, 6);
        sparseIntArray.put(R.id.rate_stars, 7);
        sparseIntArray.put(R.id.content_feedback, 8);
        sparseIntArray.put(R.id.list_subject, 9);
    }

    public FeedbackFragmentBinding(Object component, View root) {
        this(root);
    }

    public FeedbackFragmentBinding(View view) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 10, null, VIEWS_WITH_IDS));
    }

    private FeedbackFragmentBinding(View view, Object[] objArr) {
        super(null, view, (LinearLayout) objArr[8], (EditTextWithScrollView) objArr[2], (LPImageView) objArr[1], (ImageView) objArr[4], (RecyclerView) objArr[9], (RoundTextView) objArr[3], (RateStarsView) objArr[7]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 8.
        this.dirtyFlags = -1L;
        LPTextView rateStarsMsg = (LPTextView) objArr[6];
        LPTextView rateStarsTitle = (LPTextView) objArr[5];
        // Clears the binding tags these views carried in the layout, now that they are collected
        // in the array.
        this.contentEdit.setTag(null);
        this.cover.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        this.actionButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Passed in executeBindings as the after-text-changed hook of the content edit's text
        // watcher.
        this.bindingCallback = new OnClickListener(this);
        invalidateAll();
    }

    /**
     * Only local field 0, the canSubmit value registered through updateLiveDataRegistration(0, ...), is watched. Its
     * change sets bit 1 so the enabled state is recomputed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // 0 is the id for all properties; changes reported under any other field id are ignored
        // and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 7 and 50 are the same variable ids that setVariable dispatches on.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setViewModel(ScoreGuideViewModel scoreGuideViewModel) {
        this.viewModel = scoreGuideViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false, telling the caller the variable is not in this
        // layout.
        if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (50 == variableId) {
            setViewModel((ScoreGuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a setter that runs mid-binding sets fresh bits and
        // requests another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        ScoreGuideViewModel scoreGuideViewModel = this.viewModel;
        // 10 is bits 2 and 8. After setViewModel alone flags is 4, so 4 & 10 is 0 and the click
        // listeners are left as they are.
        long listenerChanged = flags & 10;
        boolean enabled = false;
        // 13 is bits 1, 4 and 8. With flags 4, 4 & 13 is 4, so the live-data registration and
        // enabled state are refreshed.
        long enabledChanged = flags & 13;
        if (enabledChanged != 0) {
            // A null view model registers null, dropping any earlier observation, and safeUnbox
            // turns the missing value into false, disabling the button.
            ErrorHandler canSubmit = scoreGuideViewModel != null ? scoreGuideViewModel.enableLiveData : null;
            updateLiveDataRegistration(0, canSubmit);
            enabled = ViewDataBinding.safeUnbox(canSubmit != null ? (Boolean) canSubmit.getValue() : null);
        }
        // The text watcher is attached only on a full rebind, since its callback never changes.
        if ((flags & 8) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, this.bindingCallback, null);
        }
        if (listenerChanged != 0) {
            this.cover.setOnClickListener(onClickListener);
            this.actionButton.setOnClickListener(onClickListener);
        }
        if (enabledChanged != 0) {
            this.actionButton.setEnabled(enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 alone hits masks 8, 10 and 13, so every binding step
            // runs.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
