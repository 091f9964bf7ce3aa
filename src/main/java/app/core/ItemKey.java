/*
 * Identifies an item by url, position and version, with a negative position matching any position.
 */
package app.core;

import android.text.TextUtils;

public class ItemKey {
    public final String url;
    public final int position;
    public final int version;

    public ItemKey(String str, int i, int i2) {
        this.url = str;
        this.position = i;
        this.version = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey other = (ItemKey) obj;
        int r2 = this.position;
        int r3 = other.position;
        int r4 = this.version;
        // Either position being negative drops the position check: e.g. (u, -1, 2) equals (u, 5,
        // 2), but (u, 3, 2) does not equal (u, 5, 2).
        if (r2 < 0 || r3 < 0) {
            if (!TextUtils.equals(this.url, other.url) || r4 != other.version) {
                return false;
            }
            return true;
        } else if (!TextUtils.equals(this.url, other.url) || r2 != r3 || r4 != other.version) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Position is left out so keys equal under the negative-position rule share a hash.
        return HashCodes.hash(this.url, this.version);
    }
}
