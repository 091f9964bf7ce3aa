package app.core;

/**
 * The application's object graph seen from code that holds the application.
 */
public interface DaggerApplication {
    AppComponent3 component();

    AppComponent3 getComponent();

    AppComponent3 preferenceStore();
}
