package app.core;

import com.tordevio.larkvideo.video.player.subcontent.widget.GestureConstraintLayout;

/** A player panel whose content sits in a gesture layout; a click on it ends a scroll touch. */
public class GesturePanel {
    public GestureConstraintLayout layout;

    public GesturePanel(GestureConstraintLayout layout) {
        this.layout = layout;
    }
}
