package app.core;

import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;


public final class VideoOptionsViewModel extends ResourceCache {
   public final ErrorHandler autoPlayData = new ErrorHandler();
   public final ErrorHandler autoPlayObserved;
   public final ErrorHandler optionData;
   public final ErrorHandler optionObserved;
   public final ErrorHandler muteData;
   public final ErrorHandler muteObserved;
   /** The player shows a private-folder video: the panel offers unlock instead of lock. */
   public boolean isVaultMode;
   public OpePanelDelegate controller;

   public VideoOptionsViewModel() {
      // Observed fields alias the same holders, so readers see every write.
      this.autoPlayObserved = this.autoPlayData;
      this.optionData = new ErrorHandler();
      this.optionObserved = this.optionData;
      this.muteData = new ErrorHandler();
      this.muteObserved = this.muteData;
   }

   public final void setAutoPlay(boolean autoPlay) {
      // Skips the write when Intrinsics.areEqual matches the new value to the current one, so a repeated value
      // causes no setValue call.
      if (!Intrinsics.areEqual(autoPlay, this.autoPlayObserved.getValue())) {
         this.autoPlayData.setValue(autoPlay);
      }

   }

   public final void setOptionInfo(VideoOptionInfo info) {
      this.optionData.setValue(info);
   }
}
