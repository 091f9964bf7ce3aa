package app.core;

/** Common base of the settings holders. */
public abstract class BaseSettings {
}
