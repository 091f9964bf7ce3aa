package app.core;

/** Receives a media period's preparation and continue-loading requests (see PlayerListener). */
public interface MediaPeriodHandler {
}
