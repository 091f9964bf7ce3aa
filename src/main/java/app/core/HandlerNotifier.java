/*
 * Forwards each change notification to the owner's Handler as message 1 carrying the boxed flag,
 * so it is handled on that handler's thread.
 */
package app.core;

import android.os.Handler;

public final class HandlerNotifier implements ChangeListener {
    public final HandlerHost owner;

    public HandlerNotifier(HandlerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(boolean madeChanges) {
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, madeChanges));
    }
}
