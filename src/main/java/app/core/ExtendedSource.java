package app.core;

/**
 * Combines ResultEmitter, the interface of BaseSource, and OneArgFunction and declares no members
 * of its own.
 */
public interface ExtendedSource extends ResultEmitter, OneArgFunction {
}
