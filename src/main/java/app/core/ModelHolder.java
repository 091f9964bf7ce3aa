/*
 * Carries a single ModelSource reference, set once at construction, and has no behaviour of its
 * own.
 */
package app.core;

public final class ModelHolder
{
    public final ModelSource source;
    
    public ModelHolder(final ModelSource source) {
        this.source = source;
    }
}
