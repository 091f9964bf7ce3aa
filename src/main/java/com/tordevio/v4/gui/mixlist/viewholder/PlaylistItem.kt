/*
 * A parcelable playlist entry exposed through MixItem, with its title as the name, its createTime
 * as the date added, a play count of 0 and a derived modified time.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.os.Parcelable
import app.core.MixItem
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.model.DailyPlayListModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlaylistItem(
    @JvmField val id: String? = "",
    val title: String?,
    @JvmField val subTitle: String? = "",
    @JvmField val cover: String? = "",
    @JvmField val mediaList: List<MediaWrapper>? = ArrayList(),
    val type: Int,
    val createTime: Long = 0,
    val status: Int = 0,
    val isNewContentRepository: Boolean? = false,
    val dailyPlayListModel: DailyPlayListModel? = null,
) : Parcelable, MixItem {

    override fun getName(): String? = title

    override fun getDateAdded(): Long = createTime

    override fun getPlayCount(): Long = 0

    /**
     * This sums lastModified over the media rather than taking the latest value: two media at 100
     * and 250 give 350. A null list or an empty list gives 0.
     */
    override fun getModifiedTime(): Long {
        mediaList?.let {
            val length = it.sumOf { item ->
                item.lastModified
            }
            return length
        } ?: return 0L
    }
}
