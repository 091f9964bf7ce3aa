/*
 * Data binding for a hidden-list layout with a toolbar, an action button, a stub empty view and a
 * list. The constructor collects the views into a five-slot array and hands them to the
 * superclass. invalidateAll marks the binding dirty, and executeBindings then attaches
 * clickListener to the action button and runs the empty view's binding once it is inflated.
 * onViewBound starts RecoverHiddenSongsTask in the view model's scope when a view model is set.
 */
package app.core;

import androidx.databinding.ViewStubProxy;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.v4.gui.viewmodels.HiddenListViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class HiddenListBinding2 extends HiddenListBinding implements ViewBinder {
    public static final SparseIntArray viewIdMap;
    public final ClickListener clickListener;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These fill slots 2 to 4 of the bindings array. Slot 0 is the root layout and slot 1 is
        // cast to LPButton, and this map lists neither.
        sparseIntArray.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.empty_view, 3);
        viewIdMap.put(R.id.list, 4);
    }

    public HiddenListBinding2(View view) {
        // 5 is the number of slots mapBindings fills: the highest index, 4, plus one.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 5, null, viewIdMap));
    }

    // Views are looked up once and handed on to the superclass constructor.
    private HiddenListBinding2(View view, Object[] bindings) {
        // The empty view is a ViewStub, so it is wrapped in a ViewStubProxy that holds its binding
        // once inflated.
        super(null, view, (LPButton) bindings[1], new ViewStubProxy((ViewStub) bindings[3]), (ReporterRecyclerView) bindings[4], (MaterialToolbar) bindings[2]);
        super.actionButton.setTag(null);
        super.contentView.setContainingBinding(this);
        ((LPConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewBound(int i, View view) {
        HiddenListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The task runs in viewModelScope, so it is cancelled when the view model is cleared.
            AppUtils4.launchCoroutine(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0,
                    (kotlin.jvm.functions.Function2) (scope, continuation) -> RecoverHiddenSongsTaskKt.RecoverHiddenSongsTask(viewModel, (kotlin.coroutines.Continuation) continuation), 3);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing happen under one lock, so an invalidate that lands between the
            // two steps is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so the listener is attached once after each full
        // invalidation.
        if ((j & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        ViewDataBinding binding = (ViewDataBinding) this.contentView.getBinding();
        // The stub's binding stays null until the stub is inflated, so nested bindings run only
        // after that.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
