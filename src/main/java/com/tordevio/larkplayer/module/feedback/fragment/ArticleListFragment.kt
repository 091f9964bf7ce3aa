/*
 * Holds its list adapter from construction, so setArticles can fill it before or after the view
 * exists. onCreateView builds a plain vertical RecyclerView in code, with no layout file, and
 * attaches that same adapter.
 */
package com.tordevio.larkplayer.module.feedback.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.MultiTypeAdapter
import com.tordevio.larkplayer.module.feedback.model.Article

/**
 * A list of help articles; tapping one opens it, with from as the page it was opened from.
 */
class ArticleListFragment : BaseFeedbackPage() {

    @JvmField
    var from: String? = null

    @JvmField
    val adapter = MultiTypeAdapter(this)

    /**
     * Replaces the whole item list and redraws every row, with no diffing.
     */
    fun setArticles(articles: List<Article>?) {
        adapter.items = articles
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }
}
