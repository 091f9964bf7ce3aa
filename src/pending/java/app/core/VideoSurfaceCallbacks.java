package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

/**
 * Passes surface, texture and host pause or resume callbacks on to the owning SurfaceVideoPlayer.
 */
public final class VideoSurfaceCallbacks implements VideoEventListener, AudioEventListener, OutputEventListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener, PlaybackHostListener {
   public final SurfaceVideoPlayer owner;

   public VideoSurfaceCallbacks(SurfaceVideoPlayer owner) {
      this.owner = owner;
   }

   public final void onHostPause() {
      this.owner.handleHostPause();
   }

   public final void onHostResume() {
      this.owner.handleHostResume();
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      SurfaceVideoPlayer player = this.owner;
      Surface surface = new Surface(texture);
      player.setVideoSurface(surface);
      // The player keeps the Surface made here as ownedSurface, since this callback created it.
      player.ownedSurface = surface;
      player.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      SurfaceVideoPlayer player = this.owner;
      player.setVideoSurface((Surface)null);
      // A size of 0 by 0 reports that no surface is available.
      player.onSurfaceSizeChanged(0, 0);
      // Returning true lets the TextureView release the SurfaceTexture after this callback.
      return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      this.owner.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      this.owner.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      SurfaceVideoPlayer player = this.owner;
      // The holder's surface is attached only while the SurfaceHolder is the chosen output.
      if (player.surfaceHolderIsOutput) {
         player.setVideoSurface(holder.getSurface());
      }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      SurfaceVideoPlayer player = this.owner;
      if (player.surfaceHolderIsOutput) {
         player.setVideoSurface((Surface)null);
      }

      // The zero size is reported even when the holder was not the output.
      player.onSurfaceSizeChanged(0, 0);
   }
}
