package app.core;

/**
 * Gives the value of an animated property for a frame; without an override it is the fixed value
 * set here.
 */
public class AttrResolver {
    public Object value;

    public AttrResolver() {
    }

    public AttrResolver(Object value) {
        this.value = value;
    }

    public Object getValue(ResolveContext resolveContext) {
        return this.value;
    }
}
