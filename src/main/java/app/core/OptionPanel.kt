/*
 * Renders a list of playback options from a VideoOptionInfo and keeps that object's enabled flag
 * in step with the header switch. createItemView inflates the layout and binds the header views,
 * and the view fields stay null until it runs, so the null-safe calls in later steps do nothing
 * before then. setupRecycler sets the header for the panel's tag and either shows a loading state
 * or lets the base class build the list. createItems turns each OptionContent into an ItemData
 * whose extra carries the selected option, a numbered callback and the theme flags. Because
 * hasCustomTheme and landscape are copied into each extra, they must be set before createItems
 * runs. The companion rewrites those extras in a live adapter when the selected title changes.
 */
package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPSwitch
import com.tordevio.larkplayer.module.video.opepanel.OpeModeViewHolder
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionCustomSpeedViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionDividerViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionEmptyViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionLoadingViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionMediaEditViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListLandscapeViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListViewHolder
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSubtitleSelectionViewHolder
import com.tordevio.v4.gui.fragment.bottomsheet.OptionCustomPlaylistViewHolder
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as AppR

/**
 * The switch writes videoOptionInfo.enabled in place, so any other holder of the same
 * VideoOptionInfo sees the change.
 */
class OptionPanel(activity: Activity, val videoOptionInfo: VideoOptionInfo) :
    RecyclerListController(
        activity,
    ) {
    var titleView: TextView? = null
    var backButton: LPImageView? = null
    var optionSwitch: LPSwitch? = null
    var loadingView: View? = null
    /**
     * Set to true only by a landscape createItemView, then copied into every OptionContentExtra
     * that createItems builds.
     */
    var hasCustomTheme = false
    var onSpeedSelected: ((OptionContent, Boolean) -> Any?)? = null
    var onSubtitleSelected: ((OptionContent, Boolean) -> Any?)? = null
    var onPlaylistSelected: (() -> Unit)? = null
    /**
     * createItems reads this field, not the createItemView parameter of the same name, so the two
     * can differ.
     */
    var landscape = false
    @JvmField
    var listener: OptionChangeListener? = null

    override fun createItemView(
        inflater: LayoutInflater,
        landscape: Boolean
    ): View {
        // The view is inflated without a parent and returned for the caller to attach.
        val view = inflater.inflate(AppR.layout.dialog_ope_mode, null)
        recyclerView = view.findViewById(AppR.id.rv_content_list)
        titleView = view.findViewById(AppR.id.tv_title)
        backButton = view.findViewById(AppR.id.iv_back)
        backButton?.setOnClickListener {
            dismiss(true)
        }
        loadingView = view.findViewById(AppR.id.ll_loading)
        optionSwitch = view.findViewById(AppR.id.sw_option)
        // The switch state and the list opacity both start from enabled; for example, a disabled
        // option starts with the switch off and the list at half opacity.
        optionSwitch?.setChecked(videoOptionInfo.enabled)
        recyclerView?.alpha = if (videoOptionInfo.enabled) 1F else 0.5F
        // A toggle dims or restores the list and writes the new state back into videoOptionInfo.
        optionSwitch?.setOnCheckedChangeListener { _, isChecked ->
            recyclerView?.alpha = if (isChecked) 1F else 0.5F
            videoOptionInfo.enabled = isChecked
        }
        // In landscape, the title and back icon take the theme's content_main color, and
        // hasCustomTheme is set before any items exist.
        if (landscape) {
            hasCustomTheme = true
            titleView?.setTextColor(AppHelper2.resolveThemeColor(activity.theme, R.attr.content_main))
            backButton?.setVectorFillColor(activity.theme, R.attr.content_main)
        }
        return view
    }

    override fun setupRecycler() {
        titleView?.visibility = View.VISIBLE
        titleView?.text = videoOptionInfo.title
        // The tag "speed" hides the back button, and only "subtitles" shows the switch; any other
        // tag shows the back button and hides the switch.
        backButton?.visibility = if (videoOptionInfo.tag == "speed") View.GONE else View.VISIBLE
        optionSwitch?.visibility =
            if (videoOptionInfo.tag == "subtitles") View.VISIBLE else View.GONE
        // A list made of one type-8 item shows the loading view instead of the list and returns
        // before super.setupRecycler runs; any other content undoes that state.
        if (videoOptionInfo.optionContent.size == 1 && videoOptionInfo.optionContent[0].type == 8) {
            loadingView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            return
        } else {
            loadingView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
        super.setupRecycler()
    }

    /**
     * Each OptionContent becomes exactly one ItemData, in the same order, and the map result is
     * discarded because add does the work. Types 4 and 5 share a holder. Type 6 picks a holder by
     * landscape, and any unlisted type falls back to OpeModeViewHolder.
     */
    override fun createItems(): ArrayList<ItemData> {
        return ArrayList<ItemData>().apply {
            videoOptionInfo.optionContent.map {
                when (it.type) {
                    // Dividers, empty, loading and media-edit rows (types 1, 7, 8 and 9) carry no
                    // extra, so they get no callback or theme flags.
                    1 -> add(
                        ItemData(
                            OptionDividerViewHolder::class, it, null, null
                        )
                    )

                    //字幕
                    2 -> add(
                        ItemData(
                            OptionSubtitleSelectionViewHolder::class, it, null,
                            OptionContentExtra(
                                videoOptionInfo.selectOption,
                                OptionPanelCallback(this@OptionPanel, 0),
                                hasCustomTheme
                            )
                        )
                    )

                    //速度自定义
                    3 -> add(
                        ItemData(
                            OptionCustomSpeedViewHolder::class, it, null,
                            OptionContentExtra(
                                videoOptionInfo.selectOption,
                                OptionPanelCallback(this@OptionPanel, 2),
                                hasCustomTheme,
                                OptionResetAction(18, this@OptionPanel),
                                landscape
                            )
                        )
                    )

                    //播放列表
                    4, 5 -> add(
                        ItemData(
                            OptionCustomPlaylistViewHolder::class, it, null,
                            OptionContentExtra(
                                null, OptionPanelCallback(this@OptionPanel, 3), hasCustomTheme
                            )
                        )
                    )

                    //倍速
                    6 -> add(
                        ItemData(
                            if (landscape) OptionSpeedListLandscapeViewHolder::class
                            else OptionSpeedListViewHolder::class, it, null,
                            OptionContentExtra(
                                videoOptionInfo.selectOption,
                                OptionPanelCallback(this@OptionPanel, 1),
                                hasCustomTheme,
                                landscape = landscape
                            )
                        )
                    )

                    7 -> add(
                        ItemData(
                            OptionEmptyViewHolder::class, it, null, null
                        )
                    )

                    8 -> add(
                        ItemData(
                            OptionLoadingViewHolder::class, it, null, null
                        )
                    )

                    9 -> add(
                        ItemData(
                            OptionMediaEditViewHolder::class, it, null, null
                        )
                    )

                    else -> {
                        // Unlisted types still receive the selected option, callback 4 and both
                        // theme flags.
                        add(
                            ItemData(
                                OpeModeViewHolder::class, it, null,
                                OptionContentExtra(
                                    videoOptionInfo.selectOption,
                                    OptionPanelCallback(this@OptionPanel, 4),
                                    hasCustomTheme, landscape = landscape
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The method scans the adapter's items in order. The first item whose
         * OptionContent.contentId equals key is replaced in place by a withSubtitle copy and
         * refreshed alone, and the method returns. If nothing matches, every item is rebuilt with
         * the new title and the whole list is swapped and refreshed. A null key also matches items
         * whose data isn't an OptionContent, because the safe cast yields null. A panel without an
         * adapter is left unchanged.
         */
        fun updateOptionContent(panel: OptionPanel, key: String?, title: String?) {
            val adapter = panel.adapter
            if (adapter != null) {
                val list = ArrayList<ItemData>()
                // This cast needs the adapter's items to be a mutable list, since both branches
                // write through it.
                val adapterItems = adapter.items as MutableList<ItemData>
                adapterItems.forEachIndexed { i, item ->
                    if ((item.data as? OptionContent)?.contentId == key) {
                        val updateItem = withSubtitle(item, title)
                        if (i in 0 until adapterItems.size) {
                            adapterItems[i] = updateItem
                            adapter.notifyItemChanged(i)
                        }
                        return
                    }

                    list.add(withSubtitle(item, title))
                }
                adapterItems.clear()
                adapterItems.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }

  /**
   * The method returns a new ItemData with the same creator, data and source. An
   * OptionContentExtra is rebuilt with title in the first slot, the one createItems fills with
   * selectOption, and its callback, theme, reset action and landscape flag are kept. Any other
   * extra, including null, is passed through as it is.
   */
  fun withSubtitle(item: ItemData, title: String?): ItemData {
            val extra = item.extra
            val newExtra = if (extra is OptionContentExtra) {
                OptionContentExtra(
                    title,
                    extra.operation,
                    extra.customTheme,
                    extra.onReset,
                    extra.landscape
                )
            } else
                extra
            return ItemData(item.creator, item.data, item.source, newExtra)
        }
    }

}
