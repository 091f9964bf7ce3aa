/*
 * Value key made of a group id, an item index and a name, with equals and hashCode both using all
 * three fields so it can serve as a hash map or set key.
 */
package app.core;

import android.text.TextUtils;

public final class ItemKey2 {
    public int groupId;
    public int itemIndex;
    public String name;

    @Override

    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemKey2)) {
            return false;
        }
        ItemKey2 itemKey2 = (ItemKey2) obj;
        // TextUtils.equals counts two null names as equal, matching the hash, where a null name
        // adds 0.
        return this.groupId == itemKey2.groupId && this.itemIndex == itemKey2.itemIndex && TextUtils.equals(this.name, itemKey2.name);
    }

    @Override

    public final int hashCode() {

        // 527 is 17*31, so for groupId 1, itemIndex 2 and a null name the hash is
        // ((1+527)*31+2)*31 = 507470.
        return ((((this.groupId + 527) * 31) + this.itemIndex) * 31) + (this.name == null ? 0 : this.name.hashCode());
    }
}
