package app.core;

/**
 * Whether a provider is enabled and the mode it runs in.
 */
public final class ProviderModeConfig {
    public boolean enabled;
    public String mode;
}
