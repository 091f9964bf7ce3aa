package app.core;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt 2.1 or newer is on the class path and usable. */
public class ConscryptSupport {
    public static final boolean isSupported = checkSupported();

    public static boolean isSupported() {
        return isSupported;
    }

    private static boolean checkSupported() {
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            if (!Conscrypt.isAvailable()) {
                return false;
            }
            Conscrypt.Version version = Conscrypt.version();
            return version.major() > 2 || (version.major() == 2 && version.minor() >= 1);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            return false;
        }
    }
}
