package app.core;

/**
 * How a player is to be built: ExoLocalPlayerConfig (with the OpenSL audio sink and decoder
 * fallback switches) or ExoDefaultPlayerConfig (the defaults).
 */
public interface PlayerConfig {
}
