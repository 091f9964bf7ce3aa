package app.core;

import android.graphics.ImageDecoder;

/**
 * Takes no partial image: a decode error of an incomplete image fails the decode.
 */
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
