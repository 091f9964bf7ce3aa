/*
 * Data binding for a scan settings screen. It maps the inflated layout into views, wires three
 * clickable rows, and copies title, subtitle and footer text plus the hide-row visibility from a
 * ScanSettingsViewModel. Changes are tracked as bits in dirtyFlags: 1, 2, 4 and 8 mark the
 * subtitle, title, footer and visibility observables, and 64 marks a full rebind. executeBindings
 * takes and clears the flags under the lock, then updates only the views whose bits are set.
 * onFieldChange sets the bits when a registered observable changes, and onViewBound handles row
 * clicks by listener id.
 */
package app.core;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ScanSettingsBinding2 extends ReporterListBinding implements ViewBinder {

    /**
     * Maps layout ids of views with no binding expressions to their slots, 7 to 12, in the array
     * returned by mapBindings. Slot 12 is the list handed to the base class.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor then replaces this with 64 through invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LPLinearLayout scanTimeRow;
    public final LPLinearLayout scanSizeRow;
    public final LPLinearLayout hideMvRow;
    static {
        VIEWS_WITH_IDS.put(R.id.content_container, 7);
        VIEWS_WITH_IDS.put(R.id.title, 8);
        VIEWS_WITH_IDS.put(R.id.tv_scan_time_tips, 9);
        VIEWS_WITH_IDS.put(R.id.tv_scan_size_tips, 10);
        VIEWS_WITH_IDS.put(R.id.tv_hide_mv, 11);
        VIEWS_WITH_IDS.put(R.id.list, 12);
    }

    public final ClickListener scanTimeListener;
    public final ClickListener scanSizeListener;
    public final ClickListener hideMvListener;

    public ScanSettingsBinding2(Object component, View root) {
        this(root);
    }

    public ScanSettingsBinding2(final View view) {
        // 13 is the number of slots. Slots 0 to 6 are the tagged views, and 7 to 12 come from
        // VIEWS_WITH_IDS.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 13, null, VIEWS_WITH_IDS));
    }

    private ScanSettingsBinding2(final View view, final Object[] bindings) {
        // Slots 12, 6, 4 and 2 go to the base class. Slots 1, 3 and 5 are the three clickable
        // rows, and slot 0 is the root layout.
        super(null, view, (ReporterRecyclerView) bindings[12],
                (LPTextView) bindings[6],
                (LPTextView) bindings[4],
                (LPTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Each tag is cleared after mapping, which drops the layout tag that mapBindings matched
        // on.
        this.scanTimeRow = (LPLinearLayout) bindings[1];
        this.scanTimeRow.setTag((Object) null);
        this.scanSizeRow = (LPLinearLayout) bindings[3];
        this.scanSizeRow.setTag((Object) null);
        this.hideMvRow = (LPLinearLayout) bindings[5];
        this.hideMvRow.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.footerView.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding tag id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1, 2 and 3 are the ids onViewBound switches on, for the scan time, scan size and
        // hide rows.
        this.scanSizeListener = new ClickListener(this, 2);
        this.scanTimeListener = new ClickListener(this, 1);
        this.hideMvListener = new ClickListener(this, 3);
        // Marks a full rebind (64) and requests the first pass, which attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so pending field bits are dropped. 64 alone still
            // selects every block, because every mask in executeBindings includes 64.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Only fieldId 0 sets a
        // bit, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onScanTimeChanged(fieldId);
            case 1:
                return onScanSizeChanged(fieldId);
            case 2:
                return onHideMvChanged(fieldId);
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Sets bit 2, which executeBindings reads as the title text.
     */
    public final boolean onScanSizeChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets bit 1, which executeBindings reads as the subtitle text.
     */
    public final boolean onScanTimeChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets bit 4, which executeBindings reads as the footer text.
     */
    public final boolean onHideMvChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Receives the listener id of the clicked row. Every branch does nothing while viewModel is
     * null.
     */
    @Override
    public final void onViewBound(int id, View view) {
        ScanSettingsViewModel viewModel;
        switch (id) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Ids 1 and 2 differ only in passing true or false to setSelectedState with
                    // the clicked view.
                    ScanSettingsViewModel.setSelectedState(view, true);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    ScanSettingsViewModel.setSelectedState(view, false);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    if (view == null) {
                        Intrinsics.throwParameterIsNullNPE("view");
                        throw null;
                    }
                    final Context context;
                    context = view.getContext();
                    // Opens the hidden medias screen from the clicked view's context, passing
                    // false, 1 and the two resource strings.
                    NavigationUtils.openHiddenMedias(context, false, context.getString(R.string.hidden_music_videos),
                            1, context.getString(R.string.hide_mv));
                }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so viewModel is never assigned through this method.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text1 = null;
        String text2 = null;
        String text3 = null;
        boolean isVisible = false;

        ScanSettingsViewModel viewModel = this.viewModel;

        // 111 is 64+32+8+4+2+1, so this block runs when any observable bit or a full rebind is
        // pending.
        if ((111 & flags) != 0) {
            if ((flags & 97) != 0) {
                ErrorHandler errorHandler0 = viewModel != null ? viewModel.subtitleText : null;
                // Binds slot 0 to the current subtitleText; its changes return through onFieldChange with
                // localFieldId 0 and set bit 1.
                updateLiveDataRegistration(0, errorHandler0);
                // With no view model or no observable, the text stays null.
                text1 = errorHandler0 != null ? (String) errorHandler0.getValue() : null;
            }
            if ((flags & 98) != 0) {
                ErrorHandler errorHandler1 = viewModel != null ? viewModel.titleText : null;
                // Slot 1 links titleText to bit 2 through onFieldChange. Slot 2 links footerText
                // to bit 4, and slot 3 links hideMvVisible to bit 8.
                updateLiveDataRegistration(1, errorHandler1);
                text2 = errorHandler1 != null ? (String) errorHandler1.getValue() : null;
            }
            if ((flags & 100) != 0) {
                ErrorHandler errorHandler2 = viewModel != null ? viewModel.footerText : null;
                updateLiveDataRegistration(2, errorHandler2);
                text3 = errorHandler2 != null ? (String) errorHandler2.getValue() : null;
            }
            long hideMvFlags = flags & 104;
            if (hideMvFlags != 0) {
                ErrorHandler obs = viewModel != null ? viewModel.hideMvVisible : null;
                updateLiveDataRegistration(3, obs);
                // safeUnbox turns a null Boolean into false, so a missing value hides the row.
                isVisible = androidx.databinding.ViewDataBinding.safeUnbox(obs != null ? (Boolean) obs.getValue() : null);
                if (hideMvFlags != 0) {
                    flags |= isVisible ? 256 : 128;
                }
            }
        }

        // Listeners are attached only when 64 is set, which is on the pass after invalidateAll.
        if ((64 & flags) != 0) {
            this.scanTimeRow.setOnClickListener(this.scanTimeListener);
            this.scanSizeRow.setOnClickListener(this.scanSizeListener);
            this.hideMvRow.setOnClickListener(this.hideMvListener);
        }

        if ((104 & flags) != 0) {
            // Example: flags holding 8 with a true value give VISIBLE, and a null value gives
            // GONE.
            this.hideMvRow.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if ((98 & flags) != 0) {
            // Each text view is rewritten only when its own bit, 32 or 64 is pending. For example,
            // 98 is 64+32+2, so a change to the title alone rewrites just the title view.
            AtomicHelper.setText(this.titleView, text2);
        }

        if ((97 & flags) != 0) {
            AtomicHelper.setText(this.subtitleView, text1);
        }

        if ((100 & flags) != 0) {
            AtomicHelper.setText(this.footerView, text3);
        }
    }
}
