package app.core;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

/**
 * Second base of the animation contents that CombinedInterface joins: a content that takes value
 * callbacks for its properties and that key paths can reach.
 */
public interface ScopeOwner {
    void addValueCallback(AttrResolver callback, Object property);

    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);
}
