package app.core;

/**
 * Posted on the event bus when the search history is cleared or left; it carries no data.
 */
public final class ClearSearchHistoryEvent {
}
