package androidx.activity;

import app.core.FragmentBase;

import java.util.ArrayDeque;

/**
 * The back press dispatcher's state that OnBackCancellable detaches a callback from: the callbacks
 * registered in order (b) and the one whose back gesture is in progress (c).
 */
public final class b {
    public final ArrayDeque b = new ArrayDeque();
    public FragmentBase c;
}
