package app.core;

/**
 * The video player screen as the control bindings and panels see it; they cast it back to the
 * player fragment for the actions they run.
 */
public interface FragmentCallback {
}
