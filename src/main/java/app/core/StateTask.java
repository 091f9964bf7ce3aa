/*
 * Forwards run to the Callback4 target: mode 0 calls activate, and any other mode calls
 * deactivate.
 */
package app.core;

public final class StateTask implements PendingAction
{
    public final int mode;
    public final Callback4 target;
    
    public StateTask(final Callback4 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Only 0 is special; 1 and every other value behave alike.
        switch (this.mode) {
            default: {
                this.target.deactivate();
                return;
            }
            case 0: {
                this.target.activate();
                return;
            }
        }
    }
}
