/*
 * Value record tying a RegisteredViewFactory to its data, an optional source string and an
 * optional extra object, with equality and hashing over all four fields.
 */
package app.core;

public final class ItemData {
    public final RegisteredViewFactory creator;
    /**
     * Not final: reassigning it changes equals and hashCode, so an instance already stored in a
     * hash set, or used as a map key, can no longer be found.
     */
    public Object data;
    public final String source;
    public final Object extra;

    /**
     * creator and data are required and rejected when null; source and extra may be null.
     */
    public ItemData(RegisteredViewFactory creator, Object data, String source, Object extra) {
        if (creator == null) {
            RuntimeChecks.throwParameterIsNull("creator");
            throw null;
        }
        if (data == null) {
            RuntimeChecks.throwParameterIsNull("data");
            throw null;
        }
        this.creator = creator;
        this.data = data;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemData)) {
            return false;
        }
        ItemData other = (ItemData) obj;
        if (!RuntimeChecks.areEqual(this.creator, other.creator)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.data, other.data)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(source, other.source)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(extra, other.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example with source and extra null: the result is (creatorHash * 31 + dataHash) * 31 *
        // 31, with int overflow wrapping.
        int result = creator.hashCode() * 31;
        result = (data.hashCode() + result) * 31;
        result = (result + (source == null ? 0 : source.hashCode())) * 31;
        return result + (extra != null ? extra.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendClosing(new StringBuilder("ItemData(creator=").append(creator).append(", data=")
                .append(data).append(", source=").append(source).append(", extra="), extra, ')');
    }
}
