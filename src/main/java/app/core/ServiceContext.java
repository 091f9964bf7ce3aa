package app.core;

/**
 * The application's object graph, as returned for the "DaggerService" system service.
 */
public abstract class ServiceContext {
    protected ServiceContext() {
    }
}
