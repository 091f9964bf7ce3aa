package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

/** The articles that the help center lists first; null when it sends none. */
data class TopArticlesResult(val top_articles: List<Article>?) : Serializable
