package app.core;

/**
 * An activity's component: it hands out the application component that it was built from.
 */
public final class AppServiceComponent implements Injector {
    public final AppComponent2 component;

    public AppServiceComponent(AppComponent2 component) {
        this.component = component;
    }

    public final AppComponent2 getComponent() {
        return component;
    }

    /**
     * The activities that build this component declare no injected members, so nothing is set.
     */
    @Override
    public final void inject() {
    }
}
