/*
 * Terminal PlsState carrying a URI string, success and fail lists and a size count. Null arguments
 * are rejected at construction, and equals, hashCode and toString all cover the same four fields.
 */
package app.core;

import java.util.List;

public final class PlsComplete extends PlsState {

    public final String plsUri;
    public final List successList;
    public final List failList;
    public final int size;

    public PlsComplete(String str, List list, List list2, int i) {
        super();
        // Each null argument fails through the helper before any field is set.
        if (str == null)  {
            KotlinChecks.throwParameterIsNull("plsUriString");
            throw null;
        } else if (list == null)  {
            KotlinChecks.throwParameterIsNull("successList");
            throw null;
        } else if (list2 == null)  {
            KotlinChecks.throwParameterIsNull("failList");
            throw null;
        } else {
            this.plsUri = str;
            this.successList = list;
            this.failList = list2;
            this.size = i;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlsComplete)) {
            return false;
        }
        PlsComplete complete = (PlsComplete) obj;
        String str = complete.plsUri;
        if (!KotlinChecks.areEqual(this.plsUri, str)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.successList, complete.successList)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.failList, complete.failList)) {
            return false;
        }
        return this.size == complete.size;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order: ((uri*31 + success)*31 +
        // fail)*31 + size, so instances equal by the four fields hash alike.
        return ((this.failList.hashCode() + ((this.successList.hashCode() + (this.plsUri.hashCode() * 31)) * 31)) * 31) + this.size;
    }

    public final String toString() {
        StringBuilder p = new StringBuilder("Complete(plsUriString=");
        p.append(this.plsUri);
        p.append(", successList=");
        p.append(this.successList);
        p.append(", failList=");
        p.append(this.failList);
        p.append(", size=");
        return HashUtils.appendIntAndClose(p, this.size, ')');
    }
}
