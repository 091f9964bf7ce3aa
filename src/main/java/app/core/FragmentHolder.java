/*
 * Wraps a FragmentManager in a final public field on top of FragmentBase.
 */
package app.core;

public final class FragmentHolder extends FragmentBase {

	public final androidx.fragment.app.FragmentManager fragment;

	public FragmentHolder(androidx.fragment.app.FragmentManager fragment) {
		super();
		this.fragment = fragment;
	}
}
