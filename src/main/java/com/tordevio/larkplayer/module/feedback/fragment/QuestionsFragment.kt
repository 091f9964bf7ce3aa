/*
 * Shows the FAQ page: it wraps its layout in a loading container with a no-network view, finds the
 * child article list, then fetches the top articles and passes them to that list. Both lateinit
 * fields must be set before loadTopArticles runs: onCreateView sets loadLayout, and onViewCreated
 * sets articleListFragment before it starts the first load. This fragment is passed as the retry
 * listener, so onRetry repeats the same request.
 */
package com.tordevio.larkplayer.module.feedback.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.core.Analytics3
import app.core.FeedbackServiceLocator
import app.core.FragmentLifecycleEvent
import app.core.MainThreadSchedulers
import app.core.RetryListener
import app.core.PageTracker
import app.core.TreeUtils
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class QuestionsFragment : BaseFeedbackPage(), RetryListener {

    /**
     * Set in onCreateView; reading it any earlier throws.
     */
    lateinit var loadLayout: LoadWrapperLayout
    /**
     * Set in onViewCreated, from the child fragment declared in the layout.
     */
    lateinit var articleListFragment: ArticleListFragment

    fun loadTopArticles() {
        // The loader stays visible until the subscription either succeeds or fails.
        loadLayout.showLoading()
        // The subscription ends on DESTROY_VIEW, so a late response never reaches a view that has
        // already been destroyed.
        FeedbackServiceLocator.get(requireContext()).feedbackApi.getTopArticles(
                TreeUtils.topArticlesQuery, TreeUtils.topArticlesId)
                .compose(bindUntilEvent(FragmentLifecycleEvent.DESTROY_VIEW))
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({ result ->
                    loadLayout.showContent()
                    // The result replaces the child list's contents.
                    articleListFragment.setArticles(result.top_articles)
                }, {
                    // Every error, whatever its cause, shows the same no-network view.
                    loadLayout.showNoNetwork()
                })
    }

    override fun onRetry() {
        loadTopArticles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // With no support action bar, the method returns before inflating the search menu.
        val actionBar: ActionBar = (activity as AppCompatActivity).supportActionBar ?: return
        actionBar.setTitle(R.string.faq)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.setDisplayShowCustomEnabled(false)

        // Clearing first drops items added by the activity or other fragments.
        menu.clear()
        inflater.inflate(R.menu.actionbar_feedback_search, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view has no parent here because the loader layout wraps it and is returned
        // instead.
        val view = inflater.inflate(
                R.layout.fragment_feedback_questions, null, false)
        val errorView = inflater.inflate(R.layout.no_network_tips_view, null)
        loadLayout = Analytics3.wrapWithLoader(view, this, errorView)
        loadLayout.setBackgroundColor(getBackgroundColor())
        return loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageTracker.getInstance().trackPage("/faq", null)
        // The cast throws if the layout lacks this child.
        articleListFragment = childFragmentManager.findFragmentById(R.id.article_list_fragment) as ArticleListFragment
        articleListFragment.from = "top_list"
        loadTopArticles()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
