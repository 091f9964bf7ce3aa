/*
 * Keeps the styling state of one MaterialButton and builds its background as stacked shape
 * drawables: a fill-and-stroke layer and an overlay layer with transparent fill and a
 * surface-coloured stroke when elevated, inset by the inset fields and wrapped in a RippleDrawable
 * or followed by a mask layer. updateBackground reads the public fields at call time, so tint,
 * stroke, radius, insets and elevation must be assigned before it runs. getShapeDrawable and
 * getInnerLayer walk the layer layout that updateBackground builds, and the update methods either
 * patch those layers in place or rebuild them.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonAccess;
import com.google.android.material.color.MaterialColors;

public final class MaterialButtonHelper {

    public static final boolean rippleSupported;

    /**
     * True on API level 22 and below, where shape changes rebuild the whole background instead of
     * patching layers.
     */
    public static final boolean legacyApi;

    public final MaterialButton button;

    public ShapeAppearanceModel shapeModel;

    
    public int cornerRadius;

    public int cornerRadiusUnused;
    
    public int elevation;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public boolean elevated = false;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * Once set by applyBackgroundTint, updateInsets and the legacy branch of updateShapeAppearance
     * stop rebuilding the background.
     */
    public boolean backgroundTintSet = false;
    public boolean pressedState = false;
    public boolean checkedState;
    public boolean drawBackground = true;

    public Drawable rippleMask;

    /**
     * Outermost layered background from updateBackground: the RippleDrawable itself on the ripple
     * path, or the three-layer stack otherwise; null until the first build.
     */
    public LayerDrawable layerDrawable;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        rippleSupported = true;
        legacyApi = sdkInt <= 22;
    }
    
    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        button = materialButton;
        shapeModel = shapeAppearanceModel;
    }

    /**
     * Returns the mask layer in either layout: index 1 of the two-layer ripple (content, mask) or
     * index 2 of the three-layer stack; null with one layer or before a build.
     */
    public final ShapeAppearanceAware getInnerLayer() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (layerDrawable.getNumberOfLayers() > 2) {
                return (ShapeAppearanceAware) layerDrawable.getDrawable(2);
            } else {
                return (ShapeAppearanceAware) layerDrawable.getDrawable(1);
            }
        }
        return null;
    }

    /**
     * On the ripple path layer 0 is the InsetDrawable around the two-layer {overlay, fill} stack,
     * which is unwrapped first. inner=false picks index 1, the fill-and-stroke drawable;
     * inner=true picks index 0, the overlay.
     */
    public final Animation2 getShapeDrawable(boolean inner) {
        Drawable innerDrawable;
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (rippleSupported) {
                innerDrawable = (Drawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable();
                layerDrawable = (LayerDrawable) innerDrawable;
            } else {
                layerDrawable = this.layerDrawable;
            }
            innerDrawable = (Drawable) layerDrawable.getDrawable(!inner ? 1 : 0);
            return (Animation2) innerDrawable;
        }
        return null;
    }

    public final void applyBackgroundTint() {
        // Hands tinting to the button's support tint API and marks it so later inset or shape
        // changes do not rebuild the background over it.
        backgroundTintSet = true;
        MaterialButton button = this.button;
        button.setSupportBackgroundTintList(backgroundTint);
        button.setSupportBackgroundTintMode(tintMode);
    }

    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeModel = shapeAppearanceModel;
        // Rebuilds from scratch on legacy APIs; padding is captured first and reapplied after
        // updateBackground so the new background leaves it unchanged.
        if (legacyApi && !backgroundTintSet) {
            MaterialButton button = this.button;
            int paddingStart = ViewCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Otherwise each existing layer gets the new model; layers that are absent are skipped.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnerLayer() != null) {
            getInnerLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        MaterialButton button = this.button;
        int buttonStart = ViewCompat.getPaddingStart(button);
        int buttonTop = button.getPaddingTop();
        int buttonEnd = ViewCompat.getPaddingEnd(button);
        int buttonBottom = button.getPaddingBottom();
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        if (!backgroundTintSet) {
            updateBackground();
        }
        
        // Vertical padding shifts by the inset change so content keeps its place inside the inset
        // background, e.g. top padding 20 with insetTop 6 becoming 10 gives 20 + 10 - 6 = 24.
        ViewCompat.setPaddingRelative(button, buttonStart, (buttonTop + top) - oldTop, buttonEnd, (buttonBottom + bottom) - oldBottom);
    }

    public final void updateBackground() {
        Animation2 background = new Animation2(shapeModel);
        MaterialButton button = this.button;
        background.initElevationOverlay(button.getContext());
        DrawableCompat.setTintList(background, backgroundTint);

        PorterDuff.Mode tintList = tintMode;
        if (tintList != null) {
            DrawableCompat.setTintMode(background, tintList);
        }
        float radius = cornerRadius; 
        ColorStateList stroke = strokeColor;
        background.setCornerRadius(radius);
        background.setStrokeColor(stroke);
        
        Animation2 ripple = new Animation2(shapeModel);
        // Overlay layer: tint 0 makes its fill fully transparent, so only its stroke shows, in
        // colorSurface when elevated and transparent otherwise.
        ripple.setTint(0);

        float radius2 = cornerRadius; 
        
        int color = 0;
        if (elevated) {
            color = MaterialColors.getColor(button, R.attr.colorSurface);
        }

        ripple.setCornerRadius(radius2);
        ripple.setStrokeColor(ColorStateList.valueOf(color));
        
        Drawable shapeDrawable;
        Animation2 mask;
        
        if (rippleSupported) {
            mask = new Animation2(shapeModel);
            rippleMask = mask;
            // The mask is tinted opaque white (-1), so the ripple covers its whole shape.
            DrawableCompat.setTint(mask, -1);
            ColorStateList sanitized = JsonStore.sanitize(rippleColor);

            Drawable[] layers = {ripple, background};
            
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            
            int inL = insetLeft;
            int inT = insetTop;
            int inR = insetRight;
            int inB = insetBottom;
            
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, inL, inT, inR, inB);
            RippleDrawable rippleDrawable = new RippleDrawable(sanitized, insetDrawable, rippleMask);
            shapeDrawable = rippleDrawable;
            // the ripple itself is the outer layer drawable
            this.layerDrawable = rippleDrawable;
            
        } else {
            ShapeAppearanceModel model = shapeModel;
            rippleMask = new MaskShapeDrawable(model);
            DrawableCompat.setTintList(rippleMask, JsonStore.sanitize(rippleColor));

            Drawable[] layers = {ripple, background, rippleMask};
            
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            this.layerDrawable = layerDrawable;
            
            int inL = insetLeft;
            int inT = insetTop;
            int inR = insetRight;
            int inB = insetBottom;
            
            shapeDrawable = new InsetDrawable(layerDrawable, inL, inT, inR, inB);
        }

        // The new layerDrawable is already stored before this, so getShapeDrawable(false) below
        // resolves the fresh fill layer to receive elevation and the button's current drawable
        // state.
        MaterialButtonAccess.setInternalBackground(button, shapeDrawable);

        mask = getShapeDrawable(false);
        if (mask != null) {
            mask.setElevation(elevation);
            mask.setState(button.getDrawableState());
        }
    }

    /**
     * Note the argument order (height, width). With insets 4 on every side, width 200 and height
     * 48 give mask bounds (4, 4, 196, 44).
     */
    public final void updateMaskBounds(int height, int width) {
        Drawable drawable = this.rippleMask;
        if (drawable != null) {
            drawable.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
        }
    }
    
    /**
     * Reapplies corner radius and strokes to the existing layers without rebuilding; the overlay
     * is only touched when the fill layer exists.
     */
    public final void updateColors() {
        Animation2 shapeDrawable = getShapeDrawable(false);
        Animation2 innerDrawable = getShapeDrawable(true);

        if (shapeDrawable != null) {
            float radius = cornerRadius;
            ColorStateList stroke = strokeColor;

            shapeDrawable.setCornerRadius(radius);
            shapeDrawable.setStrokeColor(stroke);

            if (innerDrawable != null) {
                float radius2 = cornerRadius;
                int color = elevated ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;

                innerDrawable.setCornerRadius(radius2);
                innerDrawable.setStrokeColor(ColorStateList.valueOf(color));
            }
        }
    }
}
