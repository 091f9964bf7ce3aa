package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Posted shortly after a carousel transition starts: lays out the back-to-video button of the
 * cover that comes in (state 4 or 6 the left one, 5 or 7 the right one) for the media given.
 */
public final class CarouselLayoutTask implements Runnable {
    public final AudioCarouselController controller;
    public int state;
    public MediaWrapper media;

    public CarouselLayoutTask(AudioCarouselController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        AudioCarouselController controller = this.controller;
        if (this.state == 4 || this.state == 6) {
            controller.updateButtonVisibility(this.media, controller.getBackToVideoLeft());
        } else if (this.state == 5 || this.state == 7) {
            controller.updateButtonVisibility(this.media, controller.getBackToVideoRight());
        }
    }
}
