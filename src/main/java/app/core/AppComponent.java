package app.core;

/**
 * The object graph's access to preferences, under the names that its users call.
 */
public interface AppComponent {
    AppComponent3 preferencesFactory();

    AppComponent3 preferenceFactory();

    AppComponent3 preferenceProvider();

    AppComponent3 preferenceStore();

    AppComponent3 mmkvProvider();

    AppComponent3 dependencies();
}
