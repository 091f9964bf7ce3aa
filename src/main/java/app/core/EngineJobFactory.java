/*
 * Holds the four delegating executor services, the settings, the policy and the picker that each
 * new bundle is built from. The constructor stores each argument unchanged in a public final
 * field, does no other work and checks no argument for null.
 */
package app.core;

/**
 * What each new ExecutorBundle is built from: the executors, the two listeners and the pool.
 */
public final class EngineJobFactory {
    public final DelegatingExecutorService firstExecutor;
    public final DelegatingExecutorService secondExecutor;
    public final DelegatingExecutorService thirdExecutor;
    public final DelegatingExecutorService fourthExecutor;
    public final ExecutorSettings settings;
    public final ExecutorPolicy policy;
    public final ItemPicker picker;

    public EngineJobFactory(DelegatingExecutorService firstExecutor, DelegatingExecutorService secondExecutor, DelegatingExecutorService thirdExecutor, DelegatingExecutorService fourthExecutor, ExecutorSettings settings, ExecutorPolicy policy, ItemPicker picker) {
        this.firstExecutor = firstExecutor;
        this.secondExecutor = secondExecutor;
        this.thirdExecutor = thirdExecutor;
        this.fourthExecutor = fourthExecutor;
        this.settings = settings;
        this.policy = policy;
        this.picker = picker;
    }
}
