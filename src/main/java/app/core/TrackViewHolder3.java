/*
 * A list row holder for a track choice that looks up its title text and check mark views once, by
 * the media3 UI ids exo_text and exo_check. Below API 26 it marks the row focusable explicitly, so
 * the row can take focus.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

public final class TrackViewHolder3 extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View checkView;

    public TrackViewHolder3(View view) {
        super(view);
        if (android.os.Build.VERSION.SDK_INT < 26) {
            view.setFocusable(true);
        }
        titleView = (TextView) view.findViewById(R.id.exo_text);
        checkView = view.findViewById(R.id.exo_check);
    }
}
