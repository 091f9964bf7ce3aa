package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Tells its observers about a failed network request of the paid ("pro") features, with the app
 * record that it was made for.
 */
public final class Observable8 {
    public final CopyOnWriteArrayList<Function1> observers = new CopyOnWriteArrayList<>();

    public static void handleProNetworkFailure(Observable8 source, App app) {
        for (Function1 observer : source.observers) {
            observer.invoke(app);
        }
    }
}
