package com.tordevio.larkplayer.module.feedback.fragment

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.core.Analytics3
import app.core.RetryListener
import com.tordevio.larkplayer.module.feedback.model.Article
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * One help article: its title and its HTML body. The article comes in the arguments under
 * "arg.article"; without one the error view is shown.
 */
class ArticleFragment : BaseFeedbackPage(), RetryListener {

    lateinit var loadLayout: LoadWrapperLayout

    /** Gives the drawables for the body's images; the body shows no images without one. */
    @JvmField
    var imageGetter: Html.ImageGetter? = null

    private var titleView: TextView? = null
    private var bodyView: TextView? = null

    init {
        instanceCount++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_article, container, false)
        titleView = root.findViewById(R.id.tv_title)
        bodyView = root.findViewById(R.id.tv_content)
        bodyView?.movementMethod = LinkMovementMethod.getInstance()
        loadLayout = Analytics3.wrapWithLoader(root, this, inflater.inflate(R.layout.no_network_tips_view, null))
        loadLayout.setBackgroundColor(getBackgroundColor())
        return loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.setTextColor(getTextColor())
        bodyView?.setTextColor(getContentMainColor())
        onRetry()
    }

    override fun onRetry() {
        val article = arguments?.let { BundleCompat.getParcelable(it, "arg.article", Article::class.java) }
        if (article == null) {
            loadLayout.showError()
        } else {
            showArticle(article)
        }
    }

    fun showArticle(article: Article) {
        titleView?.text = article.name
        bodyView?.text = Html.fromHtml(article.body ?: "", Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
        loadLayout.showContent()
    }

    companion object {
        /** How many article pages were made in this process. */
        @JvmField
        var instanceCount = 0
    }
}
