/*
 * Stand-in for the consent SDK's factory of its form controller (the UMP SDK is not served, and
 * its consent server cannot be reached from this build). It keeps the providers that the
 * controller would be built from and hands out the stand-in controller, which loads no form.
 */
package app.core;

public final class SingletonFactory implements Provider3 {
    public final int kind;
    public final Provider3 editorProvider;
    public final Provider3 timeoutProvider;

    public SingletonFactory(int kind, Provider3 editorProvider, Provider3 timeoutProvider) {
        this.kind = kind;
        this.editorProvider = editorProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public final ConsentController get() {
        return new ConsentController();
    }
}
