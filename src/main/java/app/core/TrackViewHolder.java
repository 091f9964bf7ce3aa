/*
 * List row holder for a track's artist text and cover image, both set after construction. The
 * fields start null and stay null until the setters run. The setters refuse null through
 * NullChecks, followed by throw null if that check returns.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public final class TrackViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public TextView artistView;
   public ImageView coverView;

   public TrackViewHolder(View view) {
      super(view);
   }

   @NotNull
   public final TextView getArtist() {
      return this.artistView;
   }

   @NotNull
   public final ImageView getCover() {
      return this.coverView;
   }

   public final void setArtist(@NotNull TextView view) {
      if(view != null) {
         this.artistView = view;
      } else {
         NullChecks.throwParameterIsNull("<set-?>");
         throw null;
      }
   }

   public final void setCover(@NotNull ImageView view) {
      if(view != null) {
         this.coverView = view;
      } else {
         NullChecks.throwParameterIsNull("<set-?>");
         throw null;
      }
   }
}
