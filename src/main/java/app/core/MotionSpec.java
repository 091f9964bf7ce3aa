/*
 * Turns an animator resource into per-property animation data and rebuilds ObjectAnimators from it
 * for an extended floating action button. fromAttribute resolves a resource id from a styled
 * attribute. fromResource inflates it and flattens a set into its direct children. fromAnimators
 * stores each ObjectAnimator's value holders and an AnimationTiming under its property name.
 * createAnimator later pairs cloned holders with the stored timing, and both must exist for the
 * name or an IllegalArgumentException is thrown.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public final class MotionSpec {
   /**
    * Property name to AnimationTiming; the only map that equals, hashCode and toString consult.
    */
   public final androidx.collection.SimpleArrayMap timings;
   /**
    * Property name to the PropertyValuesHolder array read from the animator; its entries are
    * cloned before each use.
    */
   public final androidx.collection.SimpleArrayMap propertyValues;

   public MotionSpec() {
      this.timings = new androidx.collection.SimpleArrayMap();
      this.propertyValues = new androidx.collection.SimpleArrayMap();
   }

   public static MotionSpec fromAttribute(Context context, TypedArray attributes, int index) {
      // A missing attribute or a zero resource id yields null rather than an exception.
      if (attributes.hasValue(index)) {
         index = attributes.getResourceId(index, 0);
         if (index != 0) {
            return fromResource(context, index);
         }
      }

      return null;
   }

   public static MotionSpec fromResource(Context context, int id) {
      try {
         Object animator = AnimatorInflater.loadAnimator(context, id);
         Object animators;
         // Only the set's direct children are taken. A nested set then fails the ObjectAnimator
         // check in fromAnimators, and the catch below turns that into null.
         if (animator instanceof AnimatorSet) {
            animators = ((AnimatorSet)animator).getChildAnimations();
         } else {
            if (animator == null) {
               return null;
            }

            animators = new ArrayList();
            ((ArrayList)animators).add(animator);
         }

         return fromAnimators((ArrayList)animators);
      } catch (Exception e) {
         Integer.toHexString(id);
         return null;
      }
   }

   public static MotionSpec fromAnimators(ArrayList animators) {
      MotionSpec spec = new MotionSpec();

      // A property name that repeats overwrites the earlier entry in both maps, so the last
      // animator for a name wins.
      for(int i = 0; i < animators.size(); ++i) {
         Animator animator = (Animator)animators.get(i);
         if (!(animator instanceof ObjectAnimator)) {
            StringBuilder message = new StringBuilder();
            message.append("Animator must be an ObjectAnimator: ");
            message.append(animator);
            throw new IllegalArgumentException(message.toString());
         }

         ObjectAnimator objectAnimator = (ObjectAnimator)animator;
         spec.setPropertyValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
         String propertyName = objectAnimator.getPropertyName();
         long startDelay = objectAnimator.getStartDelay();
         long duration = objectAnimator.getDuration();
         TimeInterpolator interpolator = objectAnimator.getInterpolator();
         // Framework interpolators are swapped for the shared instances.
         if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
            // Interpolators that are none of the three framework kinds are kept unchanged; a null
            // one took the branch above.
            if (interpolator instanceof AccelerateInterpolator) {
               interpolator = Interpolators.ACCELERATE;
            } else if (interpolator instanceof DecelerateInterpolator) {
               interpolator = Interpolators.DECELERATE;
            }
         } else {
            interpolator = Interpolators.ACCELERATE_DECELERATE;
         }

         AnimationTiming timing = new AnimationTiming();
         // Defaults are written first, then replaced by the animator's own repeat count and mode.
         timing.repeatCount = 0;
         timing.repeatMode = 1;
         timing.delay = startDelay;
         timing.duration = duration;
         timing.interpolator = interpolator;
         timing.repeatCount = objectAnimator.getRepeatCount();
         timing.repeatMode = objectAnimator.getRepeatMode();
         spec.timings.put(propertyName, timing);
      }

      return spec;
   }

   public final ObjectAnimator createAnimator(String name, ExtendedFloatingActionButton button, Property property) {
      // The holders are cloned so the returned animator cannot alter the stored spec; the given
      // Property is then assigned as the animated property.
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(button, this.clonePropertyValues(name));
      animator.setProperty(property);
      this.getTiming(name).apply(animator);
      return animator;
   }

   public final PropertyValuesHolder[] clonePropertyValues(String name) {
      // Throws IllegalArgumentException when no holders are stored under the name.
      if (this.hasPropertyValues(name)) {
         PropertyValuesHolder[] values = (PropertyValuesHolder[])this.propertyValues.getOrDefault(name, (Object)null);
         PropertyValuesHolder[] copies = new PropertyValuesHolder[values.length];

         for(int i = 0; i < values.length; ++i) {
            copies[i] = values[i].clone();
         }

         return copies;
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MotionSpec)) {
         return false;
      } else {
         // Two specs with equal timings compare equal even if their value holders differ, which
         // matches hashCode.
         return this.timings.equals(((MotionSpec)other).timings);
      }
   }

   public final AnimationTiming getTiming(String name) {
      // An unknown name throws IllegalArgumentException instead of returning null.
      if (this.timings.getOrDefault(name, (Object)null) != null) {
         return (AnimationTiming)this.timings.getOrDefault(name, (Object)null);
      } else {
         throw new IllegalArgumentException();
      }
   }

   public final boolean hasPropertyValues(String name) {
      boolean present;
      if (this.propertyValues.getOrDefault(name, (Object)null) != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final void setPropertyValues(String name, PropertyValuesHolder[] values) {
      this.propertyValues.put(name, values);
   }

   @Override
   public final int hashCode() {
      return this.timings.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("\n");
      builder.append(MotionSpec.class.getName());
      builder.append('{');
      // The identity hash tells apart instances whose timings print the same.
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" timings: ");
      builder.append(this.timings);
      builder.append("}\n");
      return builder.toString();
   }
}
