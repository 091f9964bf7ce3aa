/*
 * Holds a package name and its ApplicationInfo as one value, and equality, hashing and the text
 * form all use exactly these two fields.
 */
package app.core;

import android.content.pm.ApplicationInfo;

public final class AppIconData {
    public ApplicationInfo applicationInfo;
    public String packageName;

    @Override
    public final boolean equals(Object obj) {
        // An identity match returns at once; the instanceof test then rejects null and every other
        // class, since instanceof is false for null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIconData)) {
            return false;
        }
        AppIconData appIconData = (AppIconData) obj;
        String otherPackageName = appIconData.packageName;
        if (!RuntimeChecks.areEqual(this.packageName, otherPackageName)) {
            return false;
        }
        ApplicationInfo otherApplicationInfo = appIconData.applicationInfo;
        return RuntimeChecks.areEqual(this.applicationInfo, otherApplicationInfo);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier; packageName must be non-null here
        // or this throws NullPointerException, while a null applicationInfo adds 0.
        int result = this.packageName.hashCode() * 31;
        ApplicationInfo applicationInfo = this.applicationInfo;
        return result + (applicationInfo == null ? 0 : applicationInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "AppIconData(packageName=" + ((Object) this.packageName) + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
