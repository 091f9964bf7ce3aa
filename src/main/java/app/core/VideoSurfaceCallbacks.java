/*
 * Links Android surface and texture lifecycles to an ExoPlayer through ExoPlayerImplAccess. When a
 * texture becomes available, it is wrapped in a new Surface, installed as the video output and
 * recorded as the owned surface. When the texture is destroyed, the output is cleared and a size
 * of 0 by 0 is reported. SurfaceHolder callbacks change the output only when
 * isSurfaceHolderSurfaceVideoOutput holds for the player, but size changes are reported either
 * way.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImplAccess;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Passes surface, texture and host pause or resume callbacks on to the owning player.
 */
public final class VideoSurfaceCallbacks implements VideoRendererEventListener, AudioRendererEventListener, OutputEventListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener, PlaybackHostListener {
   public final ExoPlayer owner;

   public VideoSurfaceCallbacks(ExoPlayer owner) {
      this.owner = owner;
   }

   public final void onHostPause() {
      this.owner.setPlayWhenReady(false);
   }

   public final void onHostResume() {
      this.owner.setPlayWhenReady(true);
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      ExoPlayer player = this.owner;
      // Each texture that becomes available gets its own new Surface wrapper.
      Surface surface = new Surface(texture);
      ExoPlayerImplAccess.setVideoOutputInternal(player, surface);
      ExoPlayerImplAccess.setOwnedSurface(player, surface);
      ExoPlayerImplAccess.maybeNotifySurfaceSizeChanged(player, width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      ExoPlayer player = this.owner;
      ExoPlayerImplAccess.setVideoOutputInternal(player, null);
      ExoPlayerImplAccess.maybeNotifySurfaceSizeChanged(player, 0, 0);
      // Returning true lets TextureView release the SurfaceTexture itself after this callback.
      return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      ExoPlayerImplAccess.maybeNotifySurfaceSizeChanged(this.owner, width, height);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      ExoPlayerImplAccess.maybeNotifySurfaceSizeChanged(this.owner, width, height);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      ExoPlayer player = this.owner;
      // Without that check, the holder's surface would replace an output that was set some other
      // way.
      if (ExoPlayerImplAccess.isSurfaceHolderSurfaceVideoOutput(player)) {
         ExoPlayerImplAccess.setVideoOutputInternal(player, holder.getSurface());
      }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      ExoPlayer player = this.owner;
      if (ExoPlayerImplAccess.isSurfaceHolderSurfaceVideoOutput(player)) {
         ExoPlayerImplAccess.setVideoOutputInternal(player, null);
      }

      // The zero size is reported even when the output was left unchanged.
      ExoPlayerImplAccess.maybeNotifySurfaceSizeChanged(player, 0, 0);
   }
}
