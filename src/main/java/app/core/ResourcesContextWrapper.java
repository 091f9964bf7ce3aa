/*
 * Theme wrapper whose getResources wraps the base Resources in VectorEnabledTintResources on first
 * use and returns that cached wrapper on every later call.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.VectorEnabledTintResources;

public final class ResourcesContextWrapper extends ContextThemeWrapper {
    public VectorEnabledTintResources resourcesWrapper;

    @Override
    public final Resources getResources() {
        // Built once on first call and reused afterwards.
        if (this.resourcesWrapper == null) {
            this.resourcesWrapper = new VectorEnabledTintResources(this, super.getResources());
        }
        VectorEnabledTintResources wrapper = this.resourcesWrapper;
        if (wrapper == null) {
            Resources resources = super.getResources();
            return resources;
        }
        return wrapper;
    }
    public ResourcesContextWrapper(Context context, int i) {
        super(context, i);
    }
}
