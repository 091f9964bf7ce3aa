/*
 * Stand-in for the consent SDK's component that a consent reply is applied through (the UMP SDK
 * is not served, and its consent server cannot be reached from this build). It holds the stored
 * info store, the executor of stored-info operations and the handler they run on.
 */
package app.core;

public final class ConsentComponent {
    public Object storedInfoProvider;
    public Object taskExecutor;
    public Object delegate;
}
