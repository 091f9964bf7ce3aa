package app.core;

import java.util.Collection;

/** Keeps the elements that the given collection contains. */
public final class ElementFilter {
    public final Collection elements;

    public ElementFilter(Collection elements) {
        this.elements = elements;
    }
}
