/*
 * Supplies one cached Path built from a keyframed shape animation. The path is drawn even-odd and
 * cut by any trim-path contents that come before it. setContents wires in the trims and shape
 * modifiers. The shape animation and every trim call release() on change, which drops the cache
 * and asks the drawable to redraw. The next getPath then rebuilds the path.
 */
package app.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathProvider, Releasable2 {
   public final boolean hidden;
   public final Callback4 drawable;
   public final ShapeAnimation shapeAnimation;
   public final Path path = new Path();
   public final TrimPathCollection trimPath = new TrimPathCollection(0);
   public boolean pathValid;

   public PathContent(Callback4 drawable, AnimationRegistry registry, ShapePathContent shapePath) {
      this.hidden = shapePath.hidden;
      this.drawable = drawable;
      this.shapeAnimation = new ShapeAnimation((List) shapePath.shapeModifier.keyframes);
      registry.addAnimation(this.shapeAnimation);
      this.shapeAnimation.addListener(this);
   }

   @Override
   public final void release() {
      // Marks the cache stale. getPath rebuilds the path lazily on the next draw instead of here.
      this.pathValid = false;
      this.drawable.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      List modifiers = null;

      // Only trims of type 1 join this path's trim collection, and a trim that joins skips the
      // modifier check. Shape modifiers are gathered in order, and the list stays null when there
      // are none.
      for(int index = 0; index < contentsBefore.size(); ++index) {
         ContentItem content = (ContentItem)contentsBefore.get(index);
         if (content instanceof TrimPathContent) {
            TrimPathContent trim = (TrimPathContent)content;
            if (trim.getType() == 1) {
               this.trimPath.add(trim);
               trim.addListener(this);
               continue;
            }
         }

         if (content instanceof ShapeModifier) {
            if (modifiers == null) {
               modifiers = new ArrayList();
            }

            modifiers.add((ShapeModifier)content);
         }
      }

      this.shapeAnimation.modifiers = modifiers;
   }

   @Override
   public final Path getPath() {
      Path path = this.path;
      if (this.pathValid) {
         return path;
      } else {
         path.reset();
         // A hidden shape is cached as an empty path.
         if (this.hidden) {
            this.pathValid = true;
            return path;
         } else {
            Path animatedPath = (Path)this.shapeAnimation.getValue();
            // With no animated value yet, the empty path is returned without being marked valid,
            // so the next call tries again.
            if (animatedPath == null) {
               return path;
            } else {
               path.set(animatedPath);
               path.setFillType(Path.FillType.EVEN_ODD);
               // Trimming runs last, on the copy, so the animation's own path is never changed.
               this.trimPath.apply(path);
               this.pathValid = true;
               return path;
            }
         }
      }
   }
}
