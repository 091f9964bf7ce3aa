/*
 * Base for components that are set up exactly once. Construction bumps alphabet.createdCount,
 * initialize runs onInitialize then bumps initializedCount and sets the flag, and checkInitialized
 * throws until that has happened.
 */
package app.core;

public abstract class InitializableComponent extends AlphabetHolder {
    
    public boolean initialized;

    
    public InitializableComponent(final AnalyticsService analyticsService) {
        super(analyticsService);
        this.alphabet.createdCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    /**
     * A second call throws; if onInitialize throws, the flag stays false.
     */
    public final void initialize() {
        if (!this.initialized) {
            this.onInitialize();
            this.alphabet.initializedCount++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract void onInitialize();
}
