package app.core;

/**
 * A layer that holds other layers.
 */
public abstract class ParentLayer extends AnimationRegistry {
    public ParentLayer(Callback4 drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
