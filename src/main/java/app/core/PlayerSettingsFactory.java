package app.core;

/** The PlayerSettings instance that PlayerSettingsProvider creates once and hands out. */
public final class PlayerSettingsFactory extends PlayerSettings {
}
