/*
 * A support ticket as Gson maps it, with every field optional. The unread flag lives among its
 * custom fields. isUnread reads that flag, and updateOrInertCustomFieldValue changes or appends a
 * field in the ticket's own list.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TicketBean(
    val url: String? = null,
    val id: Long? = null,
    @SerializedName("created_at")
    val createAt: String? = null,
    @SerializedName("updated_at")
    val updateAt: String? = null,
    val subject: String? = null,
    val description: String? = null,
    val status: String? = null,
    @SerializedName("requester_id")
    val requesterId: Long? = null,
    val tags: List<String>? = null,
    @SerializedName("custom_fields")
    val customFields: MutableList<ZendeskPayload.CustomField>? = null,
    val comment: CommentBean? = null,
    @SerializedName("custom_status_id")
    val customStatusId: Long? = null
) {

    /** A ticket is unread while its unread field holds "true". */
    fun isUnread(): Boolean {
        // Only the exact string "true" counts. A missing list, a missing field or any other value
        // reads as false.
        return customFields?.find { it.id == ZendeskPayload.CustomFieldsBuilder.UN_READ_ID }?.value == "true"
    }

    fun updateOrInertCustomFieldValue(id: Long, value: String?) {
        // With no custom field list nothing is stored, not even a new field.
        val fields = customFields ?: return
        // Matches by id, and only the first match is updated.
        val field = fields.find { it.id == id }
        if (field != null) {
            field.value = value
        } else {
            // Appends to the list the ticket holds, so later isUnread calls see it.
            fields.add(ZendeskPayload.CustomField(id, value))
        }
    }
}
