package app.core;

/**
 * The type NavigationUtils stands under, apart from FragmentSource (the enum of how a fragment
 * comes in). No caller uses a member of it.
 */
public interface FragmentNavigation {
}
