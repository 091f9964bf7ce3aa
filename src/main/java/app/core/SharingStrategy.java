package app.core;

/**
 * When a shared flow starts and stops collecting its upstream.
 */
public interface SharingStrategy {
}
