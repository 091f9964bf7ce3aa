/*
 * Immutable message that pairs an action name, empty by default, with optional JSON arguments.
 */
package com.tordevio.larkplayer.feature.web.event

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class Event(val action: String? = "", val args: JsonObject? = null)
