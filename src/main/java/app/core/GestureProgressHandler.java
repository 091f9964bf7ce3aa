/*
 * Turns two-value callbacks into player actions, with the int type picking the action and deciding
 * what the owner object must be. Types 0 and 1 read the values as a seek bar fraction and a
 * from-user flag, and report a brightness or volume change through a PlayerControlPresenter owner.
 * Any other type reads them as horizontal and vertical offsets and pans the video inside a
 * VideoGestureLayout owner. After panning, the cover image is moved to the video frame's new
 * translation so the two stay aligned.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;
import com.alvatix.exoplayer.impl.BasePlayerView;

import java.lang.ref.Reference;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GestureProgressHandler extends Lambda<Object> implements TwoArgFunction {
   /**
    * Set at construction: 0 means brightness, 1 means volume, and any other value means panning.
    */
   public final int type;
   /**
    * Cast on each call to the type its branch needs, so an owner of the wrong type fails with
    * ClassCastException.
    */
   public final Object owner;

   public GestureProgressHandler(int type, Object owner) {
      // Arity 2 matches the two-argument invoke.
      super(2);
      this.type = type;
      this.owner = owner;
   }

   public final void seekBarDragged(float fraction, boolean fromUser) {
      int type = this.type;
      Object owner = this.owner;
      switch(type) {
      case 0:
         ((PlayerControlPresenter)owner).viewModel.getClass();
         // The fraction becomes a whole percent by truncation, e.g. 0.557 gives 55 and 1.0 gives
         // 100. The getClass() call before this throws if the presenter has no view model, even
         // though the report call itself is static.
         VideoPlayerViewModel.reportBrightnessChange((int)(fraction * 100), "seekbar_drag", fromUser);
         return;
      default:
         ((PlayerControlPresenter)owner).viewModel.getClass();
         VideoPlayerViewModel.reportVolumeChange((int)(fraction * 100), "seekbar_drag", fromUser);
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.type) {
      case 0:
         // first must be a Number and second a Boolean; a null second value fails on unboxing.
         this.seekBarDragged(((Number)first).floatValue(), (Boolean)second);
         return Unit.INSTANCE;
      case 1:
         this.seekBarDragged(((Number)first).floatValue(), (Boolean)second);
         return Unit.INSTANCE;
      default:
         float deltaX = ((Number)first).floatValue();
         float deltaY = ((Number)second).floatValue();
         VideoGestureLayout layout = (VideoGestureLayout)this.owner;
         GestureSeekController controller = layout.gestureBridge;
         VideoPlayerViewModel viewModel;
         // A locked screen swallows the gesture, so neither the video nor the cover moves.
         if (controller != null) {
            viewModel = controller.viewModel;
            if (viewModel != null && viewModel.isScreenLocked()) {
               return Unit.INSTANCE;
            }
         }

         controller = layout.gestureBridge;
         if (controller != null) {
            viewModel = controller.viewModel;
            if (viewModel != null) {
               // Without a holder the move is skipped, but the cover sync below still runs.
               ObjectHolder holder = viewModel.playerHolder;
               if (holder != null) {
                  ((BasePlayerView)holder.secondary).moveVideoBy(deltaX, deltaY);
               }

               // The cover is held through a Reference, so it may already be cleared and read as
               // null.
               Reference coverRef = viewModel.coverViewRef;
               ImageView cover;
               if (coverRef != null) {
                  cover = (ImageView)coverRef.get();
               } else {
                  cover = null;
               }

               holder = viewModel.playerHolder;
               if (holder != null) {
                  // The cover copies the frame's resulting translation rather than applying the
                  // deltas itself, so it ends up wherever the video actually ended up.
                  View videoFrame = ((BasePlayerView)holder.secondary).getVideoFrame();
                  if (videoFrame != null) {
                     if (cover != null) {
                        cover.setTranslationX(videoFrame.getTranslationX());
                     }

                     if (cover != null) {
                        cover.setTranslationY(videoFrame.getTranslationY());
                     }
                  }
               }
            }
         }

         return Unit.INSTANCE;
      }
   }
}
