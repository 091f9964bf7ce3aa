/*
 * Gives a card list fast-scroll sections, where each key of sectionIndex is an adapter position
 * and its value is the label shown. onCardsUpdated rebuilds the map, but only for a SongsFragment
 * host with fast scroll on, using a filter chosen by sortMode. onPageChanged stores sortMode, so a
 * page change only takes effect at the next rebuild. The two lookups convert between section
 * numbers and positions through the key order.
 */
package app.core

import android.util.SparseArray
import android.widget.SectionIndexer
import com.tordevio.larkplayer.gui.audio.SongsFragment
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView
import com.tordevio.larkplayer.proto.Card
import com.trello.rxlifecycle.components.RxFragment

class CardSectionIndexer(fragment: RxFragment): MixedListAdapter(fragment), SectionIndexer, PageChangeListener2 {
    var sectionIndex = SparseArray<String>()
    var sortMode = 0

    override fun update(notify: Boolean) {
        // The notify argument is ignored, and false is always passed on.
        super.update(false)
    }

    override fun getPositionForSection(section: Int): Int {
        var index = section
        val size = sectionIndex.size()
        // Past the end maps to the last section, any other out-of-range value to position 0
        if (index < 0 || index >= size) {
            // Values at or above size take the last section, e.g.
            // size 5: 5 → key at 4, 6 → key at 4.
            index = if (index >= size) size - 1 else -1
        }

        // With an empty index, index becomes -1, so every section resolves to position 0.
        return if (index < 0) 0 else sectionIndex.keyAt(index)
    }

    override fun onCardsUpdated() {
        // Clearing first leaves the index empty for other hosts or when fast scroll is off.
        sectionIndex.clear()
        when (hostFragment) {
            is SongsFragment -> {
                val fragment = hostFragment
                if (((fragment as SongsFragment).recyclerView as IndexableRecyclerView).fastScrollEnabled) {
                    // A card with id 5 disables the letter index
                    val letterIndex = if (cards.any { card: Card -> card.cardId == 5 }) {
                        SparseArray<String>()
                    } else {
                        // sortMode 1 passes true to ScanFilterFunction, and any other page passes
                        // false.
                        NavigationUtils.buildLetterIndex(
                            cards,
                            ScanFilterFunction(1 == sortMode, this)
                        )
                    }
                    NavigationUtils.putAllSparseArray(
                        sectionIndex,
                        letterIndex
                    )
                }
            }
        }
    }

    /**
     * Returns the last section whose key is at or before the position, e.g. keys 0, 4, 9: position
     * 5 stops at key 9 and gives 1, position 12 gives 2, and an empty index gives -1.
     */
    override fun getSectionForPosition(position: Int): Int {
        for (index in 0 until sectionIndex.size()) {
            if (position < sectionIndex.keyAt(index)) {
                return (index - 1).coerceAtLeast(0)
            }
        }

        return sectionIndex.size() - 1
    }

    override fun getSections(): Array<Any?> {
        // A String[] at run time: the index bar reads the sections as String[].
        @Suppress("UNCHECKED_CAST")
        val objects = arrayOfNulls<String>(sectionIndex.size()) as Array<Any?>
        objects.indices.forEach { objects[it] = "" }
        for (index in 0 until sectionIndex.size()) {
            objects[index] = sectionIndex.valueAt(index).toString()
        }

        return objects
    }

    override fun onPageChanged(pageIndex: Int) {
        sortMode = pageIndex
    }

}
