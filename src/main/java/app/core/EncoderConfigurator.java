package app.core;

/**
 * Registers the encoders for a set of report classes.
 */
public interface EncoderConfigurator {
    void configure(RegistryBuilder builder);
}
