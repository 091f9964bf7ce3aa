package app.core;

/**
 * Receives each group of cues (a TrackPeriods) that a CueParser finds.
 */
public interface CueConsumer {
    void accept(Object cues);
}
