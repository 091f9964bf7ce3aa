package app.core;

/**
 * The platform when Bouncy Castle's JSSE is the first security provider. TLS setup is the base
 * platform's.
 */
public class ProviderConfig extends Platform {
    public static final boolean isSupported = isClassPresent("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider");

    public static ProviderConfig create() {
        return isSupported ? new ProviderConfig() : null;
    }

    static boolean isClassPresent(String name) {
        try {
            Class.forName(name, false, ProviderConfig.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
