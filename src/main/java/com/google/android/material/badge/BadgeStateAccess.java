/*
 * Wraps a BadgeState built from a context, a style attribute, a style resource and a stored state,
 * and re-exports its package-level members as public final methods. The radii, sizes, insets and
 * offset alignment mode are read straight from the state's fields, so no derivation happens on the
 * way out. Everything else goes through the state's own getters, so any defaulting those getters
 * apply is included. setAlpha is the only mutator, and it writes through to the wrapped state.
 */
package com.google.android.material.badge;

import android.content.Context;

import java.util.Locale;

/**
 * Reads and sets a badge's state past its members, which the library keeps package-private. The
 * state is read from the given style, with the stored state's values over it.
 */
public class BadgeStateAccess {
    /**
     * Public and final: the wrapper never replaces this instance. Every accessor below reads or
     * writes this one object, so code holding badgeState directly sees the same values.
     */
    public final BadgeState badgeState;

    /**
     * The state is built once here and never rebuilt, so a different style or stored state needs a
     * new wrapper.
     */
    public BadgeStateAccess(Context context, int defStyleAttr, int defStyleRes, BadgeState.State storedState) {
        // The literal 0 fills BadgeState's second constructor parameter, so every instance made by
        // this wrapper gets that same value.
        this.badgeState = new BadgeState(context, 0, defStyleAttr, defStyleRes, storedState);
    }

    /**
     * The radius, width and height values come in plain and with-text pairs, read directly from
     * fields with no recomputation.
     */
    public final float getBadgeRadius() { return badgeState.badgeRadius; }
    public final float getBadgeWithTextRadius() { return badgeState.badgeWithTextRadius; }
    public final float getBadgeWidth() { return badgeState.badgeWidth; }
    public final float getBadgeHeight() { return badgeState.badgeHeight; }
    public final float getBadgeWithTextWidth() { return badgeState.badgeWithTextWidth; }
    public final float getBadgeWithTextHeight() { return badgeState.badgeWithTextHeight; }
    /**
     * Insets follow the same plain and with-text split as the sizes above.
     */
    public final int getHorizontalInset() { return badgeState.horizontalInset; }
    public final int getHorizontalInsetWithText() { return badgeState.horizontalInsetWithText; }
    public final int getOffsetAlignmentMode() { return badgeState.offsetAlignmentMode; }
    /**
     * From here on, each accessor calls a BadgeState method rather than reading a field.
     */
    public final boolean isVisible() { return badgeState.isVisible(); }
    /**
     * hasNumber and hasText let a caller check which content is set before reading getNumber or
     * getText.
     */
    public final boolean hasNumber() { return badgeState.hasNumber(); }
    public final int getNumber() { return badgeState.getNumber(); }
    public final boolean hasText() { return badgeState.hasText(); }
    public final String getText() { return badgeState.getText(); }
    public final int getAlpha() { return badgeState.getAlpha(); }
    /**
     * Changes the wrapped state itself, so any other holder of badgeState sees the new alpha too.
     */
    public final void setAlpha(int alpha) { badgeState.setAlpha(alpha); }
    public final int getMaxCharacterCount() { return badgeState.getMaxCharacterCount(); }
    public final int getMaxNumber() { return badgeState.getMaxNumber(); }
    public final int getBackgroundColor() { return badgeState.getBackgroundColor(); }
    public final int getBadgeTextColor() { return badgeState.getBadgeTextColor(); }
    /**
     * These return resource ids, not resolved styles; a caller must resolve them against a
     * context.
     */
    public final int getTextAppearanceResId() { return badgeState.getTextAppearanceResId(); }
    public final int getBadgeShapeAppearanceResId() { return badgeState.getBadgeShapeAppearanceResId(); }
    public final int getBadgeShapeAppearanceOverlayResId() { return badgeState.getBadgeShapeAppearanceOverlayResId(); }
    public final int getBadgeWithTextShapeAppearanceResId() { return badgeState.getBadgeWithTextShapeAppearanceResId(); }
    public final int getBadgeWithTextShapeAppearanceOverlayResId() { return badgeState.getBadgeWithTextShapeAppearanceOverlayResId(); }
    public final int getBadgeGravity() { return badgeState.getBadgeGravity(); }
    public final int getBadgeHorizontalPadding() { return badgeState.getBadgeHorizontalPadding(); }
    public final int getBadgeVerticalPadding() { return badgeState.getBadgeVerticalPadding(); }
    /**
     * Offsets come in a without-text and a with-text pair, matching the two badge sizes.
     */
    public final int getHorizontalOffsetWithoutText() { return badgeState.getHorizontalOffsetWithoutText(); }
    public final int getVerticalOffsetWithoutText() { return badgeState.getVerticalOffsetWithoutText(); }
    public final int getHorizontalOffsetWithText() { return badgeState.getHorizontalOffsetWithText(); }
    public final int getVerticalOffsetWithText() { return badgeState.getVerticalOffsetWithText(); }
    public final int getLargeFontVerticalOffsetAdjustment() { return badgeState.getLargeFontVerticalOffsetAdjustment(); }
    public final int getAdditionalHorizontalOffset() { return badgeState.getAdditionalHorizontalOffset(); }
    public final int getAdditionalVerticalOffset() { return badgeState.getAdditionalVerticalOffset(); }
    /**
     * Content descriptions are split by what the badge shows: text, no number, a quantity-strings
     * resource for numbers, and a string resource for numbers past the maximum.
     */
    public final CharSequence getContentDescriptionForText() { return badgeState.getContentDescriptionForText(); }
    public final CharSequence getContentDescriptionNumberless() { return badgeState.getContentDescriptionNumberless(); }
    public final int getContentDescriptionQuantityStrings() { return badgeState.getContentDescriptionQuantityStrings(); }
    public final int getContentDescriptionExceedsMaxBadgeNumberStringResource() { return badgeState.getContentDescriptionExceedsMaxBadgeNumberStringResource(); }
    public final Locale getNumberLocale() { return badgeState.getNumberLocale(); }
    public final boolean isAutoAdjustedToGrandparentBounds() { return badgeState.isAutoAdjustedToGrandparentBounds(); }
}
