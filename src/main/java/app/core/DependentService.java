package app.core;

/** A component built from the two components that it depends on. */
public final class DependentService {
    public final ConfigDependency config;
    public final ServiceDependency service;

    public DependentService(ConfigDependency config, ServiceDependency service) {
        this.config = config;
        this.service = service;
    }
}
