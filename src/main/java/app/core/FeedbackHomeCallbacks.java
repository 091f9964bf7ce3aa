package app.core;

/** The page that the feedback form's steps report to. */
public interface FeedbackHomeCallbacks {
}
