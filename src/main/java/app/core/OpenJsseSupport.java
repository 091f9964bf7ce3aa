package app.core;

/**
 * The platform when OpenJSSE is the first security provider. TLS setup is the base platform's.
 */
public class OpenJsseSupport extends Platform {
    public static final boolean isSupported = ProviderConfig.isClassPresent("org.openjsse.net.ssl.OpenJSSE");

    public static OpenJsseSupport create() {
        return isSupported ? new OpenJsseSupport() : null;
    }
}
