/*
 * Holds an option panel entry's icon and title views and two values set from outside: the entry
 * model and a click listener. Setting the listener also puts it on the root at once, because
 * executeBindings is empty and no rebind would apply it later. The model is only stored; nothing
 * here writes it into the icon or title views.
 */
package app.core;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for an option panel entry: icon, title, the entry shown and its click listener.
 */
public class OpePanelItemBinding extends ViewDataBinding {
    public final LPImageView iconView;
    public final LPTextView titleView;
    /**
     * Kept so getClickListener returns what was last set; the root view holds the same listener.
     */
    private OnClickListener clickListener;
    /**
     * Public as well as reachable through its getter and setter; neither way triggers any view
     * update.
     */
    public PanelItem dataModel;

    public OpePanelItemBinding(Object component, View root) {
        this(component, root, (LPImageView) root.findViewById(R.id.icon_view), (LPTextView) root.findViewById(R.id.title_view));
    }

    public OpePanelItemBinding(Object component, View root, LPImageView iconView, LPTextView titleView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        // A null listener clears the root's click handler.
        getRoot().setOnClickListener(clickListener);
    }

    public PanelItem getDataModel() {
        return this.dataModel;
    }

    public void setDataModel(PanelItem dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, since the listener is applied in its setter and the model is never bound to views.
     */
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
