package app.core;

import android.view.View;

/**
 * Click callback of a data binding: a click hands its source id and the view to the binding's
 * onViewBound.
 */
public final class ClickListener implements View.OnClickListener {
    public final ViewBinder binder;
    public final int sourceId;

    public ClickListener(ViewBinder binder, int sourceId) {
        this.binder = binder;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        this.binder.onViewBound(this.sourceId, view);
    }
}
