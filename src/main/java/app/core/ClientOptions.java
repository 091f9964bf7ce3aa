package app.core;

/**
 * Options that a service client is built with; each API defines its own.
 */
public interface ClientOptions {
}
