package app.core;

/** How the app's process last ended, as a crash report carries it; AppExitInfoImpl is its value type. */
public abstract class AppExitInfo {
}
