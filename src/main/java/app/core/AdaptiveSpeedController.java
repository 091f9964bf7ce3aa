/*
 * Picks a playback speed that steers a live stream's offset toward a target. applyConfiguration
 * and setLiveOffset both go through updateTargetOffset, which resets the tracked state whenever
 * the effective target changes. updateSpeed is then called repeatedly with the live offset and the
 * buffered duration. It keeps smoothed statistics of their difference and, at most once a second,
 * moves currentLiveOffsetUs and derives a speed from the remaining error. setIncrement pushes the
 * tracked offset further out and forces the next updateSpeed to recompute; every long field treats
 * -9223372036854775807L as unset.
 */
package app.core;

import android.os.SystemClock;

public final class AdaptiveSpeedController {
   /**
    * Dead zone for the speed: while the gap between the live offset and currentLiveOffsetUs is
    * below this many µs, updateSpeed returns exactly 1.0.
    */
   public final long thresholdUs;
   public final long increment;
   /**
    * Weight given to the previous value in both moving averages; the new sample gets 1 −
    * smoothingWeight.
    */
   public final float smoothingWeight;
   /**
    * Configured target, written only by applyConfiguration; while it is unset updateSpeed always
    * returns 1.0.
    */
   public long targetLiveOffsetUs;
   /**
    * Target from setLiveOffset; when set it replaces the configured target and skips the min/max
    * limits.
    */
   public long targetOverrideUs;
   public long minLiveOffset;
   public long maxLiveOffset;
   public float minSpeed;
   public float maxSpeed;
   public float currentSpeed;
   /**
    * elapsedRealtime of the last speed computation; unset lets the next updateSpeed compute
    * immediately.
    */
   public long lastSpeedUpdateMs;
   /**
    * Effective target last applied by updateTargetOffset, used to detect changes and as a floor
    * when the offset is lowered.
    */
   public long lastTargetOffsetUs;
   public long currentLiveOffsetUs;
   public long smoothedOffsetUs;
   public long offsetDeviationUs;

   public AdaptiveSpeedController(long thresholdUs, long increment, float smoothingWeight) {
      this.thresholdUs = thresholdUs;
      this.increment = increment;
      this.smoothingWeight = smoothingWeight;
      this.targetLiveOffsetUs = -9223372036854775807L;
      this.targetOverrideUs = -9223372036854775807L;
      this.minLiveOffset = -9223372036854775807L;
      this.maxLiveOffset = -9223372036854775807L;
      this.minSpeed = 0.97F;
      this.maxSpeed = 1.03F;
      this.currentSpeed = 1.0F;
      this.lastSpeedUpdateMs = -9223372036854775807L;
      this.lastTargetOffsetUs = -9223372036854775807L;
      this.currentLiveOffsetUs = -9223372036854775807L;
      this.smoothedOffsetUs = -9223372036854775807L;
      this.offsetDeviationUs = -9223372036854775807L;
   }

   public final float updateSpeed(long liveOffsetUs, long bufferedUs) {
      if (this.targetLiveOffsetUs == -9223372036854775807L) {
         return 1.0F;
      }

      // Each sample is the live offset minus what is already buffered.
      long sampleUs = liveOffsetUs - bufferedUs;
      if (this.smoothedOffsetUs == -9223372036854775807L) {
         this.smoothedOffsetUs = sampleUs;
         this.offsetDeviationUs = 0L;
      } else {
         // Taking the max with the sample makes the average jump up at once to a larger sample but
         // sink only gradually toward a smaller one.
         this.smoothedOffsetUs =
            Math.max(sampleUs, (long)((float)this.smoothedOffsetUs * this.smoothingWeight + (float)sampleUs * (1.0F - this.smoothingWeight)));
         long deviationUs = Math.abs(sampleUs - this.smoothedOffsetUs);
         this.offsetDeviationUs =
            (long)((float)this.offsetDeviationUs * this.smoothingWeight + (float)deviationUs * (1.0F - this.smoothingWeight));
      }

      // Speed is recomputed at most once per 1000 ms; between runs the smoothing above still takes
      // in every sample.
      if (this.lastSpeedUpdateMs != -9223372036854775807L
         && SystemClock.elapsedRealtime() - this.lastSpeedUpdateMs < 1000L) {
         return this.currentSpeed;
      } else {
         this.lastSpeedUpdateMs = SystemClock.elapsedRealtime();
         // Margin of three average deviations above the smoothed sample, e.g. smoothed 2,000,000
         // and deviation 100,000 give 2,300,000.
         long safeOffsetUs = this.smoothedOffsetUs + this.offsetDeviationUs * 3L;
         // When the tracked offset sits above the safe one it is lowered, but never below
         // safeOffsetUs or lastTargetOffsetUs, and by no more than (currentSpeed − 1 + maxSpeed −
         // 1) × oneSecondUs; at speed 1.0 and max 1.03 that is 0.03 × oneSecondUs.
         if (this.currentLiveOffsetUs > safeOffsetUs) {
            long oneSecondUs = AndroidAudio.toMicros(1000L);
            long adjustmentUs = (long)((this.currentSpeed - 1.0F) * (float)oneSecondUs)
               + (long)((this.maxSpeed - 1.0F) * (float)oneSecondUs);
            long[] candidates = new long[]{
               safeOffsetUs, this.lastTargetOffsetUs, this.currentLiveOffsetUs - adjustmentUs
            };
            int index = 1;
            long maxUs;

            for (maxUs = candidates[0]; index < 3; index++) {
               long candidate = candidates[index];
               if (candidate > maxUs) {
                  maxUs = candidate;
               }
            }

            this.currentLiveOffsetUs = maxUs;
         } else {
            // Otherwise the candidate is the live offset less the lead that the current speed-up
            // accounts for at 1e-7 per µs (speed 1.02 subtracts 200,000), passed to
            // AndroidAudio.constrain with the current and safe offsets, then capped at
            // maxLiveOffset.
            this.currentLiveOffsetUs = AndroidAudio.constrain(
               liveOffsetUs - (long)(Math.max(0.0F, this.currentSpeed - 1.0F) / 1.0E-7F),
               this.currentLiveOffsetUs,
               safeOffsetUs
            );
            if (this.maxLiveOffset != -9223372036854775807L
               && this.currentLiveOffsetUs > this.maxLiveOffset) {
               this.currentLiveOffsetUs = this.maxLiveOffset;
            }
         }

         // A positive error (live offset above the tracked one) speeds playback up: 2,500,000
         // against 2,300,000 gives 1 + 1e-7 × 200,000 = 1.02, while an error of 500,000 gives 1.05
         // before AndroidAudio.clamp with minSpeed and maxSpeed.
         long errorUs = liveOffsetUs - this.currentLiveOffsetUs;
         if (Math.abs(errorUs) < this.thresholdUs) {
            this.currentSpeed = 1.0F;
         } else {
            this.currentSpeed =
               AndroidAudio.clamp(1.0F + 1.0E-7F * (float)errorUs, this.minSpeed, this.maxSpeed);
         }

         return this.currentSpeed;
      }
   }

