/*
 * Shows a bottom-sheet list of sort options for the list named by source and turns a tapped option
 * into a new signed sort value. The absolute value of a sort value is the sort type and its sign
 * is the direction. The sheet reads the saved value from a preference key chosen per source and
 * hands it to each row as extra so the row can mark itself. On a tap, applySort computes the next
 * value, reports it and passes it to sorter. It then posts a delayed action on the view, or
 * dismisses the sheet when there is no view.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import app.core.Analytics3
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.core.ActionRunnable
import app.core.AnalyticsEvent
import app.core.AppPrefs
import app.core.ClickActionHandler
import app.core.ClickSortReporter
import app.core.ItemData
import app.core.PageChangeListener
import app.core.PrefsEditor
import app.core.SheetItemBean
import app.core.SortOptionAction
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.mixlist.BottomSheetListFragment
import kotlin.math.absoluteValue
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SortBottomSheetFragment : BottomSheetListFragment<SheetItemBean>() {
    companion object {
        const val defaultSortOrder: Int = 0

        // Same sort type reverses the saved order; a new type starts ascending for 1 and 5, descending otherwise
        private fun createSortValue(
            @SortBy sortBy: Int,
            currentSortOrder: Int
        ): Int {
            // Example: current -3 with sortBy 3 gives 3. Current -3 with sortBy 1 gives 1. Current
            // -3 with sortBy 8 gives -8.
            val absoluteValue = currentSortOrder.absoluteValue
            return if (sortBy == absoluteValue) {
                currentSortOrder * -1
            } else {
                sortBy * (if (1 == sortBy || 5 == sortBy) 1 else -1)
            }
        }

        @JvmStatic
        fun applySort(
            fragment: SortBottomSheetFragment,
            @SortBy sortBy: Int,
            currentOrder: Int
        ) {
            // The next value comes from the saved order for this source; currentOrder is only
            // reported alongside it.
            val previousOrder = getSavedSortOrder(fragment.source)
            val newOrderValue = createSortValue(sortBy, previousOrder)
            val orderValue = newOrderValue

            val source = fragment.source
            val reportParams = ClickSortReporter(currentOrder, orderValue)
            val event = AnalyticsEvent()
            event.category = "Click"
            event.setAction("click_sort")
            event.setProperty(source, "position_source")
            reportParams.invoke(event)
            event.report()

            // Skipped when no sorter is set, but the click is still reported and the sheet still
            // closes or schedules its action.
            fragment.sorter?.onPageChanged(orderValue)

            val view = fragment.view
            if (view != null) {
                // With a view present, the action runs after 200 ms; without one, the sheet is
                // dismissed at once.
                view.postDelayed(
                    ActionRunnable(18, fragment),
                    200L
                )
            } else {
                fragment.dismiss()
            }
        }

        @JvmStatic
        fun getSavedSortOrder(source: String): Int {

            // Each source reads its own key with its own default: -3 for most lists, 1 for albums
            // and artists, and -9 for the two folder lists. Unknown sources fall back to the music
            // setting, the same as songs.
            return when (source) {
                "songs" -> AppPrefs.getMusicSortBy()
                "videos" -> AppPrefs.getVideoSortBy()
                "albums" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    prefs.getInt("KEY_ALBUM_SORT_BY", 1)
                }

                "artists" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    prefs.getInt("KEY_ARTIST_SORT_BY", 1)
                }

                "main_playlist" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_AUDIO_PLAYLIST_SORT_BY", -3)
                }

                "main_video_playlist" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_VIDEO_PLAYLIST_SORT_BY", -3)
                }

                "audio_folders" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_AUDIO_FOLDER_SORT_BY", -9)
                }

                "video_folders_detail", "whatsapp_videos", "collapse_category" -> {
                    (AppPrefs.getPrefs() as PrefsEditor).run {
                        getInt("KEY_VIDEO_FOLDER_DETAIL_SORT_BY", -3)
                    }
                }

                "shorts" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_SHORT_SORT_BY", -3)
                }

                "video_folders" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_VIDEO_FOLDER_SORT_BY", -9)
                }

                "gallery" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_GALLERY_SORT_BY", -3)
                }

                "mv" -> (AppPrefs.getPrefs() as PrefsEditor).run {
                    getInt("KEY_MV_SORT_BY", -3)
                }

                else -> AppPrefs.getMusicSortBy()
            }
        }
    }

    var source: String = "songs"
    var sorter: PageChangeListener? = null

    /**
     * The third SheetItemBean argument is the row's sort type, which the holder compares with the
     * absolute saved value. The types used here are newest 3, A to Z 1, artist 5, duration 2,
     * playlist_most 8 and most_count 9.
     */
    override fun getListItems(): ArrayList<SheetItemBean> {
        return when (source) {
            "main_video_playlist" -> {
                arrayListOf(
                    SheetItemBean(R.string.newest, 0, 3, SortOptionAction(this, 0), 10),
                    SheetItemBean(R.string.a_to_z, 0, 1, SortOptionAction(this, 1), 10)
                )

            }
            else -> {
                val items = arrayListOf(
                    SheetItemBean(R.string.newest, 0, 3, SortOptionAction(this, 2), 10),
                    SheetItemBean(R.string.playlist_most, 0, 8, SortOptionAction(this, 3), 10)
                )

                // Shorts get no A to Z row.
                if (source != "shorts") {
                    items.add(
                        SheetItemBean(R.string.a_to_z, 0, 1, SortOptionAction(this, 4), 10)
                    )
                }

                // Each source group gets at most one extra row; sources such as albums, artists
                // and mv get none.
                when (source) {
                    "songs" -> items.add(
                        SheetItemBean(R.string.artist, 0, 5, SortOptionAction(this, 5), 10)
                    )
                    "whatsapp_videos", "shorts", "videos", "gallery", "video_folders_detail", "collapse_category"-> items.add(
                        SheetItemBean(R.string.sort_by_duration, 0, 2, SortOptionAction(this, 6), 10)
                    )

                    "audio_folders", "video_folders" -> items.add(
                        SheetItemBean(R.string.most_count, 0, 9, SortOptionAction(this, 7), 10)
                    )

                }
                items
            }
        }
    }

    override fun transformItems(items: List<SheetItemBean>?): List<ItemData>? {
        // A null list stays null and no rows are created.
        if (items == null) {
            return null
        }
        // The saved order is passed as extra to every row, so each holder can tell whether it is
        // the selected type and which arrow to show.
        val savedOrder= getSavedSortOrder(source)
        val transformed = ArrayList<ItemData>().apply {
            addAll(
                Analytics3.createItems(
                    SortItemViewHolder::class.java,
                    items,
                    extra = savedOrder
                )
            )
        }
        return transformed
    }

    override fun getHeadLayoutId(): Int? {
        return R.layout.bottom_head_title
    }

    override fun bindHeadView(view: View) {
        @StringRes val title: Int = when (source) {
            "videos" -> R.string.videos_sort
            "songs" -> R.string.songs_sort
            "shorts" -> R.string.shorts_sort
            "albums" -> R.string.albums_sort
            "artists" -> R.string.artists_sort
            "audio_folders" -> R.string.folders_sort
            "main_playlist" -> R.string.playlists_sort
            "video_folders" -> R.string.folders_sort
            "video_folders_detail", "whatsapp_videos", "collapse_category" -> R.string.videos_sort
            "mv" -> R.string.mv_sort
            "main_video_playlist" -> R.string.playlists_sort
            "gallery" -> R.string.gallery_sort
            else -> R.string.sort_item_title
        }
        // The title is resolved through the activity, so the text becomes null if the fragment is
        // detached.
        view.findViewById<LPTextView>(R.id.tv_title).text = activity?.getString(title)
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        // Source is read before super.onViewCreated so that anything the base class does there
        // sees this sheet's source. A missing argument falls back to songs.
        source = arguments?.getString("key_source", "songs") ?: "songs"
        super.onViewCreated(itemView, savedInstanceState)

        val src = source
        val reportParams = ClickActionHandler(14, this)
        val event = AnalyticsEvent()
        event.category = "Exposure"
        event.setAction("sort_entrance")
        event.setProperty(src, "position_source")
        reportParams.invoke(event)
        event.report()
    }
}
