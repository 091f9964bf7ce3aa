package app.core;

import android.view.View;

/**
 * Row actions of an audio row in a playlist, the playing queue (kind 0), a playlist (kind 1) or
 * search results (kind 2). Rows carry the tag of MediaTagViewHolder.
 */
public final class AudioPlaylistItemHolder extends MediaTagViewHolder {
    public final int kind;

    public AudioPlaylistItemHolder(int kind, View view) {
        super(view);
        this.kind = kind;
    }
}
