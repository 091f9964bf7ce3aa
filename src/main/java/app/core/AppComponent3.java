/*
 * Hands out a PrefsEditor for each preferences name; open and get both go through create, and each
 * editor gets the stored context.
 */
package app.core;

import android.content.Context;

/**
 * Opens named preferences files of the application for the object graph.
 */
public final class AppComponent3 {
    public final Context context;

    public AppComponent3(Context context) {
        // Falls back to the given context when getApplicationContext gives null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public PrefsEditor create(String name) {
        return new PrefsEditor(context, name);
    }

    public PrefsEditor open(String name) {
        return create(name);
    }

    public PrefsEditor get(String name) {
        return create(name);
    }
}
