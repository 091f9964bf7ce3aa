/*
 * RecyclerView view holder for a row of a PlayerControlView list. It looks up the main text, sub
 * text and icon views by id and sends clicks on the whole row to a ClickDispatcher4 that receives
 * this holder.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.R;

public final class TrackViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE;

    public final TextView mainText;
    public final TextView subText;
    public final ImageView icon;

    public final PlayerControlView playerControl;

    static {
      DEFAULT_TYPE = 0;
    }

    public TrackViewHolder2(PlayerControlView playerControl, View itemView) {
      super(itemView);
      this.playerControl = playerControl;
      // Below API 26 the row is made focusable explicitly; on later levels its focusability is
      // left as the layout sets it.
      if (AndroidAudio.SDK_INT < 26) {
        itemView.setFocusable(true);
      }
      // findViewById returns null when the row layout lacks an id, and the matching field then
      // stays null.
      mainText = itemView.findViewById(R.id.exo_main_text);
      subText = itemView.findViewById(R.id.exo_sub_text);
      icon = itemView.findViewById(R.id.exo_icon);
      itemView.setOnClickListener(new ClickDispatcher4(1, this));
    }
  }
