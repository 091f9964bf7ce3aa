package app.core;

/**
 * A builder that encoders are registered on, each for the class whose values it writes; the
 * configurators register through the builder's own class.
 */
public interface RegistryBuilder {
}
