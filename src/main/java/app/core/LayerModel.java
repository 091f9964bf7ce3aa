package app.core;

import com.airbnb.lottie.model.content.LBlendMode;

import java.util.List;

/**
 * The model of an animation layer: its shapes, its blend mode and its blur and drop shadow
 * effects (null when it has none).
 */
public final class LayerModel {
    public final List shapes;
    public final LBlendMode blendMode;
    public final FontProvider fontProvider;
    public final TextProvider textProvider;

    public LayerModel(List shapes, LBlendMode blendMode, FontProvider fontProvider, TextProvider textProvider) {
        this.shapes = shapes;
        this.blendMode = blendMode;
        this.fontProvider = fontProvider;
        this.textProvider = textProvider;
    }
}
