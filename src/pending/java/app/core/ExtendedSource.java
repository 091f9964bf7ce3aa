package app.core;

/**
 * Combines BaseSource and OneArgFunction and declares no members of its own.
 */
public interface ExtendedSource extends BaseSource, OneArgFunction {
}
