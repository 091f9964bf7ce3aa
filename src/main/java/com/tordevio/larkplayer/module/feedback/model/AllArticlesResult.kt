/*
 * Holds a category count and an optional category list, and is Serializable.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class AllArticlesResult(val category_count: Int, val categories: List<Category>?) : Serializable
