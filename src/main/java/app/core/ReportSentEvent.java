package app.core;

/** Posted on the event bus once a feedback report or reply has been sent. */
public final class ReportSentEvent {
}
