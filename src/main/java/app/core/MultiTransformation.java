/*
 * Chains several Glide transformations into one: each output feeds the next, and the last result
 * is returned. Equality, hashing and the disk cache key all come from the ordered list. The same
 * transformations in another order therefore count as a different transformation.
 */
package app.core;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
   public final List transformations;

   public MultiTransformation(Transformation... transformations) {
      // An empty argument list is rejected; Arrays.asList keeps the caller's order in a fixed-size
      // list.
      if (transformations.length != 0) {
         this.transformations = Arrays.asList(transformations);
      } else {
         throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof MultiTransformation) {
         MultiTransformation that = (MultiTransformation)other;
         return this.transformations.equals(that.transformations);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.transformations.hashCode();
   }

   @Override
   public final Resource transform(Context context, Resource resource, int width, int height) {
      Resource previous = resource;
      Iterator iterator = this.transformations.iterator();

      while(iterator.hasNext()) {
         // With A then B, A's output is recycled once B returns a different resource, while the
         // caller's original resource is never recycled here.
         Resource transformed = ((Transformation)iterator.next()).transform(context, previous, width, height);
         // Intermediate results that are no longer referenced are released.
         if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
            previous.recycle();
         }

         previous = transformed;
      }

      return previous;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      // Each transformation adds to the digest in list order, so the key depends on the order.
      Iterator iterator = this.transformations.iterator();

      while(iterator.hasNext()) {
         ((Transformation)iterator.next()).updateDiskCacheKey(digest);
      }

   }
}
