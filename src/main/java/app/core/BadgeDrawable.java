/*
 * Draws a badge, a filled shape with an optional centred label, placed relative to an anchor view.
 * The constructor reads every setting from a BadgeConfig, builds the shape, applies the text
 * appearance, then lays the badge out. updateCenterAndBounds is the layout step. It works out the
 * half-sizes from the config or the measured label, and the centre (textX, textY) from the
 * anchor's drawing rect, the offsets, the gravity and the layout direction. It can also push the
 * badge back inside its container, and finally writes badgeBounds. draw paints the shape and then
 * the label at that centre. Context and anchor are held weakly, so layout and text lookups quietly
 * do nothing once either is gone.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public final class BadgeDrawable extends Drawable implements TextChangeListener {
    public static final int DEFAULT_STYLE = R.style.Widget_MaterialComponents_Badge;
    public static final int DEFAULT_STYLE_ATTR = R.attr.badgeStyle;
    /**
     * Half extents of the badge around its centre, recomputed on every layout pass and used to
     * build badgeBounds.
     */
    public float badgeHalfHeight;
    public float badgeHalfWidth;
    /**
     * Integer bounds from the last successful layout; the intrinsic size reports its width and
     * height, so both are 0 until a layout with a live anchor has run.
     */
    public final Rect badgeBounds;
    public WeakReference<FrameLayout> customParentRef;
    /**
     * -1 means no fixed radius: the half-sizes then come from the configured width and height
     * instead.
     */
    public float cornerRadius;
    public final WeakReference<Context> contextRef;
    /**
     * Largest number shown as is; larger numbers are shown as this value plus "+".
     */
    public final int maxBadgeNumber;
    public WeakReference<View> anchorViewRef;
    public final BadgeShapeDrawable shapeDrawable;
    public final BadgeConfig state;
    public final TextMeasurer textDrawableHelper;
    /**
     * Centre of the badge, which is also where the label is horizontally centred and vertically
     * aligned in draw.
     */
    public float textX;
    public float textY;

    public BadgeDrawable(Context context, com.google.android.material.badge.BadgeState.State badgeState$State) {
        this.contextRef = new WeakReference<>(context);
        ThemeChecks.checkTheme(context, ThemeChecks.MATERIAL_THEME_ATTRS, "Theme.MaterialComponents");
        this.badgeBounds = new Rect();
        this.textDrawableHelper = new TextMeasurer(this);
        this.textDrawableHelper.getPaint().setTextAlign(Paint.Align.CENTER);
        this.state = new BadgeConfig(context, badgeState$State);
        // The shape appearance depends on whether a label is shown, the same choice
        // updateShapeModel makes later.
        this.shapeDrawable = new BadgeShapeDrawable(ShapeAppearanceModel.builder(context, shouldDrawText() ? this.state.getTextShapeAppearanceRes() : this.state.getShapeAppearanceRes(), shouldDrawText() ? this.state.getTextShapeAppearanceOverlayRes() : this.state.getShapeAppearanceOverlayRes()).build());
        updateShapeModel();
        Context context2 = (Context) this.contextRef.get();
        if (context2 != null) {
            TextAppearance textAppearance = new TextAppearance(context2, this.state.getTextAppearanceRes());
            // A freshly created TextAppearance can never be the current one by reference, so this
            // block runs whenever the context is still reachable.
            if (this.textDrawableHelper.getAppearance() != textAppearance) {
                this.textDrawableHelper.applyAppearance(textAppearance, context2);
                this.textDrawableHelper.getPaint().setColor(this.state.getTextColor());
                invalidateSelf();
                updateCenterAndBounds();
                invalidateSelf();
            }
        }
        // A character limit of n allows numbers up to 10^(n-1) - 1, leaving one character for the
        // "+": a limit of 4 gives 10^3 - 1 = 999, and a limit of 1 gives 0. The value -2 means no
        // character limit, so the configured max number is used instead.
        if (this.state.getMaxCharacterCount() != -2) {
            this.maxBadgeNumber = ((int) Math.pow(10.0d, ((double) this.state.getMaxCharacterCount()) - 1.0d)) - 1;
        } else {
            this.maxBadgeNumber = this.state.getMaxNumber();
        }
        this.textDrawableHelper.markDirty();
        updateCenterAndBounds();
        invalidateSelf();
        this.textDrawableHelper.markDirty();
        updateShapeModel();
        updateCenterAndBounds();
        invalidateSelf();
        this.textDrawableHelper.getPaint().setAlpha(this.state.getAlpha());
        invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(this.state.getBackgroundColor());
        BadgeShapeDrawable drawable = this.shapeDrawable;
        if (drawable.shapeState.fillColor != valueOf) {
            drawable.setFill(valueOf);
            invalidateSelf();
        }
        this.textDrawableHelper.getPaint().setColor(this.state.getTextColor());
        invalidateSelf();
        if (this.anchorViewRef != null && this.anchorViewRef.get() != null) {
            View view = this.anchorViewRef.get();
            attachToAnchor(view, this.customParentRef != null ? this.customParentRef.get() : null);
        }
        updateCenterAndBounds();
        // Visibility comes from the config; draw and getContentDescription both check it.
        setVisible(this.state.isVisible(), false);
    }

    @Override
    public final void onDrawableChanged() {
        invalidateSelf();
    }

    /**
     * Text takes priority over a number. Text longer than the limit keeps limit - 1 characters
     * plus "…" inside the suffix format: "ABCDEF" with a limit of 4 becomes "ABC" and "…". A
     * number above maxBadgeNumber is shown through the exceed format with the maximum and "+", so
     * with a maximum of 99, 150 renders from 99 and "+". The result is "" when a truncated or
     * capped label is needed but the context is gone, and null when there is neither text nor a
     * number.
     */
    public final String getBadgeText() {
        if (this.state.hasText()) {
            String text = this.state.getText();
            int t = this.state.getMaxCharacterCount();
            if (t == -2 || text == null || text.length() <= t) {
                return text;
            }
            Context context2 = (Context) this.contextRef.get();
            if (context2 == null) {
                return "";
            }
            return String.format(context2.getString(R.string.m3_exceed_max_badge_text_suffix), text.substring(0, t - 1), "…");
        } else if (!hasNumber()) {
            return null;
        } else {
            if (this.maxBadgeNumber == -2 || getNumber() <= this.maxBadgeNumber) {
                // Numbers within the limit are grouped and formatted for the configured number
                // locale.
                return NumberFormat.getInstance(this.state.getNumberLocale()).format((long) getNumber());
            }
            Context context3 = (Context) this.contextRef.get();
            if (context3 == null) {
                return "";
            }
            return String.format(this.state.getNumberLocale(), context3.getString(R.string.mtrl_exceed_max_badge_number_suffix), Integer.valueOf(this.maxBadgeNumber), "+");
        }
    }

    /**
     * Returns null while the badge is hidden. For text, it returns the explicit text description
     * or, failing that, the text itself; with no text and no number, it returns the numberless
     * description. For a number, it returns a plural string for the count, or the exceed string
     * with maxBadgeNumber once the count is over the cap. It returns null when no plural resource
     * is set (id 0) or the context is gone.
     */
    public final CharSequence getContentDescription() {
        Context context;
        String quantityString;
        if (!isVisible()) {
            return null;
        }
        if (this.state.hasText()) {
            CharSequence n = this.state.getTextContentDescription();
            if (n == null) {
                return this.state.getText();
            }
            return n;
        } else if (!hasNumber()) {
            return this.state.getNumberlessContentDescription();
        } else {
            if (this.state.getContentDescriptionQuantityRes() == 0 || (context = (Context) this.contextRef.get()) == null) {
                return null;
            }
            if (this.maxBadgeNumber == -2 || getNumber() <= this.maxBadgeNumber) {
                quantityString = context.getResources().getQuantityString(this.state.getContentDescriptionQuantityRes(), getNumber(), Integer.valueOf(getNumber()));
            } else {
                quantityString = context.getString(this.state.getContentDescriptionExceedsMaxRes(), Integer.valueOf(this.maxBadgeNumber));
            }
            return quantityString;
        }
    }

    public final FrameLayout getCustomParent() {
        WeakReference<FrameLayout> weakReference = this.customParentRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is painted with empty bounds, zero alpha or while hidden.
        if (!getBounds().isEmpty() && this.state.getAlpha() != 0 && isVisible()) {
            this.shapeDrawable.draw(canvas);
            if (shouldDrawText()) {
                String badgeText = getBadgeText();
                if (badgeText != null) {
                    Rect rect = new Rect();
                    this.textDrawableHelper.getPaint().getTextBounds(badgeText, 0, badgeText.length(), rect);
                    // Subtracting the text bounds' vertical centre from textY centres the glyphs
                    // on textY. For example, with textY 20 and bounds top -10, bottom 0,
                    // exactCenterY is -5 and the baseline lands at 25.
                    float exactCenterY = this.textY - ((float) rect.exactCenterY());
                    int i = rect.bottom;
                    // When the glyphs sit entirely on or above the baseline (bottom <= 0) the
                    // baseline is truncated to an int; otherwise it is rounded.
                    canvas.drawText(badgeText, this.textX, i <= 0 ? (float) ((int) exactCenterY) : (float) Math.round(exactCenterY), this.textDrawableHelper.getPaint());
                }
            }
        }
    }

    @Override
    public final int getAlpha() {
        return this.state.getAlpha();
    }

    /**
     * Returns 0 when the config has no number, so callers must check hasNumber to tell 0 from
     * none.
     */
    public final int getNumber() {
        if (this.state.hasNumber()) {
            return this.state.getNumber();
        }
        return 0;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.badgeBounds.height();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.badgeBounds.width();
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    /**
     * Switches between the text and the plain shape appearance; does nothing once the context is
     * gone.
     */
    public final void updateShapeModel() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            this.shapeDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, shouldDrawText() ? this.state.getTextShapeAppearanceRes() : this.state.getShapeAppearanceRes(), shouldDrawText() ? this.state.getTextShapeAppearanceOverlayRes() : this.state.getShapeAppearanceOverlayRes()).build());
            invalidateSelf();
        }
    }

    /**
     * The anchor must have a ViewGroup parent, which is cast without a check. Turning off clipping
     * on that parent lets the badge extend past the anchor's edges. A null frameLayout is still
     * wrapped, so getCustomParent then returns null.
     */
    public final void attachToAnchor(View view, FrameLayout frameLayout) {
        this.anchorViewRef = new WeakReference<>(view);
        this.customParentRef = new WeakReference<>(frameLayout);
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        updateCenterAndBounds();
        invalidateSelf();
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    /**
     * The alpha is stored in the config, which draw and getAlpha read, and the text paint is kept
     * in step.
     */
    @Override
    public final void setAlpha(int i) {
        this.state.setAlpha(i);
        this.textDrawableHelper.getPaint().setAlpha(getAlpha());
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Runs only while both the context and the anchor are alive; otherwise the previous bounds
     * stay as they were.
     */
    public final void updateCenterAndBounds() {
        ViewGroup viewGroup;
        float f;
        float f7;
        float f8;
        Context context = (Context) this.contextRef.get();
        View view = null;
        WeakReference<View> weakReference = this.anchorViewRef;
        if (weakReference != null) {
            view = weakReference.get();
        }
        if (context != null && view != null) {
            // The old bounds are kept so the shape's bounds are reset only when the result
            // actually changes.
            Rect rect = new Rect();
            rect.set(this.badgeBounds);
            Rect rect2 = new Rect();
            view.getDrawingRect(rect2);
            WeakReference<FrameLayout> weakReference2 = this.customParentRef;
            if (weakReference2 != null) {
                viewGroup = weakReference2.get();
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                // With a custom parent, the anchor rect is translated into that parent's
                // coordinates; otherwise it stays in the anchor's own coordinates.
                viewGroup.offsetDescendantRectToMyCoords(view, rect2);
            }
            if (shouldDrawText()) {
                f = this.state.cornerRadiusWithText;
            } else {
                f = this.state.cornerRadius;
            }
            this.cornerRadius = f;
            // A fixed radius sets both half-sizes to it; otherwise each half is the configured
            // size halved and rounded, so a width of 16 gives 8.
            if (f != -1.0f) {
                this.badgeHalfWidth = f;
                this.badgeHalfHeight = f;
            } else {
                if (shouldDrawText()) {
                    f7 = this.state.widthWithText;
                } else {
                    f7 = this.state.width;
                }
                this.badgeHalfWidth = (float) Math.round(f7 / 2.0f);
                if (shouldDrawText()) {
                    f8 = this.state.heightWithText;
                } else {
                    f8 = this.state.height;
                }
                this.badgeHalfHeight = (float) Math.round(f8 / 2.0f);
            }
            if (shouldDrawText()) {
                String badgeText = getBadgeText();
                TextMeasurer helper = this.textDrawableHelper;
                // The badge grows to fit the measured label plus padding on each side. For
                // example, a label 10 wide with padding 4 needs a half width of 9.
                this.badgeHalfWidth = Math.max(this.badgeHalfWidth, (helper.measureWidth(badgeText) / 2.0f) + this.state.getHorizontalPadding());
                this.badgeHalfHeight = Math.max(this.badgeHalfHeight, (helper.measureHeight(badgeText) / 2.0f) + this.state.getVerticalPadding());
                // Width is never less than height, so a short label gives a round or pill shape
                // rather than a tall one.
                this.badgeHalfWidth = Math.max(this.badgeHalfWidth, this.badgeHalfHeight);
            }
            int verticalOffset = this.state.getVerticalOffset();
            if (shouldDrawText()) {
                verticalOffset = this.state.getVerticalOffsetWithText();
                Context context2 = (Context) this.contextRef.get();
                if (context2 != null) {
                    // Shift the badge further for larger font scales.
                    verticalOffset = Interpolation.lerp(verticalOffset, Interpolation.mapRange(0.0f, 1.0f, 0.3f, 1.0f, context2.getResources().getConfiguration().fontScale - 1.0f), verticalOffset - this.state.getLargeFontVerticalOffsetAdjustment());
                }
            }
            // In alignment mode 0 the offset is measured to the badge's edge instead of its
            // centre. For example, anchor top 0, offset 4 and half height 8 give a centre at -4
            // and a bottom edge at 4.
            if (this.state.offsetAlignmentMode == 0) {
                verticalOffset -= Math.round(this.badgeHalfHeight);
            }
            int yOffset = verticalOffset + this.state.getAdditionalVerticalOffset();
            int gravity = this.state.getBadgeGravity();
            // Gravities 8388691 and 8388693 measure the offset upward from the anchor's bottom;
            // every other gravity measures it downward from the top.
            if (gravity != 8388691 && gravity != 8388693) {
                this.textY = (float) (rect2.top + yOffset);
            } else {
                this.textY = (float) (rect2.bottom - yOffset);
            }
            int horizontalOffset = shouldDrawText() ? this.state.getHorizontalOffsetWithText() : this.state.getHorizontalOffset();
            // Mode 1 adds the edge inset to the horizontal offset.
            if (this.state.offsetAlignmentMode == 1) {
                horizontalOffset += shouldDrawText() ? this.state.edgeInsetWithText : this.state.edgeInset;
            }
            int xOffset = horizontalOffset + this.state.getAdditionalHorizontalOffset();
            int gravity2 = this.state.getBadgeGravity();
            // Gravities 8388659 and 8388691 sit at the left edge in a left-to-right layout and at the
            // right edge otherwise. Other gravities take the opposite side.
            if (gravity2 == 8388659 || gravity2 == 8388691) {
                if (ViewCompat.getLayoutDirection(view) == 0) {
                    // With no offset the badge's centre is half a width outside the anchor's edge,
                    // so its edge touches the anchor's. Left 0, half width 10 and offset 6 put the
                    // centre at -4.
                    this.textX = (((float) rect2.left) - this.badgeHalfWidth) + ((float) xOffset);
                } else {
                    this.textX = (((float) rect2.right) + this.badgeHalfWidth) - ((float) xOffset);
                }
            } else if (ViewCompat.getLayoutDirection(view) == 0) {
                this.textX = (((float) rect2.right) + this.badgeHalfWidth) - ((float) xOffset);
            } else {
                this.textX = (((float) rect2.left) - this.badgeHalfWidth) + ((float) xOffset);
            }
            if (this.state.isAutoAdjusted()) {
                // Keep the badge inside the bounds of the container that holds the anchor.
                View customParent = getCustomParent();
                View container = null;
                float offsetY = 0.0f;
                float offsetX = 0.0f;
                // Without a custom parent, the container is the anchor's parent and the anchor's
                // own position is added. With the anchor-parent id, the container is that parent's
                // parent, offset by the custom parent's position. Any other custom parent is
                // itself the container, with no offset.
                if (customParent == null) {
                    if (view.getParent() instanceof View) {
                        offsetY = view.getY();
                        offsetX = view.getX();
                        container = (View) view.getParent();
                    }
                } else {
                    View customParent2 = getCustomParent();
                    if (customParent2 != null && customParent2.getId() == R.id.mtrl_anchor_parent) {
                        if (customParent.getParent() instanceof View) {
                            offsetY = customParent.getY();
                            offsetX = customParent.getX();
                            container = (View) customParent.getParent();
                        }
                    } else {
                        container = customParent;
                    }
                }
                if (container != null) {
                    // Top and left are the badge's edges in the coordinates of the container's
                    // parent, so a negative value means the badge starts outside it.
                    float top = container.getY() + (this.textY - this.badgeHalfHeight) + offsetY;
                    float left = container.getX() + (this.textX - this.badgeHalfWidth) + offsetX;
                    float bottomOverflow;
                    if (container.getParent() instanceof View) {
                        View parent = (View) container.getParent();
                        // The bottom and right overflow are measured against the size of the
                        // container's parent; without one, no overflow is assumed.
                        bottomOverflow = this.textY + this.badgeHalfHeight - (parent.getHeight() - container.getY()) + offsetY;
                    } else {
                        bottomOverflow = 0.0f;
                    }
                    float rightOverflow;
                    if (container.getParent() instanceof View) {
                        View parent = (View) container.getParent();
                        rightOverflow = this.textX + this.badgeHalfWidth - (parent.getWidth() - container.getX()) + offsetX;
                    } else {
                        rightOverflow = 0.0f;
                    }
                    // Each overflowing side pushes the centre back by exactly the overflow. A top
                    // of -3 moves textY down by 3, and a right overflow of 5 moves textX left by
                    // 5.
                    if (top < 0.0f) {
                        this.textY = Math.abs(top) + this.textY;
                    }
                    if (left < 0.0f) {
                        this.textX = Math.abs(left) + this.textX;
                    }
                    if (bottomOverflow > 0.0f) {
                        this.textY -= Math.abs(bottomOverflow);
                    }
                    if (rightOverflow > 0.0f) {
                        this.textX -= Math.abs(rightOverflow);
                    }
                }
            }
            float f9 = this.textX;
            float f10 = this.textY;
            float f11 = this.badgeHalfWidth;
            float f12 = this.badgeHalfHeight;
            // The int casts truncate toward zero, so fractional centres can shift the bounds by up
            // to one pixel.
            this.badgeBounds.set((int) (f9 - f11), (int) (f10 - f12), (int) (f9 + f11), (int) (f10 + f12));
            float f13 = this.cornerRadius;
            BadgeShapeDrawable drawable = this.shapeDrawable;
            // A fixed radius is reapplied to the shape's corners on every layout pass.
            if (f13 != -1.0f) {
                drawable.setShapeAppearanceModel(drawable.shapeState.shapeAppearanceModel.withCornerSize(f13));
            }
            if (!rect.equals(this.badgeBounds)) {
                this.shapeDrawable.setBounds(this.badgeBounds);
            }
        }
    }

    @Override
    public final boolean onStateChange(int[] iArr) {
        return super.onStateChange(iArr);
    }

    /**
     * A label is drawn for text or for a number, and each case picks the "with text" sizes,
     * offsets and shape.
     */
    public final boolean shouldDrawText() {
        return this.state.hasText() || hasNumber();
    }

    /**
     * A number counts only when there is no text, which keeps text and number mutually exclusive
     * everywhere.
     */
    public final boolean hasNumber() {
        return !this.state.hasText() && this.state.hasNumber();
    }
}
