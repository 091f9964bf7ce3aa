/*
 * Shared constant state for a shape drawable. It holds the shape model, stroke width, the fill,
 * stroke, ripple and tint color lists, tint mode, bounds, scale, translation, rotation, insets,
 * alpha and mirroring. newDrawable builds an Animation2 around this state and flags it as created
 * from state, and the copy constructor makes a new state from an existing one.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;

public class TintDrawableState extends Drawable.ConstantState {
   public ShapeAppearanceModel resources;
   public ElevationOverlayProvider shape;
   public float strokeWidth;
   public ColorStateList fillTint = null;
   public ColorStateList strokeTint = null;
   public ColorStateList rippleTint = null;
   public ColorStateList tint = null;
   public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
   public Rect bounds = null;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   /**
    * Alpha runs from 0 to 255; the default 255 is fully opaque.
    */
   public int alpha = 255;
   public float translationX = 0.0F;
   public float translationY = 0.0F;
   public float rotation = 0.0F;
   public int insetLeft = 0;
   public int insetTop = 0;
   public int insetRight = 0;
   public int insetBottom = 0;
   public boolean autoMirrored = false;
   public Paint.Style paintStyle;

   public TintDrawableState(ShapeAppearanceModel model) {
      this.paintStyle = Paint.Style.FILL_AND_STROKE;
      this.resources = model;
      // A new state starts with shape null and paint style FILL_AND_STROKE.
      this.shape = null;
   }

   @Override
   public final int getChangingConfigurations() {
      // Returning 0 declares no configuration changes that affect this state.
      return 0;
   }

   @Override
   public Drawable newDrawable() {
      Animation2 drawable = new Animation2(this);
      drawable.createdFromState = true;
      return drawable;
   }

   /**
    * Color lists, the shape model and shape are shared by reference with the source state. Only
    * bounds gets a new Rect, so changing one state's bounds leaves the other's alone; a null
    * source bounds stays null.
    */
   public TintDrawableState(TintDrawableState other) {
      this.paintStyle = Paint.Style.FILL_AND_STROKE;
      this.resources = other.resources;
      this.shape = other.shape;
      this.strokeWidth = other.strokeWidth;
      this.fillTint = other.fillTint;
      this.strokeTint = other.strokeTint;
      this.tintMode = other.tintMode;
      this.tint = other.tint;
      this.alpha = other.alpha;
      this.scaleX = other.scaleX;
      this.insetRight = other.insetRight;
      this.insetLeft = other.insetLeft;
      this.autoMirrored = other.autoMirrored;
      this.scaleY = other.scaleY;
      this.translationX = other.translationX;
      this.translationY = other.translationY;
      this.rotation = other.rotation;
      this.insetTop = other.insetTop;
      this.insetBottom = other.insetBottom;
      this.rippleTint = other.rippleTint;
      this.paintStyle = other.paintStyle;
      if (other.bounds != null) {
         this.bounds = new Rect(other.bounds);
      }

   }
}
