package app.core;

import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class ViewCache {

    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    /** Keys that have been asked for; a prefill stops adding to a key once it is set. */
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public ViewCache(int type) {
        type2 = type;
    }

    /**
     * Type 0 holds one Drawable per key; any other type holds a list of Views per key. Taking
     * removes the item and returns null when none is left.
     */
    public final Object take(int key) {
        switch (type2) {
            case 0: // 存Drawable
                return (Drawable) entries.remove(key);
            default: // 存View
                List views = (List) entries.get(key);
                return views != null && !views.isEmpty() ? (View) views.remove(0) : null;
        }
    }

    public final int type2;
}
