package app.core;

import android.app.Application;

/**
 * The application, as the consent graph's context provider hands it on.
 */
public final class ApplicationFactory {
    public final Application application;

    public ApplicationFactory(Application application) {
        this.application = application;
    }
}
