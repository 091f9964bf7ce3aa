/*
 * Undoes the registration of one FragmentBase callback with a BackCallbackRegistry. cancel removes
 * the callback from the registry's list, clears inProgressCallback if it pointed at this callback,
 * and removes this handle from the callback's cancellables. It then runs and clears
 * removalCallback, so a second cancel does not run it again.
 */
package app.core;


public final class OnBackCancellable implements androidx.activity.Cancellable {
    public final androidx.activity.BackCallbackRegistry dispatcher;
    public final FragmentBase callback;

    public OnBackCancellable(androidx.activity.BackCallbackRegistry dispatcher, FragmentBase callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.dispatcher.callbacks.remove(this.callback);
        if (Intrinsics.areEqual(this.dispatcher.inProgressCallback, this.callback)) {
            this.callback.getClass();
            this.dispatcher.inProgressCallback = null;
        }

        this.callback.cancellables.remove(this);
        Action action = this.callback.removalCallback;
        if (action != null) {
            action.run();
        }

        this.callback.removalCallback = null;
    }
}
