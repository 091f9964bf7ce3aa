package app.core;

import com.bumptech.glide.load.Transformation;

/**
 * The transformation that a request applies to a decoded resource class.
 */
public interface ResourceTransform extends Transformation {
}
