package app.core;

/** Supplies one component of a player (renderers, media sources, track selector ...). */
public interface ComponentSupplier extends com.google.common.base.Supplier {
}
