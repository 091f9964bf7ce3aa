package app.core;

import android.view.View;
import android.widget.EditText;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * A feedback form row where the user types the field's value; the text goes into the item as it
 * changes.
 */
public final class InputViewHolder extends IssueViewHolder {
    public final EditText input;

    public InputViewHolder(View view) {
        super(view);
        this.input = view.findViewById(R.id.input);
        this.input.addTextChangedListener(new MultiTextWatcher(1, this));
    }

    public final EditText getInput() {
        return this.input;
    }
}
