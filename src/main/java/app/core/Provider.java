package app.core;

/**
 * Supplies an object through get().
 */
public interface Provider
{

	Object get();
}
