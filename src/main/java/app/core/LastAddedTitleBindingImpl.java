/*
 * Writes the item's header into the title view. setItem and invalidateAll mark the binding dirty
 * and ask for a rebind; the data-binding framework then runs executeBindings, which clears the
 * flag and sets the text. The dirty flag is read and written only under this object's lock.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The title row of the last added list: shows the item's header.
 */
public final class LastAddedTitleBindingImpl extends LastAddedTitleBinding {
    public final TextView titleView;
    /**
     * Starts true so the first pending-bindings pass writes the text even before any item is set.
     */
    public boolean dirty = true;

    public LastAddedTitleBindingImpl(Object component, View root) {
        super(component, root);
        this.titleView = root.findViewById(R.id.title);
    }

    @Override
    public void setItem(LastAddedItem item) {
        super.setItem(item);
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the text is written, so a setItem arriving meanwhile sets it again
            // and its rebind is not lost.
            dirty = false;
        }
        if (titleView != null) {
            titleView.setText(item != null ? item.header : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
