package app.core;

import android.view.FrameMetrics;
import android.view.Window;

import app.core.co1;

/**
 * Forwards per-frame metrics to the collector, but only for the bits set in collector.F.
 */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
     public final co1 collector;

     public FrameMetricsListener(co1 tracker) {
          this.collector = tracker;
     }

     @Override 
     public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
          // Bit n always writes slot G[n]. The metric id read differs per bit, e.g. bit 1 reads 8
          // and bit 128 reads 0. Bit 64 is checked before bit 32.
          if ((this.collector.F & 1) != 0) {
               co1.F(this.collector.G[0], frameMetrics.getMetric(8));
          }
          if ((this.collector.F & 2) != 0) {
               co1.F(this.collector.G[1], frameMetrics.getMetric(1));
          }
          if ((this.collector.F & 4) != 0) {
               co1.F(this.collector.G[2], frameMetrics.getMetric(3));
          }
          if ((this.collector.F & 8) != 0) {
               co1.F(this.collector.G[3], frameMetrics.getMetric(4));
          }
          if ((this.collector.F & 16) != 0) {
               co1.F(this.collector.G[4], frameMetrics.getMetric(5));
          }
          if ((this.collector.F & 64) != 0) {
               co1.F(this.collector.G[6], frameMetrics.getMetric(7));
          }
          if ((this.collector.F & 32) != 0) {
               co1.F(this.collector.G[5], frameMetrics.getMetric(6));
          }
          if ((this.collector.F & 128) != 0) {
               co1.F(this.collector.G[7], frameMetrics.getMetric(0));
          }
          if ((this.collector.F & 256) != 0) {
               co1.F(this.collector.G[8], frameMetrics.getMetric(2));
          }
     }
}
