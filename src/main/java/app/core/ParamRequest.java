package app.core;

/**
 * A request for the common report parameters. The package name defaults to the application's.
 */
public final class ParamRequest {
    public String packageName;
}
