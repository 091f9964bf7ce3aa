/*
 * Pairs a header string with a list of media items, as returned by getTitle and getList. Equality
 * and hashing use both fields.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

public final class LastAddedItem {

    public final String header;
    public final List content;

    /**
     * The given list itself is stored, so later changes to it show through getList.
     */
    public LastAddedItem(String header, ArrayList content) {
        this.header = header;
        this.content = content;
    }

    public String getTitle() {
        return header;
    }

    /**
     * The raw list is returned as List<MediaWrapper>, and its elements are not checked.
     */
    public List<MediaWrapper> getList() {
        return content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LastAddedItem))
            return false;
        LastAddedItem other = (LastAddedItem) obj;
        if (!Checks.areEqual(this.header, other.header))
            return false;
        if (!Checks.areEqual(this.content, other.content))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The header hash is multiplied by 31 and the content hash added, with null content
        // counting as 0.
        int result = header.hashCode();
        result = 31*result + (content == null ? 0 : content.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LastAddedItem(title=");
        sb.append(header);
        sb.append(", list=");
        return StringBuilders.appendAndClose(sb, content, ')');
    }
}
