/*
 * Serializable wrapper holding one nullable ticket, which carries an id and subject.
 */
package com.tordevio.larkplayer.module.feedback.model

import java.io.Serializable

data class ZendeskPostResult(
    val ticket: ZendeskPostResultTicket?,
) : Serializable
