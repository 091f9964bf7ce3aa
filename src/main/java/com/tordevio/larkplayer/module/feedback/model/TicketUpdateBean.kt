/*
 * Puts one ticket under a "ticket" key in its JSON form.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep

@Keep
data class TicketUpdateBean(val ticket: TicketBean)
