package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A back press callback: the handles that detach it from its dispatchers, and the action that runs
 * when one of them removes it.
 */
public abstract class FragmentBase {
    public final CopyOnWriteArrayList cancellables = new CopyOnWriteArrayList();
    public Action removalCallback;
}
