/*
 * Wraps one PlayerFragment reference in a final field set only at construction.
 */
package app.core;

import com.tordevio.v4.gui.fragment.PlayerFragment;

public final class PlayerFragmentHolder {

    public final PlayerFragment fragment;

    public PlayerFragmentHolder(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
