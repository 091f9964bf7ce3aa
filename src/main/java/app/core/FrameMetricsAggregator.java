/*
 * Collects frame-duration histograms for activity windows. Attaching an activity creates the
 * histogram slots allowed by enabledMask, registers the listener on the window and keeps a weak
 * reference to the activity. getSparseArrays hands over the current slots and starts a fresh set.
 * One static background HandlerThread, started on the first attach and shared by all instances,
 * delivers the frame callbacks.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FrameMetricsAggregator extends BoundedBufferFactory {
   /**
    * Nine slots, one per metric index; with enabledMask 1 only slot 0 is ever created.
    */
   public SparseIntArray[] frameArrays = new SparseIntArray[9];
   public final ArrayList observedActivities = new ArrayList();
   public static Handler handler = null;
   public static HandlerThread handlerThread = null;
   public final int enabledMask = 1;
   public final FrameMetricsListener listener;

   public FrameMetricsAggregator() {
      super(1);
      this.listener = new FrameMetricsListener(this);
   }

   // Adds one sample to the bucket of the duration rounded to whole milliseconds
   public static void addFrameDuration(SparseIntArray array, long duration) {
      if(array != null) {
         // For example, 16,600,000 ns gives (16,600,000 + 500,000) / 1,000,000 = 17 ms. Negative
         // durations are ignored, and a null array drops the sample.
         int bucket = (int)((500000L + duration) / 1000000L);
         if(duration >= 0L) {
            array.put(bucket, array.get(bucket) + 1);
         }
      }

   }

   @Override
   public final SparseIntArray[] getSparseArrays() {
      SparseIntArray[] arrays = this.frameArrays;
      // Slots in the new array stay null until the next onActivityAttached creates the enabled
      // ones again.
      this.frameArrays = new SparseIntArray[9];
      return arrays;
   }

   @Override
   public final void onActivityAttached(Activity activity) {
      // The thread and handler are created once and reused by every later attach, from any
      // instance.
      if(handlerThread == null) {
         HandlerThread thread = new HandlerThread("FrameMetricsAggregator");
         handlerThread = thread;
         thread.start();
         handler = new Handler(handlerThread.getLooper());
      }

      for(int i = 0; i <= 8; ++i) {
         SparseIntArray[] arrays = this.frameArrays;
         if(arrays[i] == null && (this.enabledMask & 1 << i) != 0) {
            arrays[i] = new SparseIntArray();
         }
      }

      activity.getWindow().addOnFrameMetricsAvailableListener(this.listener, handler);
      this.observedActivities.add(new WeakReference(activity));
   }
}
