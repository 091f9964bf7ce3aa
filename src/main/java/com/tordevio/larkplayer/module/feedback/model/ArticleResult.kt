/*
 * Wraps one optional article, which is null when it is absent.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class ArticleResult(val article: Article? = null) : Serializable
