/*
 * Builds a badge's settings from the Material badge style and a stored state. The super call
 * resolves the theme attribute, the default style and the stored values, and the constructor then
 * copies nine size, inset and alignment values into fields. The getters below instead ask the
 * inherited state on every call.
 */
package app.core;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.badge.BadgeStateAccess;

/**
 * A badge's settings: the library's badge state read from the default badge style, with the stored
 * state's values over it. Sizes and insets are read once.
 */
public final class BadgeConfig extends BadgeStateAccess {
    public final float cornerRadius;
    public final float cornerRadiusWithText;
    public final float width;
    public final float height;
    public final float widthWithText;
    public final float heightWithText;
    public final int edgeInset;
    public final int edgeInsetWithText;
    /**
     * This is the one field that can be reassigned after construction, and doing so changes only
     * this copy, not the inherited state it was read from.
     */
    public int offsetAlignmentMode;

    public BadgeConfig(Context context, BadgeState.State storedState) {
        super(context, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge, storedState);
        // Each read goes to the state that the super call just built, so these values already
        // reflect both the style and storedState.
        this.cornerRadius = getBadgeRadius();
        this.cornerRadiusWithText = getBadgeWithTextRadius();
        this.width = getBadgeWidth();
        this.height = getBadgeHeight();
        this.widthWithText = getBadgeWithTextWidth();
        this.heightWithText = getBadgeWithTextHeight();
        this.edgeInset = getHorizontalInset();
        this.edgeInsetWithText = getHorizontalInsetWithText();
        this.offsetAlignmentMode = getOffsetAlignmentMode();
    }

    public final int getShapeAppearanceRes() {
        return getBadgeShapeAppearanceResId();
    }

    public final int getShapeAppearanceOverlayRes() {
        return getBadgeShapeAppearanceOverlayResId();
    }

    public final int getTextShapeAppearanceRes() {
        return getBadgeWithTextShapeAppearanceResId();
    }

    public final int getTextShapeAppearanceOverlayRes() {
        return getBadgeWithTextShapeAppearanceOverlayResId();
    }

    public final int getTextAppearanceRes() {
        return getTextAppearanceResId();
    }

    public final int getTextColor() {
        return getBadgeTextColor();
    }

    public final int getHorizontalPadding() {
        return getBadgeHorizontalPadding();
    }

    public final int getVerticalPadding() {
        return getBadgeVerticalPadding();
    }

    public final int getHorizontalOffset() {
        return getHorizontalOffsetWithoutText();
    }

    public final int getVerticalOffset() {
        return getVerticalOffsetWithoutText();
    }

    public final CharSequence getTextContentDescription() {
        return getContentDescriptionForText();
    }

    public final CharSequence getNumberlessContentDescription() {
        return getContentDescriptionNumberless();
    }

    /**
     * Returns a plurals resource id, not text; the string is picked by the badge number.
     */
    public final int getContentDescriptionQuantityRes() {
        return getContentDescriptionQuantityStrings();
    }

    /**
     * A string resource id, used when the number passes the badge's maximum.
     */
    public final int getContentDescriptionExceedsMaxRes() {
        return getContentDescriptionExceedsMaxBadgeNumberStringResource();
    }

    /**
     * True when the badge is shifted to stay within its grandparent view's bounds.
     */
    public final boolean isAutoAdjusted() {
        return isAutoAdjustedToGrandparentBounds();
    }
}
