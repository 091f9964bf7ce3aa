package com.tordevio.larkplayer.module.feedback.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tordevio.larkplayer.module.feedback.fragment.ArticleFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackConversationFragment;
import com.tordevio.larkplayer.module.feedback.fragment.QuestionsFragment;
import com.tordevio.larkplayer.module.feedback.model.Article;

import app.core.FeedbackNavigator;
import app.core.MetricsProvider;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Host of the feedback pages: it shows the home page first and swaps pages in its fragment
 * container; the subclass gives the home page and the theme colours.
 */
public abstract class BaseFeedbackActivity extends AppCompatActivity implements FeedbackNavigator, MetricsProvider {

    public abstract void showHomeFragment();

    public abstract Bundle getHomeArguments();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its pages back from the fragment manager.
        if (savedInstanceState == null) {
            showHomeFragment();
        }
    }

    /**
     * Replaces the current page. With addToBackStack, Back returns to the page shown before.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void openArticle(Article article, String referrer) {
        if (article == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("arg.article", article);
        args.putString("arg.from", referrer);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        showFragment(fragment, true);
    }

    @Override
    public void openTicket(long ticketId, String from) {
        Bundle args = new Bundle();
        args.putString("ticket_id", String.valueOf(ticketId));
        args.putString("arg.from", from);
        FeedbackConversationFragment fragment = new FeedbackConversationFragment();
        fragment.setArguments(args);
        showFragment(fragment, true);
    }

    @Override
    public void openFaq() {
        showFragment(new QuestionsFragment(), true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up leaves the current page like Back does, and closes the screen on the first page.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
