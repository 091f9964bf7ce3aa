/*
 * Estimates the scroll offset of a RecyclerView item from cached view heights. updateVisibleSizes
 * measures whatever a LinearLayoutManager currently shows and records each height either per
 * adapter position or per section key, along with the first visible position and its offset.
 * computeOffset later adds those cached heights according to the counts and keys of the
 * SectionInfo at the given index. Offsets are only as accurate as the measurements taken so far,
 * because unmeasured heights count as zero.
 */
package app.core

import android.util.SparseIntArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ItemOffsetCalculator {
    @JvmField
    val sections = ArrayList<SectionInfo>()
    @JvmField
    val headerSizes = SparseIntArray()
    @JvmField
    val itemSizes = SparseIntArray()
    @JvmField
    var firstPosition: Int = 0
    @JvmField
    var firstOffset: Int = 0

    /**
     * Multiplies each header height by its count, then adds each keyed item height. For example,
     * counts {1:2} with a header height of 40 and two keys of height 100 give 280, and includeSelf
     * with an own height of 100 gives 380.
     */
    fun computeOffset(itemIndex: Int, includeSelf: Boolean): Int {
        val section = sections.getOrNull(itemIndex) ?: return 0
        var offset = 0
        val itemCounts = section.counts
        for (i in 0 until itemCounts.size()) {
            val itemType = itemCounts.keyAt(i)
            val itemCount = itemCounts.valueAt(i)
            offset += headerSizes.get(itemType, 0) * itemCount
        }
        val itemKeys = section.itemKeys
        for (j in 0 until itemKeys.size()) {
            val key = itemKeys.keyAt(j)
            val value = itemKeys.valueAt(j)
            offset += itemSizes.get(key, 0)
        }
        return if (includeSelf) {
            offset + if (section.usesPosition) {
                itemSizes.get(itemIndex, 0)
            } else {
                headerSizes.get(section.key, 0)
            }
        } else {
            offset
        }
    }

    fun updateVisibleSizes(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        firstPosition = firstVisible
        if (firstVisible <= lastVisible) {
            var position = firstVisible
            while (true) {
                sections.getOrNull(position)?.let { section ->
                    var itemHeight = 0
                    val itemView = layoutManager.findViewByPosition(position)
                    if (itemView != null) {
                        if (position == firstVisible) {
                            val params = itemView.layoutParams as RecyclerView.LayoutParams
                            // Stored as a positive distance through abs, since a first view that
                            // is partly scrolled off has a negative decorated top.
                            firstOffset = abs(layoutManager.getDecoratedTop(itemView) - params.topMargin)
                        }
                        val params = itemView.layoutParams as RecyclerView.LayoutParams
                        itemHeight = params.topMargin + layoutManager.getDecoratedMeasuredHeight(itemView) + params.bottomMargin
                    }
                    if (section.usesPosition) {
                        itemSizes.put(position, itemHeight)
                    } else if (itemHeight != 0) {
                        headerSizes.put(section.key, itemHeight)
                    }
                }
                if (position == lastVisible) {
                    break
                } else {
                    position++
                }
            }
        }
    }
}
