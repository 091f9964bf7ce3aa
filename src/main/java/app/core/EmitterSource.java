package app.core;

/** Work that hands its results to the emitter it gets, as the source of a stream. */
public interface EmitterSource {
    void onShareImageReady(Object emitter);
}
