/*
 * Declares a float range with start and end values, membership and beyond-range tests, an
 * emptiness test and a Keyframe2 iterator.
 */
package app.core;

public interface FloatSequence {
   boolean containsFloat(float value);

   float getEnd();

   Keyframe2 iterator();

   boolean isBeyond(float value);

   boolean isEmpty();

   float getStart();
}
