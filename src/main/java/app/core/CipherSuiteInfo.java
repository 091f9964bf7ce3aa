package app.core;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite by its Java name. Instances are shared through cache, keyed by the names they
 * were looked up under.
 */
public final class CipherSuiteInfo {
    public static final LinkedHashMap cache = new LinkedHashMap();

    public final String javaName;

    public CipherSuiteInfo(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return this.javaName;
    }
}
