package app.core;

import android.app.Application;

/**
 * The application-wide module of the object graph: it supplies the Application itself.
 */
public final class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
