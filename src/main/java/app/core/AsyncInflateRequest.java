package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * One layout to inflate on the InflateThread: asyncInflater is the UiHandler that owns the
 * inflater and the handler the result goes back to; callback (a DelegateForwarder) receives the
 * view on the main thread.
 */
public final class AsyncInflateRequest {
    public UiHandler asyncInflater;
    public ViewGroup parent;
    public int resId;
    public View view;
    public DelegateForwarder callback;
}
