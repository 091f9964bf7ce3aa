/*
 * A value type for a change that replaces oldItem with newItem, and note that the constructor
 * takes newItem first. equals compares both items null-safely, so two updates are equal only when
 * both pairs match.
 */
package app.core;

public final class SingleItemUpdate extends CollectionChange {
    public final Object oldItem;
    public final Object newItem;

    public SingleItemUpdate(Object newItem, Object oldItem) {
        super();
        this.newItem = newItem;
        this.oldItem = oldItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SingleItemUpdate)) {
            return false;
        }

        SingleItemUpdate singleItemUpdate = (SingleItemUpdate) other;

        return Checks.areEqual(this.newItem, singleItemUpdate.newItem) && Checks.areEqual(this.oldItem, singleItemUpdate.oldItem);
    }

    @Override
    public final int hashCode() {
        Object newItem = this.newItem;

        // Null counts as 0. A new hash of 2 and an old hash of 7 give 2*31+7 = 69, and a null new
        // item with an old hash of 7 gives 7.
        return (newItem == null ? 0 : newItem.hashCode()) * 31 + (oldItem == null ? 0 : oldItem.hashCode());
    }

    @Override
    public final String toString() {
        return Internals.appendWithSeparator(
                new StringBuilder("SingleItemUpdate(new=").append(newItem).append(", old="),
                oldItem, ')');
    }
}
