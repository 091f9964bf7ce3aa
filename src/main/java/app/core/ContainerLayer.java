/*
 * Lottie layer that builds a ContentContainer from the layer model's shapes and passes drawing,
 * bounds and key-path resolution to it. Font and text providers come from this layer's model,
 * falling back to the parent layer's model.
 */
package app.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.LottieComposition;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Layer whose content is one group named "__container" of the layer model's shapes. Drawing,
 * bounds and key paths go to that group.
 */
public final class ContainerLayer extends AnimationRegistry {
   public final ContentContainer containerGroup;
   /**
    * Read only for the font and text provider fallbacks.
    */
   public final ParentLayer parentLayer;

   public ContainerLayer(LottieComposition composition, Callback4 callback, ParentLayer parentLayer, LayerModel layerModel) {
      super(callback, layerModel);
      this.parentLayer = parentLayer;
      ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.shapes, false);
      ContentContainer group = new ContentContainer(callback, this, shapeGroup, composition);
      this.containerGroup = group;
      // Both content lists are empty, so the group is set up with no sibling content before or
      // after it.
      group.setContents(Collections.emptyList(), Collections.emptyList());
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int alpha) {
      this.containerGroup.draw(canvas, matrix, alpha);
   }

   @Override
   public final void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
      super.getBounds(bounds, matrix, applyParents);
      // The group is measured against the inherited boundsMatrix, not the caller's matrix, and
      // only after the superclass call has run.
      this.containerGroup.getBounds(bounds, this.boundsMatrix, applyParents);
   }

   @Override
   public final FontProvider getFontProvider() {
      FontProvider own = this.layerModel.fontProvider;
      FontProvider provider = own;
      if (own == null) {
         // Falls back to the parent layer's model. The result is null when neither model has a
         // font provider.
         provider = this.parentLayer.layerModel.fontProvider;
      }

      return provider;
   }

   @Override
   public final TextProvider getTextProvider() {
      TextProvider own = this.layerModel.textProvider;
      TextProvider provider = own;
      if (own == null) {
         // Same fallback as for fonts: the result is null when neither model has a text provider.
         provider = this.parentLayer.layerModel.textProvider;
      }

      return provider;
   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      this.containerGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
   }
}
