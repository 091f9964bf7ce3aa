/*
 * Zero-argument tap handler for a VideoGestureLayout that changes the player's lock mode, with
 * behavior chosen by kind. Kind 0 follows gestureBridge, its scroll tracker and presenter to the
 * control callback, treated as a BaseVideoPlayerFragment. There an open sub-content panel is
 * reset; otherwise lock mode follows the control root's visibility. Other kinds set lock mode 1
 * unless the screen is already locked, and invoke runs handle and returns Unit.
 */
package app.core;

import kotlin.Unit;

import android.view.View;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;
import kotlin.jvm.internal.Lambda;

public final class GestureTapAction extends Lambda implements NoArgFunction {
   public final int kind;
   public final VideoGestureLayout layout;

   public GestureTapAction(VideoGestureLayout layout, int kind) {
      super(0);
      this.kind = kind;
      this.layout = layout;
   }

   public final void handle() {
      int locked = 1;
      VideoGestureLayout layout = this.layout;
      switch(this.kind) {
      case 0:
         // Any missing link in the bridge, tracker or callback chain ends the tap silently.
         if(layout.gestureBridge != null) {
            GestureSeekController bridge = layout.gestureBridge;
            if(bridge != null) {
               PlayerControlListener2 tracker = bridge.scrollTracker;
               if(tracker != null) {
                  ControlCallback controlCallback = tracker.presenter.controlCallback;
                  if(controlCallback != null) {
                     // The cast throws ClassCastException if the control callback is some other
                     // type.
                     BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)controlCallback;
                     OptionPanelController panelManager = fragment.videoSubContentPanelManager;
                     // A missing panel manager is reported through throwUninitialized; throw null
                     // keeps the branch from falling through.
                     if(panelManager == null) {
                        NullChecks.throwUninitialized("videoSubContentPanelManager");
                        throw null;
                     }

                     if(panelManager.isPanelShowing()) {
                        OptionPanelController activeManager = fragment.videoSubContentPanelManager;
                        if(activeManager == null) {
                           NullChecks.throwUninitialized("videoSubContentPanelManager");
                           throw null;
                        }

                        activeManager.resetPlayerState();
                     } else {
                        PlayerControlPresenter control = fragment.getVideoPlayerControl();
                        View operationView = control.binding.rootLayout;
                        NullChecks.checkNotNullExpression(operationView, "rootLayout");
                        // Visibility 0 is View.VISIBLE: a shown root layout gives mode 1, while
                        // INVISIBLE or GONE gives 0.
                        int mode = operationView.getVisibility() != 0 ? 0 : locked;
                        control.viewModel.setLockMode(mode);
                     }
                  }
               }
            }
         }

         return;
      default:
         GestureSeekController bridge = layout.gestureBridge;
         if(bridge != null) {
            VideoPlayerViewModel viewModel = bridge.viewModel;
            // A locked screen ignores the tap, so lock mode stays as it is.
            if(viewModel != null && viewModel.isScreenLocked()) {
               return;
            }
         }

         GestureSeekController currentBridge = layout.gestureBridge;
         if(currentBridge != null) {
            VideoPlayerViewModel viewModel = currentBridge.viewModel;
            if(viewModel != null) {
               viewModel.setLockMode(1);
            }
         }

         return;
      }
   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         handle();
         return result;
      default:
         handle();
         return result;
      }
   }
}
