/*
 * Stores a trim path's start, end and offset values along with an index and a flag. createContent
 * passes this object and the layer to a new content object, and toString prints the three values.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * Immutable description of a trim path; drawing is done by a TrimPathContent created per layer.
 */
public final class TrimPathSpec implements ContentFactory2 {
   public final boolean multiple;
   public final ListQueryTask end;
   public final ListQueryTask offset;
   public final ListQueryTask start;
   public final int index;

   /**
    * The name argument is accepted but not stored.
    */
   public TrimPathSpec(String name, int index, ListQueryTask start, ListQueryTask end, ListQueryTask offset, boolean multiple) {
      this.index = index;
      this.start = start;
      this.end = end;
      this.offset = offset;
      this.multiple = multiple;
   }

   @Override
   public final ContentItem createContent(Callback4 drawable, LottieComposition composition, AnimationRegistry layer) {
      // The drawable and composition are unused, and each call builds a new content object.
      return new TrimPathContent(layer, this);
   }

   @Override
   public final String toString() {
      // The index and the flag are left out of the text.
      StringBuilder builder = new StringBuilder("Trim Path: {start: ");
      builder.append(this.start);
      builder.append(", end: ");
      builder.append(this.end);
      builder.append(", offset: ");
      builder.append(this.offset);
      builder.append("}");
      return builder.toString();
   }
}
