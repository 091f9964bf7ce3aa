package app.core;

import com.tordevio.larkplayer.module.feedback.model.ZendeskPostResult;

/** One feedback ticket being posted: its subject and, once posted, the server's result. */
public final class FeedbackPoster {
    public final String subject;
    public ZendeskPostResult result;

    public FeedbackPoster(String subject) {
        this.subject = subject;
    }
}
