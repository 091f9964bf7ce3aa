package app.core;

import androidx.media3.common.text.Cue;

import com.google.common.base.Function;

/**
 * Turns one element into a Bundle for a parcel; kind 5 maps a subtitle Cue to its serializable
 * bundle.
 */
public final class BundleMapper implements Function<Object, Object> {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return ((Cue) input).toSerializableBundle();
    }
}
