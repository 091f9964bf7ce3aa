/*
 * Walks positions 0 to size-1 of a backing collection. next and remove cast this to
 * SourceIterator, so every instance must be that subclass. Its kind selects the source: 0 gives a
 * MediaMap's keys, 1 gives its values, and any other value gives an ArraySet's elements.
 */
package app.core;

import androidx.collection.ArraySet;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator implements Iterator {

    public int index;

	/**
	 * Set by next and cleared by remove, so each next allows at most one remove.
	 */
	public boolean canRemove;

	/**
	 * Captured at construction and decremented only by remove; changes made to the source by other
	 * code are not seen.
	 */
	public int size;

	public IndexedIterator(int size) {
		super();
		this.size = size;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final Object next() {
        if(!this.hasNext()) {
			throw new NoSuchElementException();
		}

		int position = this.index;
		SourceIterator task = (SourceIterator) this;
		int kind = task.kind;
		final Object source = task.source;

		Object element;
		switch (kind) {
			case 0:
				element = ((MediaMap)source).keyAt(position);
				break;
			case 1:
                element = ((MediaMap)source).valueAt(position);
				break;
			default:
			element = ((ArraySet) source).valueAt(position);
		}

		this.index = position + 1;
		this.canRemove = true;
        return element;
	}
	@Override
	public final void remove() {
		if(!this.canRemove) {
			throw new IllegalStateException();
		}
		else {
			// Example: after next returns the element at 2, index is 3. remove steps back to 2 and
			// deletes it, so the following element shifts into slot 2 and the next call returns
			// it.
			int position = this.index + -1;
			this.index = position;
			SourceIterator task = (SourceIterator) this;
			final int kind = task.kind;
			final Object source;
			source = task.source;

			switch(kind) {
				case 0:
					((MediaMap)source).removeAt(position);
					break;
				case 1:
					((MediaMap)source).removeAt(position);
					break;
				default:
				((ArraySet)source).removeAt(position);
			}

			this.size = this.size - 1;
			this.canRemove = false;
		}
	}
}
