/*
 * Receives per-frame timing from a Window and passes chosen FrameMetrics durations to a shared
 * FrameMetricsAggregator. Each set bit 2^i in the aggregator's enabledMask sends one metric into
 * frameArrays[i], through the static addFrameDuration.
 */
package app.core;

import android.view.FrameMetrics;
import android.view.Window;

/**
 * Forwards per-frame metrics to the collector, but only for the bits set in collector.enabledMask.
 */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
     /**
      * The aggregator is shared: this listener reads its enabledMask and frameArrays on each frame
      * but never replaces them.
      */
     public final FrameMetricsAggregator collector;

     public FrameMetricsListener(FrameMetricsAggregator tracker) {
          this.collector = tracker;
     }

     @Override 
     public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
          // Bit 1 records metric 8, FrameMetrics.TOTAL_DURATION, into array 0. The other checks
          // pair bits with metrics differently, so array index and metric id never match.
          if ((this.collector.enabledMask & 1) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[0], frameMetrics.getMetric(8));
          }
          if ((this.collector.enabledMask & 2) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[1], frameMetrics.getMetric(1));
          }
          if ((this.collector.enabledMask & 4) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[2], frameMetrics.getMetric(3));
          }
          if ((this.collector.enabledMask & 8) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[3], frameMetrics.getMetric(4));
          }
          if ((this.collector.enabledMask & 16) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[4], frameMetrics.getMetric(5));
          }
          // Bit 64 is tested before bit 32, but each bit still goes to its own index: 64 to
          // frameArrays[6] and 32 to frameArrays[5]. The order of checks has no effect on the
          // result.
          if ((this.collector.enabledMask & 64) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[6], frameMetrics.getMetric(7));
          }
          if ((this.collector.enabledMask & 32) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[5], frameMetrics.getMetric(6));
          }
          if ((this.collector.enabledMask & 128) != 0) {
               // Bits 128 and 256 record metric 0, UNKNOWN_DELAY_DURATION, and metric 2,
               // ANIMATION_DURATION. Bits above 256 are never read.
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[7], frameMetrics.getMetric(0));
          }
          if ((this.collector.enabledMask & 256) != 0) {
               FrameMetricsAggregator.addFrameDuration(this.collector.frameArrays[8], frameMetrics.getMetric(2));
          }
     }
}
