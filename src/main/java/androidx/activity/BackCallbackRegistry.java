package androidx.activity;

import app.core.FragmentBase;

import java.util.ArrayDeque;

/**
 * The back press dispatcher's state that OnBackCancellable detaches a callback from: the callbacks
 * registered in order and the one whose back gesture is in progress.
 */
public final class BackCallbackRegistry {
    public final ArrayDeque callbacks = new ArrayDeque();
    public FragmentBase inProgressCallback;
}
