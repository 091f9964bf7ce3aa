/*
 * Holds a resource class together with the ResourceSaver paired with it; both fields are final.
 */
package app.core;

public final class ClassDecoderPair
{
    public final Class resourceClass;
    public final ResourceSaver decoder ;

    public ClassDecoderPair(final Class resourceClass, final ResourceSaver decoder) {
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
