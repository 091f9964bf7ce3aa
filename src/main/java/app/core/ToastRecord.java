/*
 * A value record for a toast request, with equality, hashing and toString built from msg, resId
 * and duration.
 */
package app.core;

public final class ToastRecord {
    public String msg;
    public int resId;
    public int duration;
    /**
     * extra is left out of equals, hashCode and toString, so records that differ only in extra
     * compare equal.
     */
    public int extra;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToastRecord)) {
            return false;
        }
        ToastRecord other = (ToastRecord) obj;
        if (!Intrinsics.areEqual(this.msg, other.msg)) {
            return false;
        }
        if (this.resId != other.resId) {
            return false;
        }
        return this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        String str = this.msg;
        int hashCode = str == null ? 0 : str.hashCode();
        // For a null msg, resId 5 and duration 1, the hash is (0 * 31 + 5) * 31 + 1 = 156.
        return (((hashCode * 31) + this.resId) * 31) + this.duration;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToastRecord(msg=");
        sb.append(this.msg);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", duration=");
        return StringBuilderUtils.appendClosing(sb, this.duration, ')');
    }
}
