/*
 * Holds a private video row's check box and a selected flag. setSelected stores the flag and
 * checks or unchecks the box at once, since the binding hooks are empty and would never apply it
 * later. Nothing here listens to the box, so a tap by the user does not change the flag; it
 * reflects only the last setSelected call.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a selectable private video row; selected follows the check box.
 */
public class OperationBinding extends ViewDataBinding {
    public final LPCheckBox checkBox;
    /**
     * Protected, so subclasses can read it; it starts false.
     */
    protected boolean selected;

    public OperationBinding(Object component, View root) {
        // Looks up check_box under root; a layout without that id leaves the field null.
        this(component, root, (LPCheckBox) root.findViewById(R.id.check_box));
    }

    public OperationBinding(Object component, View root, LPCheckBox checkBox) {
        super(component, root, 0);
        this.checkBox = checkBox;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Keeps the box in step with the flag on every call, even when the value is unchanged.
        checkBox.setChecked(selected);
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
