package app.core;

/**
 * Settings of the permission guides shown from the player.
 */
public final class GuideSettings {
}
