package app.core;

/** Told about the renderers of a player view; set on BasePlayerView and on renderers. */
public interface RendererListener {
}
