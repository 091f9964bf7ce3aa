package app.core;

/**
 * What a consent form is configured with: the application, the stored consent infos, and the
 * holder of the form that receives them.
 */
public final class AppDependencies {
    public final Object application;
    public final Object storedInfos;
    public final Object formHolder;

    public AppDependencies(Object application, Object storedInfos, Object formHolder) {
        this.application = application;
        this.storedInfos = storedInfos;
        this.formHolder = formHolder;
    }
}
