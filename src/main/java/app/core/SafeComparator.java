package app.core;

import java.util.Comparator;

public abstract class SafeComparator implements Comparator {

	/** Returns a comparator that wraps this one. */
	public SafeComparator nullsFirst() {
		// A new ComparatorWrapper is built on every call and never cached.
		return new ComparatorWrapper(this);
	}

}
