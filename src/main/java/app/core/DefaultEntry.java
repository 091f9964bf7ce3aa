package app.core;

/** The default value that ServiceProvider2.getDefaultValue hands out, one for the process. */
public final class DefaultEntry {
    public static final DefaultEntry instance = new DefaultEntry();
}
