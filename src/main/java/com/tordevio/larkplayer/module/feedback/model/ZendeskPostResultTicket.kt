/*
 * Serializable ticket summary: a required numeric id and a nullable subject string.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class ZendeskPostResultTicket(
    val id: Long,
    val subject: String?,
) : Serializable
