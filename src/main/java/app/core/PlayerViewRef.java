package app.core;

import android.view.View;

/**
 * A view holder whose content comes with the view that the player draws into.
 */
public class PlayerViewRef extends ViewRef {
    public View playerView;
}
