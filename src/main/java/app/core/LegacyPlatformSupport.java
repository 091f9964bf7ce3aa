package app.core;

/**
 * The platform of older runtimes that need the ALPN boot class for protocol negotiation;
 * supportLevel is the runtime's major Java version. TLS setup is the base platform's.
 */
public class LegacyPlatformSupport extends Platform {
    public static final int supportLevel = javaVersion();

    public static LegacyPlatformSupport create() {
        return supportLevel == 8 && ProviderConfig.isClassPresent("org.eclipse.jetty.alpn.ALPN") ? new LegacyPlatformSupport() : null;
    }

    private static int javaVersion() {
        String version = System.getProperty("java.specification.version", "");
        try {
            return Integer.parseInt(version.startsWith("1.") ? version.substring(2) : version);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
