/*
 * Orders two items by their MediaWrapper data. A positive sortOrder uses
 * MediaComparators.create(sortOrder) as is, and zero or negative uses its reverse. Pairs where
 * either data is not a MediaWrapper compare as 0.
 */
package app.core

import com.tordevio.larkplayer.gui.helpers.MediaComparators
import com.tordevio.larkplayer.media.MediaWrapper
import java.util.Collections

class MediaWrapperComparator(private val sortOrder: Int) : (ItemData, ItemData) -> Int {
    override fun invoke(t1: ItemData, t2: ItemData): Int {
        return if (t1.data is MediaWrapper && t2.data is MediaWrapper) if (sortOrder > 0) MediaComparators.create(sortOrder)
            .compare(t1.data as MediaWrapper, t2.data as MediaWrapper) else Collections.reverseOrder(
            MediaComparators.create(
                sortOrder
            )
        ).compare(t1.data as MediaWrapper, t2.data as MediaWrapper) else 0
    }
}
