/*
 * Stand-in for the consent SDK's task that runs one stored-info operation (the UMP SDK is not
 * served, and its consent server cannot be reached from this build): it hands the operation and
 * its label to each handler in turn.
 */
package app.core;

public final class StoredInfoTask implements Runnable {
    public final String operation;
    public final String label;
    public final StoredInfoHandler[] handlers;

    public StoredInfoTask(String operation, String label, StoredInfoHandler[] handlers) {
        this.operation = operation;
        this.label = label;
        this.handlers = handlers;
    }

    @Override
    public void run() {
        for (StoredInfoHandler handler : this.handlers) {
            handler.apply(this.operation, this.label);
        }
    }
}
