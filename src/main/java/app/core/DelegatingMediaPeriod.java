/*
 * Wraps a MediaPeriod that createPeriod obtains later from sourceProvider. Most calls forward
 * straight to the child and so require createPeriod to have run first. prepare and createPeriod
 * may arrive in either order: whichever comes second starts the child's preparation, with this
 * wrapper as the child's listener. Callbacks from the child are passed on to the outer callback
 * with this wrapper as their argument. A pending start position can override the prepare position
 * once, until selectTracks consumes it.
 */
package app.core;

/**
 * A {@link MediaPeriod} that delegates to a child period once it has been created.
 */
public final class DelegatingMediaPeriod implements MediaPeriod, PlayerListener {
   public final PeriodId mediaSourceInfo;
   public final androidx.media3.exoplayer.upstream.Allocator allocator;

   /**
    * Null until createPeriod runs; forwarding methods other than maybeThrowPrepareError, isLoading
    * and setSource dereference it directly and throw NullPointerException before then.
    */
   public MediaPeriod mediaPeriod;

   /**
    * Must be assigned from outside before createPeriod or releasePeriod is called.
    */
   public MediaSourceBase sourceProvider;
   /**
    * Stays null until prepare is called; createPeriod checks it to decide whether to prepare the
    * child at once.
    */
   public PlayerListener callback;
   public final long preparePositionUs;
   /**
    * Long.MIN_VALUE + 1 is the sentinel meaning no pending start; any other value replaces
    * preparePositionUs.
    */
   public long pendingStartUs;

   public DelegatingMediaPeriod(PeriodId mediaSourceInfo, androidx.media3.exoplayer.upstream.Allocator allocator, long preparePositionUs) {
      this.mediaSourceInfo = mediaSourceInfo;
      this.allocator = allocator;
      this.preparePositionUs = preparePositionUs;
      this.pendingStartUs = -9223372036854775807L;
   }

   @Override
   public final long getDuration() {
      PlaybackControl mediaPeriod = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return mediaPeriod.getDuration();
   }

   @Override
   public final void setHandler(MediaPeriod source) {
      // The outer callback receives this wrapper rather than the child, so listeners only ever see
      // the wrapper.
      PlayerListener callback = this.callback;
      int sdkInt = AndroidAudio.sdkInt;
      callback.setHandler(this);
   }

   @Override
   public final void setCallback(PlaybackControl loader) {
      MediaPeriod period = (MediaPeriod) loader;
      PlayerListener callback = this.callback;
      int sdkInt = AndroidAudio.sdkInt;
      callback.setCallback(this);
   }

   @Override
   public final void maybeThrowPrepareError() {
      MediaPeriod period = this.mediaPeriod;
      if (period != null) {
         period.maybeThrowPrepareError();
      } else {
         MediaSourceBase source = this.sourceProvider;
         if (source != null) {
            source.maybeThrowSourceInfoRefreshError();
         }
      }
   }

   @Override
   public final long seekToUs(long positionUs) {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return period.seekToUs(positionUs);
   }

   @Override
   public final long getAdjustedSeekPositionUs(long positionUs, androidx.media3.exoplayer.SeekParameters seekParameters) {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
   }

   @Override
   public final void prepare(PlayerListener callback, long positionUs) {
      this.callback = callback;
      MediaPeriod period = this.mediaPeriod;
      // If the child already exists, it is prepared now at the pending start, or at
      // preparePositionUs when none is set; otherwise createPeriod prepares it later.
      if (period != null) {
         period.prepare(this, ((this.pendingStartUs != -9223372036854775807L) ? this.pendingStartUs : this.preparePositionUs));
      }
   }

   @Override
   public final long readDiscontinuity() {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return period.readDiscontinuity();
   }

   @Override
   public final androidx.media3.exoplayer.source.TrackGroupArray getTrackGroups() {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return period.getTrackGroups();
   }

   @Override
   public final boolean isLoading() {
      PlaybackControl period = this.mediaPeriod;
      return period != null && period.isLoading();
   }

   @Override
   public final long getCurrentPosition() {
      PlaybackControl period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return period.getCurrentPosition();
   }

   @Override
   public final void discardBuffer(long positionUs, boolean toKeyframe) {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      period.discardBuffer(positionUs, toKeyframe);
   }

   @Override
   public final long selectTracks(TrackController[] trackControllers, boolean[] mayRetainStreamFlags, androidx.media3.exoplayer.source.SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
      // The pending start replaces positionUs only when the caller asks for the original prepare
      // position; e.g. prepare 0 with pending 5000000 turns a request of 0 into 5000000, but
      // leaves 2000000 alone.
      long pendingStart = this.pendingStartUs;
      if (pendingStart != -9223372036854775807L && positionUs == this.preparePositionUs) {
         positionUs = pendingStart;
      }

      // The pending start is cleared in every case, so it applies to the first selection only.
      this.pendingStartUs = -9223372036854775807L;
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      return period.selectTracks(trackControllers, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
   }

   @Override
   public final boolean setSource(ValueSnapshot2 advance) {
      PlaybackControl period = this.mediaPeriod;
      // Returns false while there is no child.
      return period != null && period.setSource(advance);
   }

   /**
    * Uses the same position choice as prepare, and prepares the new child only if prepare has
    * already stored a callback.
    */
   public final void createPeriod(PeriodId id) {
      long positionUs = this.pendingStartUs;
      if(positionUs == -9223372036854775807L) {
         positionUs = this.preparePositionUs;
      }

      this.mediaPeriod = this.sourceProvider.createPeriod(id, this.allocator, positionUs);
      if(this.callback != null) {
         this.mediaPeriod.prepare(this, positionUs);
      }

   }

   public final void releasePeriod() {
      if(this.mediaPeriod != null) {
         MediaSourceBase source = this.sourceProvider;
         // getClass() acts as a null check, so sourceProvider must be set before a created period
         // is released.
         source.getClass();
         source.releasePeriod(this.mediaPeriod);
      }

   }

   @Override
   public final void seekTo(long positionUs) {
      PlaybackControl period = this.mediaPeriod;
      int sdkInt = AndroidAudio.sdkInt;
      period.seekTo(positionUs);
   }
}
