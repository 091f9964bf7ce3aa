package app.core;

import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;

/**
 * Lets the player's cover carousel run over the play queue: one item per queued media, the covers
 * themselves being bound by the controller. Settling on another item plays it.
 */
public final class CarouselAdapter implements Carousel.Adapter {
    public final AudioCarouselController controller;

    public CarouselAdapter(AudioCarouselController controller) {
        this.controller = controller;
    }

    @Override
    public int count() {
        return PlaybackManager2.getQueueSize();
    }

    @Override
    public void populate(View view, int index) {
    }

    @Override
    public void onNewItem(int index) {
        if (index != PlaybackManager2.getCurrentIndex()) {
            // 1 while the carousel itself switches the track; the transition end resets it.
            PlaybackManager2.setSwitchMode(1);
            PlaybackManager2.playAt(index);
        }
    }
}
