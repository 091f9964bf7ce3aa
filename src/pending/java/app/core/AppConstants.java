package app.core;

public abstract class AppConstants {
    /**
     * Computed once, when the class is initialized.
     */
    public static final String DEFAULT_NAME = AppInfo.DEFAULT.toString();
}
