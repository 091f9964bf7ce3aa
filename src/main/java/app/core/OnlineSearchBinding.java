/*
 * Holds the button of a tip row that offers an online search, either found by id in the inflated
 * root or handed in directly. The binding has no variables or observed fields, so setVariable,
 * field changes and rebinding do nothing, and any listener or text on the button must be set on it
 * directly.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPButton;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the tip row that offers to search online.
 */
public class OnlineSearchBinding extends ViewDataBinding {
    public final LPButton btnOperation;

    public OnlineSearchBinding(Object component, View root) {
        // Looks up btn_operation under root; if the layout lacks that id the field ends up null.
        this(component, root, (LPButton) root.findViewById(R.id.btn_operation));
    }

    public OnlineSearchBinding(Object component, View root, LPButton btnOperation) {
        super(component, root, 0);
        this.btnOperation = btnOperation;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
