/*
 * Serializable wrapper holding one nullable Vote, so readers must null-check it.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class VoteResult(
    val vote: Vote?,
) : Serializable
