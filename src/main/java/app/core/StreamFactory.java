/*
 * A Lottie RoundedCorners shape model that also keeps its animatable radius in cache. It turns
 * into a RoundedCornersContent for the layer when the drawable builds its contents.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class StreamFactory extends RoundedCorners implements ContentModel {
   public final AnimatableValue cache;

   public StreamFactory(String name, AnimatableFloatValue cache) {
      super(name, cache);
      this.cache = cache;
   }

   @Override
   public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
      // The content is built from the drawable, the layer and this model; composition is not used.
      return new RoundedCornersContent(drawable, layer, this);
   }
}
