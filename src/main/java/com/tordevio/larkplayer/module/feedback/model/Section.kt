package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

/** A help center section of a category, with its articles. */
data class Section(val id: Long,
                   val category_id: Long,
                   val name: String?,
                   val articles: List<Article>?) : Serializable
