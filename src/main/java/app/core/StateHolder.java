/*
 * Base class that only carries a mutable state reference, which subclasses read and replace.
 */
package app.core;

public abstract class StateHolder {
	public HolderState state;
}
