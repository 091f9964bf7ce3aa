package app.core;

import com.tordevio.larkplayer.module.feedback.model.Article;

/** Moves between the pages of the feedback screen. */
public interface FeedbackNavigator {
    void openArticle(Article article, String referrer);

    void openTicket(long ticketId, String from);

    void openFaq();
}
