/*
 * Holds a FAQ article row's title view and the Article last given to it; the constructor installs
 * one click listener, a ClickDispatcher5 built with code 3, this holder and the fragment.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.fragment.ArticleListFragment;
import com.tordevio.larkplayer.module.feedback.model.Article;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One article row of the FAQ list; a click opens the article from the list's page.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    /**
     * Null until setItemData runs; setItemData only stores the article and does not touch the
     * title, so the caller sets the text through getTitle.
     */
    public Article article;

    public ArticleViewHolder(ArticleListFragment fragment, View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
        // The listener is set once per holder, so binding another article needs no new listener.
        view.setOnClickListener(new ClickDispatcher5(3, this, fragment));
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final void setItemData(Article article) {
        this.article = article;
    }
}
