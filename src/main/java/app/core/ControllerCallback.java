package app.core;

/**
 * Playback listener of the cover carousel: a change of the current media or the queue rebinds the
 * covers around it.
 */
public final class ControllerCallback extends ListObserverBase {
    public final AudioCarouselController controller;

    public ControllerCallback(AudioCarouselController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged() {
        this.controller.refreshMedia(PlaybackManager2.getCurrentMedia());
    }
}
