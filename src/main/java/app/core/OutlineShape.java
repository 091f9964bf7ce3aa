/*
 * Chooses between clipping a view with the platform outline and leaving it to the clip-path
 * drawing in ViewHighlighter. The constructor installs a ShapeOutlineProvider that refers back to
 * this object. updateOutline measures the shape against maskBounds and checks whether it is a
 * plain round rect. If extendZeroCornerEdges is on, it also accepts shapes that have one side of
 * square corners and two equal rounded corners opposite. It stores the answer in hasClip and the
 * radius in outlineRadius, which the provider reads. It then turns outline clipping on or off and
 * invalidates to match.
 */
package app.core;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.DoNotInline;

import com.google.android.material.shape.RoundedCornerTreatment;

public final class OutlineShape extends ViewHighlighter {
   public boolean hasClip;
   public float outlineRadius;

   public OutlineShape(View view) {
      this.hasClip = false;
      this.outlineRadius = 0.0F;
      this.installOutlineProvider(view);
   }

   @DoNotInline
   private void installOutlineProvider(View view) {
      view.setOutlineProvider(new ShapeOutlineProvider(1, this));
   }

   @Override
   public final boolean needsClip() {
      // Outline clipping is used only when the shape qualified and forceClipping is off.
      return !this.hasClip || forceClipping;
   }

   @Override
   public final void updateOutline(View view) {
      ShapeAppearanceModel shape = this.shapeModel;
      float radius;
      // The radius defaults to the top-right corner's size and is replaced below when an edge is
      // extended.
      if (shape != null && this.maskBounds != null) {
         radius = shape.topRightCornerSize.measure(this.maskBounds);
      } else {
         radius = 0.0F;
      }

      this.outlineRadius = radius;
      boolean canUseOutline;
      if (!this.maskBounds.isEmpty() && (shape = this.shapeModel) != null && shape.isRoundRect(this.maskBounds)) {
         canUseOutline = true;
      } else if (!this.maskBounds.isEmpty() && (shape = this.shapeModel) != null && extendZeroCornerEdges && !shape.isRoundRect(this.maskBounds)) {
         shape = this.shapeModel;
         if (shape.topLeftCorner instanceof RoundedCornerTreatment
            && shape.topRightCorner instanceof RoundedCornerTreatment
            && shape.bottomLeftCorner instanceof RoundedCornerTreatment
            && shape.bottomRightCorner instanceof RoundedCornerTreatment) {
            float topLeft = shape.topLeftCornerSize.measure(this.maskBounds);
            float topRight = this.shapeModel.topRightCornerSize.measure(this.maskBounds);
            float bottomLeft = this.shapeModel.bottomLeftCornerSize.measure(this.maskBounds);
            float bottomRight = this.shapeModel.bottomRightCornerSize.measure(this.maskBounds);
            // when one side has square corners, push that edge out so the outline stays a round rect
            if (topLeft == 0.0F && bottomLeft == 0.0F && topRight == bottomRight) {
               RectF bounds = this.maskBounds;
               bounds.set(bounds.left - topRight, bounds.top, bounds.right, bounds.bottom);
               this.outlineRadius = topRight;
               canUseOutline = true;
            } else if (topLeft == 0.0F && topRight == 0.0F && bottomLeft == bottomRight) {
               RectF bounds = this.maskBounds;
               bounds.set(bounds.left, bounds.top - bottomLeft, bounds.right, bounds.bottom);
               this.outlineRadius = bottomLeft;
               canUseOutline = true;
            } else if (topRight == 0.0F && bottomRight == 0.0F && topLeft == bottomLeft) {
               RectF bounds = this.maskBounds;
               bounds.set(bounds.left, bounds.top, bounds.right + topLeft, bounds.bottom);
               this.outlineRadius = topLeft;
               canUseOutline = true;
            } else if (bottomLeft == 0.0F && bottomRight == 0.0F && topLeft == topRight) {
               RectF bounds = this.maskBounds;
               bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + topLeft);
               this.outlineRadius = topLeft;
               canUseOutline = true;
            } else {
               canUseOutline = false;
            }
         } else {
            canUseOutline = false;
         }
      } else {
         canUseOutline = false;
      }

      // The view clips to its outline only when this is true and forceClipping is off.
      this.hasClip = canUseOutline;
      view.setClipToOutline(!this.needsClip());
      // When another clip is needed, the whole view is redrawn. Otherwise only the outline is
      // refreshed.
      if (this.needsClip()) {
         view.invalidate();
      } else {
         view.invalidateOutline();
      }
   }
}
