package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The steps of one recommendation request: onMap turns the loaded list into the media to show,
 * onSuccess takes that media, onError takes the failure.
 */
public final class RecommendRequestCallbacks {
    public Function1 onMap;
    public Function1 onSuccess;
    public Function1 onError;
}
