package app.core;

/** The one instance that ServiceProvider2's providers hand out for the types without a case of their own. */
public final class ServiceInstance {
    public static final ServiceInstance instance = new ServiceInstance();
}
