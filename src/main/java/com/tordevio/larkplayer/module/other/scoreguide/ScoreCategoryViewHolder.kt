/*
 * A view holder for one category chip in the score guide. It shows the CategoryItem description
 * and draws the chip filled when its item equals the category held by the ScoreGuideSource passed
 * as extra. A tap reports the item back to that same source, which decides the new selection.
 */
package com.tordevio.larkplayer.module.other.scoreguide

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.tordevio.larkplayer.module.base.widget.shape.RoundTextView
import com.tordevio.larkplayer.module.feedback.model.CategoryItem
import com.bratevia.base.R as BaseR
import app.core.ListItemViewHolder
import app.core.ScoreGuideSource
import app.core.ThemeUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ScoreCategoryViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView) {

    private val textView = itemView.findViewById<RoundTextView>(R.id.tv)

    init {
        // Set once, but it reads item and extra at tap time, so it follows whatever is bound then.
        // A non-CategoryItem item is passed as null.
        textView.setOnClickListener {
            (extra as? ScoreGuideSource)?.onCategoryClick(item as? CategoryItem)
        }
    }

    override fun onBindData(t: Any?) {
        // A null t shows empty text.
        val content = (t as CategoryItem?)?.description ?: ""
        textView.text = content
        // Null when extra is not a ScoreGuideSource.
        val category = (extra as? ScoreGuideSource)?.getCategory()
        // A null category highlights no chip. The comparison uses item, not t.
        if (category != null && category == item) {
            // Selected: the colours are inverted, with bg_main text on a content_main fill and
            // outline.
            textView.setTextColor(ThemeUtils.getAttrColor(context.theme, BaseR.attr.bg_main))
            textView.delegate.setBackgroundColor(ThemeUtils.getAttrColor(context.theme, BaseR.attr.content_main))
            textView.delegate.strokeColor = ThemeUtils.getAttrColor(context.theme, BaseR.attr.content_main)
            textView.delegate.updateBackground()
        } else {
            // Unselected: content_main text, a content_weak outline and a transparent fill.
            textView.setTextColor(ThemeUtils.getAttrColor(context.theme, BaseR.attr.content_main))
            textView.delegate.strokeColor = ThemeUtils.getAttrColor(context.theme, BaseR.attr.content_weak)
            textView.delegate.updateBackground()
            textView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    companion object {
        const val viewType = 0
    }

}
