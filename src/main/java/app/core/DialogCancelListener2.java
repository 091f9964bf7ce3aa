/*
 * Dialog cancel handler whose action is picked by a type code set at construction; what the
 * payload must be depends on that code.
 */
package app.core;

import android.content.DialogInterface;

import com.tordevio.larkplayer.eventbus.PlayFileNotExistEvent;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
   public final int type;
   public final Object payload;

   public DialogCancelListener2(int type, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Type 0 expects a one-argument callback and passes it false. Any other type expects a
      // PlayFileNotExistEvent, and a payload of the wrong class fails the cast with
      // ClassCastException.
      switch (this.type) {
         case 0:
            {
               OneArgFunction callback = (OneArgFunction) this.payload;
               callback.invoke(Boolean.FALSE);
               return;
            }
         default:
            {
               PlayFileNotExistEvent event = (PlayFileNotExistEvent) this.payload;
               BaseVideoPlayerFragment.Companion companion = BaseVideoPlayerFragment.Companion;
               // Each cancel stores the missing file's URL and adds one to the missing-file count.
               PlaybackManager2.setMissingFileUrl(event.getUrl());
               PlaybackManager2.setMissingFileCount(PlaybackManager2.getMissingFileCount() + 1);
               return;
            }
      }
   }
}
