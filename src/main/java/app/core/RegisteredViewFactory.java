/*
 * View factories that each take an index in a shared static registry on construction.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class RegisteredViewFactory {

    public static final ArrayList registry = new ArrayList();
    public final int index;

    public RegisteredViewFactory() {
        // indexOf uses equals; a subclass whose equals matches an already registered factory
        // reuses that index instead of adding itself.
        int pos = registry.indexOf(this);
        if (pos == -1) {
            registry.add(this);
            pos = registry.size() - 1;
        }
        this.index = pos;
    }

    public abstract ListItemViewHolder createView(Context context, ViewGroup viewGroup);

}
