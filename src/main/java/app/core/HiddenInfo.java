/*
 * Immutable value holder that pairs two Function0 callbacks with a boolean and two strings. Its
 * equals, hashCode and toString all cover the same five fields. The callbacks are compared through
 * Intrinsics.areEqual, so two holders match only when both callbacks compare equal.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class HiddenInfo {
    public final Function0 hideChangeAction;
    public final boolean hideSwitch;
    public final Function0 loadDataStrategy;
    public final String positionSource;
    public final String screenUrl;

    public HiddenInfo(Function0 loadDataStrategy, Function0 hideChangeAction, boolean hideSwitch, String screenUrl, String positionSource) {
        this.loadDataStrategy = loadDataStrategy;
        this.hideChangeAction = hideChangeAction;
        this.hideSwitch = hideSwitch;
        this.screenUrl = screenUrl;
        this.positionSource = positionSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenInfo)) {
            return false;
        }
        HiddenInfo hiddenInfo = (HiddenInfo) obj;
        if (!Intrinsics.areEqual(this.loadDataStrategy, hiddenInfo.loadDataStrategy) || !Intrinsics.areEqual(this.hideChangeAction, hiddenInfo.hideChangeAction) || this.hideSwitch != hiddenInfo.hideSwitch || !Intrinsics.areEqual(this.screenUrl, hiddenInfo.screenUrl) || !Intrinsics.areEqual(this.positionSource, hiddenInfo.positionSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31, and the boolean adds 1231 for true and 1237 for
        // false, the Boolean.hashCode values. positionSource, hideChangeAction and
        // loadDataStrategy are dereferenced directly, so all three must be non-null before
        // hashing.
        return this.positionSource.hashCode() + HashUtils.combine(this.screenUrl, (((this.hideChangeAction.hashCode() + (this.loadDataStrategy.hashCode() * 31)) * 31) + (this.hideSwitch ? 1231 : 1237)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HiddenInfo(loadDataStrategy=");
        sb.append(this.loadDataStrategy);
        sb.append(", hideChangeAction=");
        sb.append(this.hideChangeAction);
        sb.append(", hideSwitch=");
        sb.append(this.hideSwitch);
        sb.append(", screenUrl=");
        sb.append(this.screenUrl);
        sb.append(", positionSource=");
        // positionSource and the closing parenthesis are handed to TextJoiner.joinParts rather
        // than appended here.
        return TextJoiner.joinParts(sb, this.positionSource, ')');
    }
}
