package app.core;

/**
 * The blur effect of an animation layer: its animated blurriness.
 */
public final class FontProvider {
    public final ListQueryTask blurriness;

    public FontProvider(ListQueryTask blurriness) {
        this.blurriness = blurriness;
    }

    public ListQueryTask getBlurriness() {
        return this.blurriness;
    }
}
