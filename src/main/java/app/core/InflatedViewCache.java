/*
 * Keeps pre-inflated layout views in static pools so a later request can reuse one instead of
 * inflating. prefillPool builds a queue of views for a layout in primaryPool, while obtainView
 * marks that layout as requested in the pool's flags and then takes a view from the pool,
 * inflating only when none fits. The flag obtainView sets is also what the prefill loop checks, so
 * once a layout has been requested its prefill adds no more views.
 */
package app.core;

import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class InflatedViewCache {
    public static final MediaWrapperCache pendingLoader = new MediaWrapperCache();
    public static final ViewCache primaryPool = new ViewCache(1);
    public static final ViewCache secondaryPool = new ViewCache(0);

    public static void prefillPool(int prefillCount, int layoutResId, LayoutInflater inflater, ViewGroup parent) {
        SystemClock.elapsedRealtime();
        ViewCache cache = primaryPool;
        ArrayList viewQueue = new ArrayList(prefillCount);
        Integer key = layoutResId;
        // The queue is registered under the layout id before it is filled.
        cache.entries.put(key, viewQueue);
        // Stops early once the layout has been requested.
        for (int index = 0; index < prefillCount && !((SparseBooleanArray) cache.flags).get(layoutResId); index++) {
            // attachToRoot is false, so the view stays detached and parent only supplies its
            // layout params.
            viewQueue.add(inflater.inflate(layoutResId, parent, false));
        }
        inflater.getContext().getResources().getResourceName(layoutResId);
        SystemClock.elapsedRealtime();
        SystemUtils.isDebugLoggerEnabled();
    }

    public static View obtainView(int layoutResId, LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        }
        ViewCache cache = primaryPool;
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) cache.flags;
        // Setting this flag stops a prefill loop for the same layout at its next condition check.
        sparseBooleanArray.put(layoutResId, true);
        View view = (View) cache.take(layoutResId);
        // A cached view that is still attached cannot be reused.
        View view2 = (view == null ? null : view.getParent()) == null ? view : null;
        if (view2 != null) {
            inflater.getContext().getResources().getResourceName(layoutResId);
            SystemUtils.isDebugLoggerEnabled();
            return view2;
        }
        // Fallback when the pool had no view or the one it had still has a parent.
        View inflate = inflater.inflate(layoutResId, parent, false);
        inflater.getContext().getResources().getResourceName(layoutResId);
        SystemUtils.isDebugLoggerEnabled();
        return inflate;
    }
}
