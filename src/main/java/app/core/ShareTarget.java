/*
 * Describes one share destination as an icon resource, an int label and an optional resolved
 * activity, with value equality and hashing over all three fields.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ShareTarget {
    public final int iconRes;
    public final int label;
    public final ResolveInfo info;

    public ShareTarget(final int iconRes, final int label, final ResolveInfo info) {
        this.iconRes = iconRes;
        this.label = label;
        this.info = info;
    }

    /**
     * Returns null when either the resolve info or its activity info is absent.
     */
    public final String getActivityName() {
        final ResolveInfo info = this.info;
        String name;
        if (info != null) {
            final ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null) {
                name = activityInfo.name;
            }
            else {
                name = null;
            }
        }
        else {
            name = null;
        }
        return name;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        boolean equals;
        // Uses exact class comparison rather than instanceof; the class is final, so both give the
        // same result.
        if (o != null && ShareTarget.class == o.getClass()) {
            final ShareTarget shareDest = (ShareTarget)o;
            if (this.iconRes != shareDest.iconRes) {
                return false;
            }
            if (this.label != shareDest.label) {
                return false;
            }
            equals = b;
            // A null info equals only another null info; otherwise ResolveInfo.equals decides.
            if (this.info != null) {
                equals = this.info.equals(shareDest.info);
            }
            else {
                equals = b;
                if (shareDest.info != null) {
                    equals = false;
                }
            }
        }
        else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination. For iconRes 2, label 3 and null info, (2*31+3)*31 + 0 =
        // 2015. It stays consistent with equals because both use the same three fields.
        final int n = (this.iconRes * 31 + this.label) * 31;
        int hashCode;
        if (this.info == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.info.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShareDest{iconRes=");
        sb.append(this.iconRes);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", info=");
        sb.append(this.info);
        sb.append('}');
        return sb.toString();
    }
}
