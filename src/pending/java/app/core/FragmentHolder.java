package app.core;

/**
 * Keeps a fragment reference that is fixed at construction.
 */
public final class FragmentHolder extends FragmentBase {

	public final androidx.fragment.app.q fragment;

	public FragmentHolder(androidx.fragment.app.q fragment) {
		super();
		this.fragment = fragment;
	}
}
