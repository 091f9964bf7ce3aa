/*
 * Builds and installs a view's background from shape attributes: corner radii, stroke width and
 * colors for the normal, pressed, disabled, activated and selected states. The constructor reads
 * the ShapeView and LPThemeDef attributes and records in themeAttrs every rv_ attribute given as a
 * theme reference, so applyTheme can resolve those colors again when the theme changes.
 * updateBackground combines the five GradientDrawable fields into a StateListDrawable, optionally
 * wraps it in a RippleDrawable, and sets it on the view. setDrawableColors is the shared step that
 * colors one drawable and applies the radii and stroke. The constructor installs nothing, so
 * updateBackground, or a setter that calls it, must run after construction.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.LinkedHashMap;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;

public final class ShapeDrawableHelper {

    public final View view;
    public final Context context;
    /**
     * One drawable per state. updateBackground and applyTheme recolor these same instances on each
     * call instead of allocating new ones.
     */
    public final GradientDrawable normalDrawable = new GradientDrawable();
    public final GradientDrawable pressDrawable = new GradientDrawable();
    public final GradientDrawable disableDrawable = new GradientDrawable();
    public final GradientDrawable activateDrawable = new GradientDrawable();
    public final GradientDrawable selectDrawable = new GradientDrawable();

    /**
     * From use_ripple. When true, backgrounds are wrapped in a RippleDrawable whose ripple color
     * is backgroundPressColor.
     */
    public boolean useRipple = true;
    /**
     * Uniform radius in pixels, used only when all four per-corner radii are zero or less.
     */
    public int cornerRadius;
    public final int strokeWidth;
    public int backgroundColor;
    public int textDisableColor;
    public int backgroundDisableColor;
    public int backgroundActivateColor;
    public int strokeDisableColor;
    public int strokeColor;
    public final int strokePressColor;
    public int strokeActivateColor;
    public int strokeSelectColor;
    /**
     * Eight floats for setCornerRadii, one x/y pair per corner in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    public final float[] cornerRadii;
    public int cornerRadiusTR;
    public int cornerRadiusBR;
    public int cornerRadiusBL;
    public int cornerRadiusTL;
    /**
     * Exposed through isRadiusHalfHeight; nothing in this class derives the radius from it.
     */
    public boolean radiusHalfHeight;
    public final boolean widthHeightEqual;
    public int backgroundPressColor;
    public int backgroundSelectColor;
    /**
     * Maps rv_ attribute names to the theme attribute id parsed from a "?id" value, in declaration
     * order, and applyTheme looks entries up by name.
     */
    public final LinkedHashMap themeAttrs;
    /**
     * From ripple_use_foreground. When true, the ripple is also set as the view foreground, but
     * only on API 23 and up.
     */
    public final boolean rippleUseForeground;

    public ShapeDrawableHelper(Context context, View view, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        this.cornerRadii = new float[8];
        this.themeAttrs = new LinkedHashMap();

        // Dimensions and the stroke press color come straight from ShapeView with 0 as the
        // default. a stays open until the end because the color fallbacks below read from it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        cornerRadius = a.getDimensionPixelSize(R.styleable.ShapeView_rv_cornerRadius, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_rv_strokeWidth, 0);
        strokePressColor = a.getColor(R.styleable.ShapeView_rv_strokePressColor, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.ShapeView_rv_isRadiusHalfHeight, false);
        widthHeightEqual = a.getBoolean(R.styleable.ShapeView_rv_isWidthHeightEqual, false);
        cornerRadiusTL = a.getDimensionPixelSize(R.styleable.ShapeView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = a.getDimensionPixelSize(R.styleable.ShapeView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = a.getDimensionPixelSize(R.styleable.ShapeView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = a.getDimensionPixelSize(R.styleable.ShapeView_rv_cornerRadius_BR, 0);

        // Theme-level switches are read from a separate TypedArray, resolved against the context
        // theme and recycled straight away.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LPThemeDef, 0, 0);
        ta.getBoolean(R.styleable.LPThemeDef_enable_theme, true);
        useRipple = ta.getBoolean(R.styleable.LPThemeDef_use_ripple, true);
        rippleUseForeground = ta.getBoolean(R.styleable.LPThemeDef_ripple_use_foreground, false);
        ta.recycle();

        // Without an AttributeSet no color is read at all, so every color field except
        // strokePressColor stays 0.
        if (attrs != null) {
            // Remember every "rv_" attribute given as a theme reference ("?id") for later theme switches
            for (int i = 0, count = attrs.getAttributeCount(); i < count; i++) {
                String attrName = attrs.getAttributeName(i);
                if (attrName == null || !StringUtils.startsWith(attrName, "rv_", false)) continue;

                String attrValue = attrs.getAttributeValue(i);
                if (attrValue != null && StringUtils.startsWith(attrValue, "?", false)) {
                    // Strips the leading "?", so the value "?123" is stored as 123 under its
                    // attribute name. A non-numeric remainder makes Integer.valueOf throw
                    // NumberFormatException out of the constructor.
                    String substring = attrValue.substring(1, attrValue.length());
                    Integer themeId = Integer.valueOf(substring);
                    themeAttrs.put(attrName, themeId);
                }
            }

            // Each color prefers a recorded theme reference, resolved against the current theme.
            // Otherwise it takes the literal attribute color, defaulting to 0.
            Integer bgColorThemeId = (Integer) themeAttrs.get("rv_backgroundColor");
            Context ctx = this.context;
            backgroundColor = bgColorThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_backgroundColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), bgColorThemeId.intValue());

            Integer textDisableThemeId = (Integer) themeAttrs.get("rv_textDisableColor");
            textDisableColor = textDisableThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_textDisableColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), textDisableThemeId.intValue());

            Integer bgDisableThemeId = (Integer) themeAttrs.get("rv_backgroundDisableColor");
            backgroundDisableColor = bgDisableThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_backgroundDisableColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), bgDisableThemeId.intValue());

            // The activate and select background colors and the activate stroke color are set only
            // from theme references. No literal value is read for them, so they stay 0 unless
            // referenced.
            Integer bgActivateThemeId = (Integer) themeAttrs.get("rv_backgroundActivateColor");
            if (bgActivateThemeId != null) {
                backgroundActivateColor = AppHelper2.resolveThemeColor(ctx.getTheme(), bgActivateThemeId);
            }

            Integer bgSelectThemeId = (Integer) themeAttrs.get("rv_backgroundSelectColor");
            if (bgSelectThemeId != null) {
                backgroundSelectColor = AppHelper2.resolveThemeColor(ctx.getTheme(), bgSelectThemeId);
            }

            Integer bgPressThemeId = (Integer) themeAttrs.get("rv_backgroundPressColor");
            backgroundPressColor = bgPressThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_backgroundPressColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), bgPressThemeId.intValue());

            Integer strokeColorThemeId = (Integer) themeAttrs.get("rv_strokeColor");
            strokeColor = strokeColorThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_strokeColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), strokeColorThemeId.intValue());

            Integer strokeDisableThemeId = (Integer) themeAttrs.get("rv_strokeDisableColor");
            strokeDisableColor = strokeDisableThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_strokeDisableColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), strokeDisableThemeId.intValue());

            Integer strokeActivateThemeId = (Integer) themeAttrs.get("rv_strokeActivateColor");
            if (strokeActivateThemeId != null) {
                strokeActivateColor = AppHelper2.resolveThemeColor(ctx.getTheme(), strokeActivateThemeId);
            }

            Integer strokeSelectThemeId = (Integer) themeAttrs.get("rv_strokeSelectColor");
            strokeSelectColor = strokeSelectThemeId == null ?
                    a.getColor(R.styleable.ShapeView_rv_strokeSelectColor, 0) :
                    AppHelper2.resolveThemeColor(ctx.getTheme(), strokeSelectThemeId.intValue());
        }
        // Recycled only after every fallback read, since the color branches above still use a.
        a.recycle();
    }

    public final boolean isRadiusHalfHeight(){
        return this.radiusHalfHeight;
    }

    public final void applyTheme(Resources.Theme theme) {
        LinkedHashMap attrs = themeAttrs;
        // resolveMappedColor looks each name up in themeAttrs against the given theme. A 0 result
        // leaves the matching field unchanged below.
        int bgColor = AppHelper2.resolveMappedColor(theme, attrs, "rv_backgroundColor");
        int strokeCol = AppHelper2.resolveMappedColor(theme, attrs, "rv_strokeColor");
        int pressColor = AppHelper2.resolveMappedColor(theme, attrs, "rv_backgroundPressColor");
        int disableColor = AppHelper2.resolveMappedColor(theme, attrs, "rv_backgroundDisableColor");

        // If neither the background nor the stroke resolves to a nonzero color, nothing is
        // updated, even when the press or disable color did resolve.
        if (bgColor == 0 && strokeCol == 0) return;

        if (bgColor != 0) {
            backgroundColor = bgColor;
        }
        if (strokeCol != 0) {
            strokeColor = strokeCol;
        }
        if (pressColor != 0) {
            backgroundPressColor = pressColor;
        }
        if (disableColor != 0) {
            backgroundDisableColor = disableColor;
        }

        final GradientDrawable normal = this.normalDrawable;
        // Only the normal drawable is recolored, so the view gets a single-state background here
        // without the press, disable, activate or select states.
        setDrawableColors(normal, backgroundColor, strokeColor);

        boolean ripple = this.useRipple;
        final View targetView = this.view;
        if (!ripple) {
            ViewCompat.setBackground(targetView, normal);
            return;
        }
        // The ripple color uses backgroundPressColor, which may have just been updated above.
        final ColorStateList rippleColor = ColorStateList.valueOf(backgroundPressColor);
        final RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, normal, null);
        ViewCompat.setBackground(targetView, rippleDrawable);
        if (this.rippleUseForeground && Build.VERSION.SDK_INT >= 23) {
            targetView.setForeground(rippleDrawable);
        }
    }

    /**
     * Changes the base color and rebuilds the whole background right away.
     */
    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updateBackground();
    }

    public final void updateBackground() {
        StateListDrawable states = new StateListDrawable();

        boolean ripple = this.useRipple;
        // A pressed state is added when a stroke press color is set, or when a background press
        // color is set and no ripple will show it, meaning the ripple is off or the background
        // color is 0. Example: useRipple true, backgroundColor 0xFF00FF00, backgroundPressColor
        // 0xFF0000FF and strokePressColor 0 skip this block and leave press feedback to the
        // ripple.
        if (((!ripple || (ripple && backgroundColor == 0)) && this.backgroundPressColor != 0) || this.strokePressColor != 0) {
            GradientDrawable pressD = this.pressDrawable;
            // The fill falls back to backgroundColor. The stroke falls back from the press color
            // to the select color and then to the normal stroke color.
            int bgPressColor = this.backgroundPressColor == 0 ? this.backgroundColor : this.backgroundPressColor;
            int strokeC = this.strokePressColor;
            if (strokeC == 0) {
                strokeC = this.strokeSelectColor;
                if (strokeC == 0) {
                    strokeC = this.strokeColor;
                }
            }
            setDrawableColors(pressD, bgPressColor, strokeC);
            // Added first, so a pressed view matches this entry before any enabled entry, because
            // StateListDrawable uses the first state set that matches.
            states.addState(new int[]{android.R.attr.state_pressed}, pressD);
        }

        GradientDrawable normalD = this.normalDrawable;
        setDrawableColors(normalD, this.backgroundColor, this.strokeColor);

        // The normal entry excludes selected or activated only when those states have their own
        // colors, so their later entries stay reachable. With neither, plain enabled catches every
        // enabled view.
        if ((this.backgroundSelectColor != 0 || this.strokeSelectColor != 0) && (this.backgroundActivateColor != 0 || this.strokeActivateColor != 0)) {
            states.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_selected, -android.R.attr.state_activated}, normalD);
        } else if (this.backgroundSelectColor != 0 || this.strokeSelectColor != 0) {
            states.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_selected}, normalD);
        } else if (this.backgroundActivateColor != 0 || this.strokeActivateColor != 0) {
            states.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_activated}, normalD);
        } else {
            states.addState(new int[]{android.R.attr.state_enabled}, normalD);
        }

        // Each optional state drawable below uses the normal background or stroke color in place
        // of whichever of its own two colors is 0.
        int bgDisableColor = this.backgroundDisableColor;
        if (bgDisableColor != 0 || this.strokeDisableColor != 0) {
            GradientDrawable disableD = this.disableDrawable;
            if (bgDisableColor == 0) bgDisableColor = this.backgroundColor;
            int strokeDis = this.strokeDisableColor;
            if (strokeDis == 0) strokeDis = this.strokeColor;
            setDrawableColors(disableD, bgDisableColor, strokeDis);
            // A disabled view fails the enabled-only normal entry and stops here, before the
            // activated and selected entries below.
            states.addState(new int[]{-android.R.attr.state_enabled}, disableD);
        }

        int bgActivateColor = this.backgroundActivateColor;
        if (bgActivateColor != 0 || this.strokeActivateColor != 0) {
            GradientDrawable activateD = this.activateDrawable;
            if (bgActivateColor == 0) bgActivateColor = this.backgroundColor;
            int strokeAct = this.strokeActivateColor;
            if (strokeAct == 0) strokeAct = this.strokeColor;
            setDrawableColors(activateD, bgActivateColor, strokeAct);
            // When both activate and select have colors, a view that is both activated and
            // selected shows the activate colors, because this entry comes first.
            states.addState(new int[]{android.R.attr.state_activated}, activateD);
        }

        int bgSelectColor = this.backgroundSelectColor;
        if (bgSelectColor != 0 || this.strokeSelectColor != 0) {
            GradientDrawable selectD = this.selectDrawable;
            if (bgSelectColor == 0) bgSelectColor = this.backgroundColor;
            int strokeSel = this.strokeSelectColor;
            if (strokeSel == 0) strokeSel = this.strokeColor;
            setDrawableColors(selectD, bgSelectColor, strokeSel);
            states.addState(new int[]{android.R.attr.state_selected}, selectD);
        }

        boolean rippleSer = this.useRipple;
        View view1 = this.view;
        if (rippleSer) {
            // With the ripple on, the state list becomes the content of a RippleDrawable colored
            // by backgroundPressColor. With it off, the state list is the background itself.
            final ColorStateList ripple1 = ColorStateList.valueOf(this.backgroundPressColor);
            final RippleDrawable ripple2 = new RippleDrawable(ripple1, states, null);
            ViewCompat.setBackground(view1, ripple2);
            if (this.rippleUseForeground && Build.VERSION.SDK_INT >= 23) {
                view1.setForeground(ripple2);
            }
        } else {
            ViewCompat.setBackground(view1, states);
        }

        // For a TextView with a text disable color, the text keeps its current default color when
        // enabled and switches to textDisableColor when disabled. Any other state colors in the
        // original list are dropped.
        if (view1 instanceof TextView && textDisableColor != 0) {
            final TextView textView = (TextView) view1;
            final ColorStateList originalTextColors = textView.getTextColors();
            final ColorStateList disabledStateColors = new ColorStateList(
                    new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}},
                    new int[]{originalTextColors.getDefaultColor(), this.textDisableColor}
            );
            textView.setTextColor(disabledStateColors);
        }
    }

    /**
     * Takes dp and stores pixels rounded to the nearest value: 5 dp at density 2.75 gives
     * (int)(13.75 + 0.5) = 14. The new value only shows if no per-corner radius is positive.
     */
    public final void setCornerRadius(int cornerRadius) {
        Resources resources = this.context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        this.cornerRadius =(int) (cornerRadius * displayMetrics.density + 0.5f);
        updateBackground();
    }

    public final void setDrawableColors(GradientDrawable drawable, int bgColor, int strokeColor) {
        Object result;
        drawable.setColor(bgColor);
        try {
            // Per-corner radii win as soon as any one of them is positive, and corners left at 0
            // then stay square instead of taking cornerRadius. Example: TL 12 with the rest 0
            // gives {12,12,0,0,0,0,0,0}.
            if (this.cornerRadiusTL <= 0 && this.cornerRadiusTR <= 0 && this.cornerRadiusBR <= 0 && this.cornerRadiusBL <= 0) {
                drawable.setCornerRadius(this.cornerRadius);
            } else {
                float[] radii = this.cornerRadii;
                radii[1] = radii[0] = (float) this.cornerRadiusTL;
                radii[3] = radii[2] = (float) this.cornerRadiusTR;
                radii[5] = radii[4] = (float) this.cornerRadiusBR;
                radii[7] = radii[6] = (float) this.cornerRadiusBL;
                drawable.setCornerRadii(radii);
            }
            drawable.setStroke(this.strokeWidth, strokeColor);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // A failure while shaping is captured as a result value instead of propagating, so one
            // bad drawable does not stop the rest of updateBackground.
            result = Intrinsics.createFailure(th);
        }
        Throwable exception = ResultHelper.exceptionOrNull(result);
        // A failure is reported with the view id in its message and otherwise ignored. The fill
        // color set before the try stays applied.
        if (exception != null) {
            StringBuilder sb = new StringBuilder("setDrawable: ");
            sb.append(this.view.getId());
            SystemUtils.reportCaughtException(new IllegalStateException(sb.toString(), exception));
        }
    }
}
