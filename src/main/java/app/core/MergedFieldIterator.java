/*
 * Iterates the entries of a bean-backed field map first and then the entries of unknownFields, as
 * one Iterator of Map.Entry.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MergedFieldIterator implements Iterator {
    
    public final BeanFieldIterator lazyIterator;
    
    public final Iterator unknownIterator;
    
    // Set once the first iterator is exhausted.
    public boolean inLazy;

    public MergedFieldIterator(final FieldContainer fieldContainer, final EntrySetView entrySetView) {
        this.lazyIterator = new BeanFieldIterator((BeanFieldMap) entrySetView.fieldMap);
        this.unknownIterator = fieldContainer.unknownFields.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.lazyIterator.hasNext() || this.unknownIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Once the first iterator runs dry, the flag switches for good, so later next and remove
        // calls go to the unknown-field iterator.
        if (!this.inLazy) {
            final BeanFieldIterator lazyIterator = this.lazyIterator;
            if (lazyIterator.hasNext()) {
                return (Map.Entry)lazyIterator.next();
            }
            this.inLazy = true;
        }
        return (Map.Entry)this.unknownIterator.next();
    }

    @Override
    public final void remove() {
        // Removes through whichever iterator supplied the last element.
        if (this.inLazy) {
            this.unknownIterator.remove();
        } else {
            this.lazyIterator.remove();
        }
    }
}
