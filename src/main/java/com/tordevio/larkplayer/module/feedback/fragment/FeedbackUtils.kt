package com.tordevio.larkplayer.module.feedback.fragment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.AppGlobals
import app.core.FeedbackHelper
import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigItem
import com.tordevio.larkplayer.module.feedback.model.FeedbackExtraConfigItem
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

object FeedbackUtils {

    @JvmStatic
    fun showThanksDialog(context: Context?) {
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.feedback_local_reply)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Posts the form as a ticket: the title, then the typed detail. It stays the pending
     * feedback until the post succeeds.
     */
    @JvmStatic
    fun submitFeedback(item: FeedbackConfigItem, email: String) {
        val context = AppGlobals.getAppContext()
        val detail = (item.extraConfigItemMap[Constants.EXTRA_TYPE_DETAIL] as FeedbackExtraConfigItem?)?.content
        val content = listOfNotNull(item.title, detail).joinToString("\n")
        val payload = FeedbackHelper.buildZendeskPayload(context, email, content, "", null, null)
        FeedbackHelper.pendingFeedback = payload
        FeedbackHelper.submitTicket(context, payload).subscribe({
            FeedbackHelper.pendingFeedback = null
            FeedbackHelper.onSubmitted(context)
        }, {})
    }
}
