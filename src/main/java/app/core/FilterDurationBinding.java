/*
 * Data binding for the duration filter row: it holds the row's text view and the item shown. Its
 * binding hooks do nothing, so setItem only stores the item and does not update the view.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.core.FilterDurationItem;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the duration filter row; item is the filter entry shown.
 */
public class FilterDurationBinding extends ViewDataBinding {
    public final LPTextView durationView;
    public FilterDurationItem item;

    public FilterDurationBinding(Object component, View root) {
        // Finds the text view by id inside root.
        this(component, root, (LPTextView) root.findViewById(R.id.duration_view));
    }

    public FilterDurationBinding(Object component, View root, LPTextView durationView) {
        // Zero local observable fields, so onFieldChange never has a field to react to.
        super(component, root, 0);
        this.durationView = durationView;
    }

    public FilterDurationItem getItem() {
        return this.item;
    }

    public void setItem(FilterDurationItem item) {
        this.item = item;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so the item can only be set through setItem.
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
