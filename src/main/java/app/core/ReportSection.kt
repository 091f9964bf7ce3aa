package app.core

import org.json.JSONArray
import org.json.JSONObject

/** One named part of the information export, an object or a list, written as one JSON file. */
class ReportSection(val name: String, val jsonObject: JSONObject? = null, val jsonArray: JSONArray? = null) {
    /** The section's JSON text, or "" when it holds nothing. */
    fun toJson(): String = jsonObject?.toString() ?: jsonArray?.toString() ?: ""
}
