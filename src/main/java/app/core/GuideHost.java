package app.core;

/**
 * The screen that shows the player guide pages of a GuideAdapter.
 */
public interface GuideHost {
}
