/*
 * One issue of a remote feedback form as Gson reads it. issueItems holds its fields. The email,
 * image and detail inputs each have a title and a required flag, read from snake_case keys.
 */
package com.tordevio.larkplayer.module.feedback.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackConfigIssue(
    val title: String?,
    @SerializedName("sub_id")
    val subId: String?,
    val tag: String?,
    @SerializedName("issue_items")
    val issueItems: List<FeedbackConfigIssueItem>?,
    @SerializedName("email_title")
    val emailTitle: String?,
    @SerializedName("email_required")
    val emailRequired: Boolean,
    @SerializedName("image_title")
    val imageTitle: String?,
    @SerializedName("image_required")
    val imageRequired: Boolean,
    @SerializedName("detail_title")
    val detailTitle: String?,
    @SerializedName("detail_required")
    val detailRequired: Boolean
)