   public final long getCurrentLiveOffset() {
      return this.currentLiveOffsetUs;
   }

   /**
    * Acts only once a tracked offset exists; clearing lastSpeedUpdateMs makes the next updateSpeed
    * skip the one-second wait.
    */
   public final void setIncrement() {
      if (this.currentLiveOffsetUs != -9223372036854775807L) {
         this.currentLiveOffsetUs += this.increment;
         if (this.maxLiveOffset != -9223372036854775807L
            && this.currentLiveOffsetUs > this.maxLiveOffset) {
            this.currentLiveOffsetUs = this.maxLiveOffset;
         }

         this.lastSpeedUpdateMs = -9223372036854775807L;
      }
   }

   public final void applyConfiguration(PlaybackTimingConfig config) {
      this.targetLiveOffsetUs = AndroidAudio.toMicros(config.startPositionUs);
      this.minLiveOffset = AndroidAudio.toMicros(config.endPositionUs);
      this.maxLiveOffset = AndroidAudio.toMicros(config.fadeDurationUs);
      // The config value -3.4028235E38F is treated as unset and falls back to the default 0.97 or
      // 1.03.
      this.minSpeed = config.playbackSpeed == -3.4028235E38F
         ? 0.97F
         : config.playbackSpeed;
      this.maxSpeed = config.volumeScale == -3.4028235E38F
         ? 1.03F
         : config.volumeScale;
      // A speed range fixed at exactly 1.0 turns control off by clearing the configured target.
      if (this.minSpeed == 1.0F && this.maxSpeed == 1.0F) {
         this.targetLiveOffsetUs = -9223372036854775807L;
      }

      this.updateTargetOffset();
   }

   public final void setLiveOffset(long overrideUs) {
      this.targetOverrideUs = overrideUs;
      this.updateTargetOffset();
   }

   public final void updateTargetOffset() {
      long targetUs;
      if (this.targetLiveOffsetUs != -9223372036854775807L) {
         // A set override wins unclamped; otherwise the configured target is raised to
         // minLiveOffset and lowered to maxLiveOffset where those are set.
         targetUs = this.targetOverrideUs;
         if (targetUs == -9223372036854775807L) {
            targetUs = this.targetLiveOffsetUs;
            if (this.minLiveOffset != -9223372036854775807L
               && this.targetLiveOffsetUs < this.minLiveOffset) {
               targetUs = this.minLiveOffset;
            }

            if (this.maxLiveOffset != -9223372036854775807L && targetUs > this.maxLiveOffset) {
               targetUs = this.maxLiveOffset;
            }
         }
      } else {
         targetUs = -9223372036854775807L;
      }

      // Only a changed target resets state: the tracked offset jumps to it and smoothing and the
      // rate limit restart, so reapplying the same configuration keeps the accumulated averages.
      if (this.lastTargetOffsetUs != targetUs) {
         this.lastTargetOffsetUs = targetUs;
         this.currentLiveOffsetUs = targetUs;
         this.smoothedOffsetUs = -9223372036854775807L;
         this.offsetDeviationUs = -9223372036854775807L;
         this.lastSpeedUpdateMs = -9223372036854775807L;
      }
   }
}
