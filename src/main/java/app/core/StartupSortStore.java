/*
 * Value holder for the outcome of sorting startup entries: one result list plus two maps. equals
 * compares all three fields with null-aware equality, hashCode combines them with a multiplier of
 * 31 and counts null as 0, and toString prints all three fields. The constructor keeps references
 * to the collections it is passed, so later changes to them show through in equality and hashing.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StartupSortStore
{
    public final List result;
    public final Map startupMap;
    public final Map startupChildrenMap;

    public StartupSortStore(final ArrayList result, final HashMap startupMap, final HashMap startupChildrenMap) {
        this.result = result;
        this.startupMap = startupMap;
        this.startupChildrenMap = startupChildrenMap;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance is equal at once, with no field comparison.
        if (this != o) {
            if (o instanceof StartupSortStore) {
                final StartupSortStore startupSortStore = (StartupSortStore)o;
                if (RuntimeChecks.areEqual(this.result, startupSortStore.result) && RuntimeChecks.areEqual(this.startupMap, startupSortStore.startupMap) && RuntimeChecks.areEqual(this.startupChildrenMap, startupSortStore.startupChildrenMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List result = this.result;
        int hashCode = 0;
        int hashCode2;
        if (result != null) {
            hashCode2 = result.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final Map startupMap = this.startupMap;
        int hashCode3;
        if (startupMap != null) {
            hashCode3 = startupMap.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final Map startupChildrenMap = this.startupChildrenMap;
        if (startupChildrenMap != null) {
            hashCode = startupChildrenMap.hashCode();
        }
        // With field hashes 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StartupSortStore(result=");
        sb.append(this.result);
        sb.append(", startupMap=");
        sb.append(this.startupMap);
        sb.append(", startupChildrenMap=");
        sb.append(this.startupChildrenMap);
        sb.append(")");
        return sb.toString();
    }
}
