package app.core;

import androidx.lifecycle.Observer;

/**
 * Observer of the player's media: each new value rebinds the cover carousel.
 */
public final class ControllerObserver implements Observer<Object> {
    public final AudioCarouselController controller;

    public ControllerObserver(AudioCarouselController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Object value) {
        this.controller.refreshMedia(PlaybackManager2.getCurrentMedia());
    }
}
