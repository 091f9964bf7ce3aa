package app.core;

/**
 * A renderer together with its capabilities.
 */
public interface Renderer extends Renderer2, RendererCapabilities {
}
