/*
 * Binds a ChangeLog to a row showing content, a date and a version. The constructor maps four
 * views from the root, clears their tags, registers itself under the dataBinding tag and marks
 * everything dirty. executeBindings takes a snapshot of dirtyFlags and clears it under a lock,
 * then updates the views when bit 1 or 2 is set.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.message.data.ChangeLog;

import java.text.DateFormat;
import java.util.Date;

public final class ChangeLogItemBinding extends BaseDataBinding {
    /**
     * Starting at -1 sets every bit, so a binding is pending before invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public ChangeLogItemBinding(View view) {
        this(view, bindings(view));
    }

    private ChangeLogItemBinding(View view, Object[] bindings) {
        super(null, view, (LPTextView) bindings[3], (LPTextView) bindings[2], (LPTextView) bindings[1]);
        contentView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        dateView.setTag(null);
        versionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View view) {
        return androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 4, null, null);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String content;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeLog changeLog = this.changeLog;
        // Content is bound as null when there is no ChangeLog, while the date and version views
        // then keep their old text.
        if ((flags & 3) == 0 || changeLog == null) {
            content = null;
        } else {
            content = changeLog.getContent();
        }
        if ((flags & 3) != 0) {
            AtomicHelper.setText(contentView, content);
            TextView textView = dateView;
            if (textView != null) {
                if (changeLog != null) {
                    // A zero update timestamp falls back to the current time. Style 1 is
                    // DateFormat.LONG in the default locale.
                    Date date = new Date(changeLog.getUpdateTimestamp() == 0 ? System.currentTimeMillis() : changeLog.getUpdateTimestamp());
                    textView.setText(DateFormat.getDateInstance(1).format(date));
                }
                TextView textView2 = versionView;
                if (textView2 != null) {
                    if (changeLog != null) {
                        String version = changeLog.getVersion();
                        textView2.setText("V" + (version != null ? VersionUtils.format(version) : null));
                        return;
                    }
                    return;
                }
                // A missing date or version view ends in a thrown error rather than a skipped
                // update.
                Intrinsics.throwParameterIsNull("view");
                throw null;
            }
            Intrinsics.throwParameterIsNull("view");
            throw null;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 passes the (flags & 3) check in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
