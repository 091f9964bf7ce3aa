/*
 * Runnable that applies one boolean to playback according to kind. Kind 0 enables or disables a
 * component of the connected service's controller. Kind 1 passes the flag to the controller's
 * updateMode. Any other kind toggles ExoPlayer skip-silence through a BindingHolder.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

public final class PlaybackToggleRunnable
  implements Runnable
{
  public final int kind;
  public final Object target;
  public final boolean flag;
  
  public PlaybackToggleRunnable(Object target, boolean flag, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }
  
  @Override
  public final void run()
  {
    int kind = this.kind;
    boolean flag = this.flag;
    Object target = this.target;
    switch(kind) {
      case 0: 
        {
          AbstractPlaybackService service = ((PlaybackServiceConnection) target).service;
          // With no service connected yet, kinds 0 and 1 do nothing.
          if (service != null) {
              service.getController().component.setEnabled(flag);
          }
          return;
        }
      case 1: 
        {
          AbstractPlaybackService service = ((PlaybackServiceConnection) target).service;
          if (service != null) {
              service.getController().updateMode(flag);
          }
          return;
        }
      // Any other kind expects a BindingHolder. Event 23 is sent only when skipping silence actually
      // changes, so repeating the same flag sends nothing.
      default: 
          BindingHolder bindingHolder = (BindingHolder) target;
          // Throws NullPointerException right here when the holder is null.
          bindingHolder.getClass();
          int i = AndroidAudio.sdkInt;
          // The holder's listener must be VideoSurfaceCallbacks, otherwise the cast throws
          // ClassCastException.
          androidx.media3.exoplayer.ExoPlayer player = ((VideoSurfaceCallbacks) bindingHolder.listener).owner;
          if (androidx.media3.exoplayer.ExoPlayerImplAccess.isSkipSilenceEnabled(player) != flag) {
              androidx.media3.exoplayer.ExoPlayerImplAccess.setSkipSilenceEnabled(player, flag);
              PlayerStateEvent event2 = new PlayerStateEvent(flag);
              androidx.media3.exoplayer.ExoPlayerImplAccess.sendEvent(player, 23, event2);
          }
          return;
        
    }
  }
}
