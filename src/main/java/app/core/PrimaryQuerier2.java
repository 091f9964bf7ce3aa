package app.core;

/**
 * The querier that ActionDispatcher kind 12 is built with; that kind reads the period's start time
 * and then fails.
 */
public final class PrimaryQuerier2 {
}
