package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The list behind a list adapter: a new list is diffed against the current one on the config's
 * executor, and the result goes to updateCallback on the main thread.
 */
public final class ListDiffer {
    public final ItemRangeObserver updateCallback;
    public final DifferConfig config;
    public final Executor mainThreadExecutor;
    /** Delegates told of each list change. */
    public final List listeners = new CopyOnWriteArrayList();
    public List list;
    public List readOnlyList = Collections.emptyList();
    public int maxGeneration;

    public ListDiffer(ItemRangeObserver updateCallback, DifferConfig config) {
        this.updateCallback = updateCallback;
        this.config = config;
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThreadExecutor = handler::post;
    }

    /** Tells the listeners that readOnlyList replaced previousList, then runs commitCallback. */
    public final void onListChanged(List previousList, Runnable commitCallback) {
        for (Object listener : listeners) {
            Delegate delegate = (Delegate) listener;
            if (delegate.delegate != null) {
                delegate.delegate.onCurrentListChanged(previousList, readOnlyList);
            } else if (delegate.adapter instanceof SubtitleSettingsAdapter) {
                ((SubtitleSettingsAdapter) delegate.adapter).onCurrentListChanged(previousList, readOnlyList);
            }
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
