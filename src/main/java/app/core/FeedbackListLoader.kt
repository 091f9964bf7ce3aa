package app.core

import com.tordevio.larkplayer.module.feedback.fragment.FeedbackListFragment
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackBottomItemViewHolder
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackItemViewHolder

class FeedbackListLoader(private val fragment: FeedbackListFragment) {

    /**
     * Loads the list of feedback tickets and returns them as [ItemData]s, followed by a bottom item
     * when the list is not empty.
     */
    suspend fun load(): ArrayList<ItemData> {
        val resultList = ArrayList<ItemData>()
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()

        // Use FeedbackHelper to fetch the tickets
        val tickets = FeedbackHelper.fetchTickets(
            context,
            RemoteFeedbackConfig.getFeedbackListSkipCache()
        )

        tickets.forEach { bean ->
            resultList.add(
                ItemData(
                    FeedbackItemViewHolder::class,
                    bean,
                    null,
                    null
                )
            )
        }

        // The bottom item follows only a non-empty list. With no tickets, an empty list is
        // returned.
        if (resultList.isNotEmpty()) {
            resultList.add(
                ItemData(
                    FeedbackBottomItemViewHolder::class,
                    Any(),
                    null,
                    null
                )
            )
        }

        return resultList
    }
}
