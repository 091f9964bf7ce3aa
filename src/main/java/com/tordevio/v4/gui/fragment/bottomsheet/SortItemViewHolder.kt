/*
 * Binds one sort option row, highlighting it and showing a direction arrow when the sheet's saved
 * sort value matches the row's type. The whole row and the sort button each get a
 * SortItemClickListener, with codes 0 and 1. onSortClick runs the item's action, then flips
 * sortDirection and the arrow in place without rebinding.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.content.Context
import android.view.View
import app.core.ListItemViewHolder
import app.core.SheetItemBean
import app.core.SortItemClickListener
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.bratevia.base.R as BaseR
import kotlin.math.absoluteValue
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * 排序弹窗ViewHolder
 */
class SortItemViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView) {

    var mTvTitle: LPTextView = itemView.findViewById(R.id.tv_title)
    var mBtnSort: LPButton = itemView.findViewById(R.id.iv_sort)

    /**
     * 1 shows the down arrow and -1 shows the up arrow.
     */
    var sortDirection = 1

    init {
        itemView.setOnClickListener(SortItemClickListener(this, 0))
        mBtnSort.setOnClickListener(SortItemClickListener(this, 1))
    }

    override fun onBindData(bean: Any?) {
        val item = bean as SheetItemBean? ?: return
        mTvTitle.text = context.getString(item.title)
        val attrs = intArrayOf(BaseR.attr.positive_content, BaseR.attr.content_main)
        mTvTitle.setAttrColorList(context.theme, attrs)

        // Without an Int extra, only the title is bound; the activation, visibility and arrow keep
        // whatever state the view had before.
        val value = extra as? Int ?: return
        val isSelected = value.absoluteValue == item.type
        val isAscending = value > 0
        // Example: extra -3 on the type-3 row makes the row selected, gives -1, then flips to 1
        // because 3 is neither 1 nor 5, so the down arrow shows. Extra 1 on the type-1 row gives 1
        // with no flip, also the down arrow.
        sortDirection = if (isAscending) 1 else -1
        if (1 != item.type && 5 != item.type) {
            sortDirection = -sortDirection
        }

        mTvTitle.isActivated = isSelected
        // Only the selected row shows its direction button.
        mBtnSort.visibility = if (isSelected) View.VISIBLE else View.GONE
        mBtnSort.setFillColorForState(
            16,
            Pair(BaseR.attr.content_opacity_08, BaseR.attr.positive_content)
        )
        val iconResId =
            if (sortDirection == 1) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
        mBtnSort.setIconResource(iconResId)
    }

    fun onSortClick() {
        val sheetItem = item as SheetItemBean?
        if (sheetItem != null) {
            sheetItem.action?.invoke()
        }

        // The arrow flips at once and locally; the action above receives no direction value.
        val oppositeDirection = -sortDirection
        sortDirection = oppositeDirection
        val directionIcon =
            if (oppositeDirection == 1) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
        mBtnSort.setIconResource(directionIcon)
    }

    companion object {
        const val initialValue = 0
    }
}
