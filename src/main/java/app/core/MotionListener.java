/*
 * Receives timestamped sensor sample arrays and can be told to clear its state.
 */
package app.core;

public interface MotionListener {
   void onSensorSample(long timestamp, float[] values);

   void reset();
}
