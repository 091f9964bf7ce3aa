/*
 * Serializable pair of a vote's numeric id and its integer value.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class Vote(
    val id: Long,
    val value: Int,
) : Serializable
