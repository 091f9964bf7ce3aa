package app.core;

import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.Unit;

/**
 * What a media card does once its click was checked: (media, selected) goes to
 * MediaCardHolder.onSelectionResult with the clicked view.
 */
public final class MediaClickCallback implements TwoArgFunction {
    public final MediaCardHolder holder;
    public final View view;

    public MediaClickCallback(MediaCardHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public Object invoke(Object media, Object selected) {
        MediaCardHolder.onSelectionResult(holder, view, (MediaWrapper) media, (Boolean) selected);
        return Unit.INSTANCE;
    }
}
