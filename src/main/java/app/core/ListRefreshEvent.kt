package app.core

/**
 * Posted on the event bus to ask the open lists to rebind their rows.
 */
class ListRefreshEvent(val shouldRefresh: Boolean)
