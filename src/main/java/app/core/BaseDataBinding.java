/*
 * Base for the change log row binding: it keeps the three text views, and changeLog holds the
 * entry that a subclass shows in them.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.message.data.ChangeLog;

/**
 * Binding of change_log_item: the version, date and content texts of one change log.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final LPTextView contentView;
    public final LPTextView dateView;
    public final LPTextView versionView;
    public ChangeLog changeLog;

    public BaseDataBinding(Object bindingComponent, View root, LPTextView contentView, LPTextView dateView, LPTextView versionView) {
        // 0: the binding observes no fields of its own.
        super(bindingComponent, root, 0);
        this.contentView = contentView;
        this.dateView = dateView;
        this.versionView = versionView;
    }
}
