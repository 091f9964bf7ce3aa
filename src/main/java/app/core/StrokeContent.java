/*
 * Draws an animated Lottie stroke over one or more groups of paths. The constructor turns the
 * parsed opacity, width, dash and offset properties into keyframe animations, registers each with
 * the layer and listens to each one, so value changes invalidate the drawable through release.
 * setContents sorts sibling contents into path groups, each with an optional trim-path.
 * applyBounds and drawOnCanvas read the current animation values, configure the one shared stroke
 * paint and draw every group, trimming along path length where a trim is set. addValueCallback
 * lets callers override properties at runtime.
 */
package app.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.LottieProperty;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class StrokeContent implements Releasable2, CombinedInterface, CanvasLayer {
   /**
    * Null unless the layer has a blur effect or a blur-radius callback has been added.
    */
   public PathData blurAnimation;
   public final RectF bounds = new RectF();
   /**
    * Non-null only while a color filter callback is set.
    */
   public ColorArrayAnimation colorFilterAnimation;
   public final ArrayList dashAnimations;
   /**
    * Scratch array with one slot per dash animation, refilled on every draw.
    */
   public final float[] dashValues;
   public DropShadowAnimation dropShadowAnimation;
   public final PathData opacityAnimation;
   public final Keyframe3 widthAnimation;
   public final Keyframe3 offsetAnimation;
   /**
    * Filled by setContents; each group is a list of PathContent with an optional trim-path.
    */
   public final ArrayList pathGroups;
   public final PathMeasure pathMeasure;
   public final Path path;
   /**
    * Scratch path holding a single transformed segment while trimming.
    */
   public final Path tempPath;
   public final AnimationRegistry layer;
   public final Callback4 lottieDrawable;
   public final AlphaXferPaint strokePaint;
   /**
    * Radius applied on the previous frame, so the mask filter is replaced only when the radius
    * changes.
    */
   public float lastBlurRadius;

   /**
    * Every animation created here is registered with the layer and listened to by this object, so
    * any change reaches release and invalidates the drawable. dashOffset may be null, and
    * dashPattern may be empty.
    */
   public StrokeContent(Callback4 drawable, AnimationRegistry layer, Paint.Cap cap, Paint.Join join, float miterLimit, AnimatableProperty opacity, ListQueryTask width, List dashPattern, ListQueryTask dashOffset) {
      this.pathMeasure = new PathMeasure();
      this.path = new Path();
      this.tempPath = new Path();
      this.pathGroups = new ArrayList();
      this.strokePaint = new AlphaXferPaint(1);
      this.lastBlurRadius = 0.0F;
      this.lottieDrawable = drawable;
      this.layer = layer;
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeCap(cap);
      this.strokePaint.setStrokeJoin(join);
      this.strokePaint.setStrokeMiter(miterLimit);
      this.opacityAnimation = opacity.createAnimation();
      this.widthAnimation = (Keyframe3)width.createQuery();
      // A missing dash offset leaves offsetAnimation null, and drawing then uses phase 0.
      if (dashOffset == null) {
         this.offsetAnimation = null;
      } else {
         this.offsetAnimation = (Keyframe3)dashOffset.createQuery();
      }

      // Both containers get the same size, so dashValues[i] always holds the value of
      // dashAnimations[i].
      this.dashAnimations = new ArrayList(dashPattern.size());
      this.dashValues = new float[dashPattern.size()];

      int i;
      for(i = 0; i < dashPattern.size(); ++i) {
         this.dashAnimations.add(((ListQueryTask)dashPattern.get(i)).createQuery());
      }

      layer.addAnimation(this.opacityAnimation);
      layer.addAnimation(this.widthAnimation);

      for(i = 0; i < this.dashAnimations.size(); ++i) {
         layer.addAnimation((PathData)this.dashAnimations.get(i));
      }

      Keyframe3 offset = this.offsetAnimation;
      if (offset != null) {
         layer.addAnimation(offset);
      }

      this.opacityAnimation.addUpdateListener(this);
      this.widthAnimation.addUpdateListener(this);

      for(i = 0; i < dashPattern.size(); ++i) {
         ((PathData)this.dashAnimations.get(i)).addUpdateListener(this);
      }

      PathData offsetListener = this.offsetAnimation;
      if (offsetListener != null) {
         offsetListener.addUpdateListener(this);
      }

      // Blur is animated here only when the layer has a blur effect. addValueCallback can still add a
      // blur animation later.
      if (layer.getBlurEffect() != null) {
         (this.blurAnimation = ((ListQueryTask)layer.getBlurEffect().blurriness).createQuery()).addUpdateListener(this);
         layer.addAnimation(this.blurAnimation);
      }

      if (layer.getDropShadowEffect() != null) {
         // Created only when the layer has a drop shadow effect. Without it, the shadow callbacks
         // in addValueCallback are ignored.
         this.dropShadowAnimation = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
      }

   }

   @Override
   public final void release() {
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // contentsBefore must be an ArrayList, or this cast throws.
      ArrayList before = (ArrayList)contentsBefore;
      PathGroup group = null;
      TrimPathContent trimPathBefore = null;

      // Walking backwards, each match overwrites the previous one, so trimPathBefore ends up as
      // the first type-2 trim in the list. For [T1, T2] it is T1.
      for(int i = before.size() - 1; i >= 0; --i) {
         ContentItem content = (ContentItem)before.get(i);
         if (content instanceof TrimPathContent) {
            TrimPathContent trim = (TrimPathContent)content;
            if (trim.type == 2) {
               trimPathBefore = trim;
            }
         }
      }

      if (trimPathBefore != null) {
         trimPathBefore.addListener(this);
      }

      // Walking from the end, each path joins the current group, and each type-2 trim closes that
      // group and opens a new one, so a trim covers the paths listed before it. Example: [P1, T,
      // P2] yields a group of P2 with the outer trim, then a group of P1 with T. Paths are stored
      // in reverse order.
      for(int i = contentsAfter.size() - 1; i >= 0; --i) {
         ContentItem content = (ContentItem)contentsAfter.get(i);
         TrimPathContent trim;
         if (content instanceof TrimPathContent && (trim = (TrimPathContent)content).type == 2) {
            if (group != null) {
               this.pathGroups.add(group);
            }

            group = new PathGroup(trim);
            trim.addListener(this);
         } else if (content instanceof PathContent) {
            if (group == null) {
               group = new PathGroup(trimPathBefore);
            }

            group.paths.add((PathContent)content);
         }
      }

      if (group != null) {
         this.pathGroups.add(group);
      }

   }

   @Override
   public void addValueCallback(AttrResolver callback, Object property) {
      // Properties are matched by identity against the LottieProperty constants. Opacity and width
      // keep their existing animations and only take the callback.
      if (property == LottieProperty.OPACITY) {
         this.opacityAnimation.setValueCallback(callback);
      } else if (property == LottieProperty.STROKE_WIDTH) {
         this.widthAnimation.setValueCallback(callback);
      } else {
         ColorFilter colorFilterKey = LottieProperty.COLOR_FILTER;
         AnimationRegistry layer = this.layer;
         if (property == colorFilterKey) {
            ColorArrayAnimation current = this.colorFilterAnimation;
            if (current != null) {
               // The old filter animation leaves the layer before it is replaced or cleared, so
               // the layer never keeps a stale one.
               layer.removeAnimation(current);
            }

            if (callback == null) {
               this.colorFilterAnimation = null;
            } else {
               (this.colorFilterAnimation = new ColorArrayAnimation(callback, null)).addUpdateListener(this);
               layer.addAnimation(this.colorFilterAnimation);
            }
         } else if (property == LottieProperty.BLUR_RADIUS) {
            PathData blur = this.blurAnimation;
            if (blur != null) {
               blur.setValueCallback(callback);
            } else {
               (this.blurAnimation = new ColorArrayAnimation(callback, null)).addUpdateListener(this);
               layer.addAnimation(this.blurAnimation);
            }
         } else {
            Integer shadowColorKey = LottieProperty.DROP_SHADOW_COLOR;
            DropShadowAnimation shadow = this.dropShadowAnimation;
            if (property == shadowColorKey && shadow != null) {
               shadow.setColorCallback(callback);
            } else if (property == LottieProperty.DROP_SHADOW_OPACITY && shadow != null) {
               shadow.setOpacityCallback(callback);
            } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && shadow != null) {
               shadow.setDirectionCallback(callback);
            } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && shadow != null) {
               shadow.setDistanceCallback(callback);
            } else if (property == LottieProperty.DROP_SHADOW_RADIUS && shadow != null) {
               shadow.setRadiusCallback(callback);
            }
         }
      }

   }

   @Override
   public final void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // Bounds come from every group path in parent space. They grow by half the stroke width on
      // each side, because the stroke straddles the outline, and then by one more unit. Example: a
      // 10x10 path with width 4 gives 14x14, then 16x16.
      Path path = this.path;
      path.reset();

      for(int i = 0; i < this.pathGroups.size(); ++i) {
         PathGroup group = (PathGroup)this.pathGroups.get(i);

         for(int j = 0; j < group.paths.size(); ++j) {
            path.addPath(((PathContent)group.paths.get(j)).getPath(), parentMatrix);
         }
      }

      RectF bounds = this.bounds;
      path.computeBounds(bounds, false);
      float width = this.widthAnimation.getFloatValue();
      float left = bounds.left;
      float halfWidth = width / 2.0F;
      bounds.set(left - halfWidth, bounds.top - halfWidth, bounds.right + halfWidth, bounds.bottom + halfWidth);
      outBounds.set(bounds);
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      FloatLerp.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public void drawOnCanvas(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // Nothing is drawn when the matrix collapses one of the axes
      float[] points = (float[])TypeTokens.POINTS.get();
      points[0] = 0.0F;
      points[1] = 0.0F;
      points[2] = 37394.73F;
      points[3] = 39575.234F;
      parentMatrix.mapPoints(points);
      // Equal x or equal y after mapping means the two distinct points were flattened onto one
      // line.
      if (points[0] != points[2] && points[1] != points[3]) {
         IntegerAnimation opacity = (IntegerAnimation)this.opacityAnimation;
         // Opacity is a percentage that scales the parent alpha. For example, parentAlpha 255 with
         // opacity 50 gives 127.
         int alpha = (int)(parentAlpha / 255.0F * opacity.getIntValue(opacity.keyframeList.getCurrentKeyframe(), opacity.getProgress()) / 100.0F * 255.0F);
         PointF emptyPoint = FloatLerp.tempPoint;
         int clampedAlpha = Math.max(0, Math.min(255, alpha));
         AlphaXferPaint paint = this.strokePaint;
         paint.setAlpha(clampedAlpha);
         float width = this.widthAnimation.getFloatValue();
         // Stroke width follows the matrix scale, and a zero or negative result skips drawing
         // entirely.
         paint.setStrokeWidth(TypeTokens.getScale(parentMatrix) * width);
         if (paint.getStrokeWidth() <= 0.0F) {
            return;
         }

         ArrayList dashes = this.dashAnimations;
         if (!dashes.isEmpty()) {
            float scale = TypeTokens.getScale(parentMatrix);
            float[] dashValues = this.dashValues;

            for(int i = 0; i < dashes.size(); ++i) {
               float value = (Float)((PathData)dashes.get(i)).getValue();
               dashValues[i] = value;
               // Dash lengths and gaps must never be zero
               if (i % 2 == 0) {
                  if (value < 1.0F) {
                     dashValues[i] = 1.0F;
                  }
               } else if (value < 0.1F) {
                  dashValues[i] = 0.1F;
               }

               // Example: dash 0.5 and gap 0 are raised to 1 and 0.1, then at scale 2 become 2 and
               // 0.2.
               dashValues[i] *= scale;
            }

            PathData dashOffset = this.offsetAnimation;
            float phase = dashOffset == null ? 0.0F : ((Float)dashOffset.getValue()).floatValue() * scale;
            // A new DashPathEffect is built on each frame, with the phase scaled the same way as
            // the dashes.
            paint.setPathEffect(new DashPathEffect(dashValues, phase));
         }

         ColorArrayAnimation colorFilter = this.colorFilterAnimation;
         if (colorFilter != null) {
            paint.setColorFilter((ColorFilter)colorFilter.getValue());
         }

         PathData blur = this.blurAnimation;
         if (blur != null) {
            float radius = (Float)blur.getValue();
            // Radius 0 removes the blur. Otherwise the layer's cached filter is reused when its
            // radius matches, so strokes on one layer share a single BlurMaskFilter.
            if (radius == 0.0F) {
               paint.setMaskFilter(null);
            } else if (radius != this.lastBlurRadius) {
               AnimationRegistry layer = this.layer;
               BlurMaskFilter filter;
               if (layer.blurMaskFilterRadius == radius) {
                  filter = layer.blurMaskFilter;
               } else {
                  // The filter is built with half the animated radius; for example, 10 gives a
                  // blur of 5.
                  filter = layer.blurMaskFilter = new BlurMaskFilter(radius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                  layer.blurMaskFilterRadius = radius;
               }

               paint.setMaskFilter(filter);
            }

            // 0 is recorded too, so a nonzero radius after a removed blur always installs a filter
            // again.
            this.lastBlurRadius = radius;
         }

         DropShadowAnimation shadow = this.dropShadowAnimation;
         if (shadow != null) {
            shadow.applyTo(paint);
         }

         for(int i = 0; i < this.pathGroups.size(); ++i) {
            PathGroup group = (PathGroup)this.pathGroups.get(i);
            TrimPathContent trimPath = group.trimPath;
            Path path = this.path;
            ArrayList paths = group.paths;
            if (trimPath != null) {
               path.reset();

               // Paths were stored in reverse, so walking backwards restores their listed order.
               for(int j = paths.size() - 1; j >= 0; --j) {
                  path.addPath(((PathContent)paths.get(j)).getPath(), parentMatrix);
               }

               TrimPathContent trim = group.trimPath;
               // Start and end are percentages and the offset is in degrees; all three become
               // fractions of the whole path.
               float start = (Float)trim.start.getValue() / 100.0F;
               float end = (Float)trim.end.getValue() / 100.0F;
               float offsetValue = (Float)trim.offset.getValue() / 360.0F;
               // A trim that covers nearly the whole path draws the combined path directly,
               // without measuring.
               if (start < 0.01F && end > 0.99F) {
                  canvas.drawPath(path, paint);
               } else {
                  PathMeasure measure = this.pathMeasure;
                  measure.setPath(path, false);
                  // The total length sums every contour of the combined path.
                  float totalLength = measure.getLength();

                  while(measure.nextContour()) {
                     totalLength = measure.getLength() + totalLength;
                  }

                  // Example: total 200, start 10%, end 60% and offset 90 degrees give a range of
                  // 70 to 170.
                  float offsetLength = offsetValue * totalLength;
                  float startLength = start * totalLength + offsetLength;
                  // The cap of start plus total minus 1 keeps the drawn span shorter than one full
                  // loop.
                  float endLength = Math.min(end * totalLength + offsetLength, startLength + totalLength - 1.0F);
                  float currentLength = 0.0F;

                  // Each path is measured on its own, and currentLength is the distance at which
                  // it begins within the combined path.
                  for(int j = paths.size() - 1; j >= 0; --j) {
                     Path segment = this.tempPath;
                     segment.set(((PathContent)paths.get(j)).getPath());
                     segment.transform(parentMatrix);
                     measure.setPath(segment, false);
                     float length = measure.getLength();
                     float overflow;
                     // The trimmed range wraps past the end of the whole path
                     if (endLength > totalLength && (overflow = endLength - totalLength) < currentLength + length && currentLength < overflow) {
                        // Example: total 200, start 150 and end 250 give overflow 50. A first path
                        // of length 100 at 0 is drawn from 0 to 0.5 of its length, and a second
                        // path at 100 falls through to the range 0.5 to 1.
                        TypeTokens.applyTrim(segment, startLength > totalLength ? (startLength - totalLength) / length : 0.0F, Math.min(overflow / length, 1.0F), 0.0F);
                        canvas.drawPath(segment, paint);
                     } else {
                        float segmentEnd = currentLength + length;
                        // Paths lying wholly before the start or after the end are skipped.
                        if (!(segmentEnd < startLength) && !(currentLength > endLength)) {
                           // A path strictly inside the range is drawn whole. Otherwise its ends
                           // are cut to the range, expressed as fractions of its own length.
                           if (segmentEnd <= endLength && startLength < currentLength) {
                              canvas.drawPath(segment, paint);
                           } else {
                              TypeTokens.applyTrim(segment, startLength < currentLength ? 0.0F : (startLength - currentLength) / length, endLength > segmentEnd ? 1.0F : (endLength - currentLength) / length, 0.0F);
                              canvas.drawPath(segment, paint);
                           }
                        }
                     }

                     currentLength += length;
                  }
               }
            } else {
               path.reset();

               for(int j = paths.size() - 1; j >= 0; --j) {
                  path.addPath(((PathContent)paths.get(j)).getPath(), parentMatrix);
               }

               canvas.drawPath(path, paint);
            }
         }
      }
   }
}
