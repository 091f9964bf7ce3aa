/*
 * Serves several platform roles that all key on one tag string. It logs java.util.logging messages
 * to the Android log under that tag and recognizes SSL sockets whose class lives in the package
 * the tag names. It also builds an OpenSSL socket adapter and matches media formats whose id
 * equals the tag. getInstance lazily creates one shared object with double-checked locking. That
 * instance is built through the int constructor with 0, so it carries an empty tag.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class ConscryptPlatform2 implements PlatformLogger, SocketAdapterFactory, TrackFilterPredicate
{
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
     * object.
     */
    public static volatile ConscryptPlatform2 instance;
    public String tag;

    public ConscryptPlatform2() {
        this.tag = "com.google.android.gms.org.conscrypt";
    }

    public ConscryptPlatform2(final String tag) {
        this.tag = tag;
    }

    public ConscryptPlatform2(final int n) {
        if (n != 1) {
            this.tag = "";
        }
    }

    public ConscryptPlatform2(final int n, final int n2) {
    }

    public static ConscryptPlatform2 getInstance() {
        if (ConscryptPlatform2.instance == null) {
            synchronized (ConscryptPlatform2.class) {
                if (ConscryptPlatform2.instance == null) {
                    ConscryptPlatform2.instance = new ConscryptPlatform2(0);
                }
            }
        }
        return ConscryptPlatform2.instance;
    }
    
    // Maps java.util.logging levels to android.util.Log priorities.
    public static int toAndroidLevel(final Level level) {
        // The result is an android.util.Log priority. For example, INFO (800) maps to 4, WARNING
        // (900) to 5, SEVERE (1000) to 6, FINE (500) to 3 and FINEST (300) to 2.
        final int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        }
        if (intValue < 900) {
            return 4;
        }
        if (intValue < 1000) {
            return 5;
        }
        return 6;
    }
    
    @Override
    public final void logWithThrowable(final Level level, final String str, final Throwable t) {
        // OFF is skipped, because its very large int value would otherwise map to the highest
        // priority, 6.
        if (level != Level.OFF) {
            Log.println(toAndroidLevel(level), this.tag, StringConcat.newBuilder(str, "\n").append(Log.getStackTraceString(t)).toString());
        }
    }
    
    @Override
    public final boolean matchesSocket(final SSLSocket sslSocket) {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        // The trailing dot limits the match to classes inside that package, not to a package whose
        // name merely shares the prefix.
        sb.append('.');
        return StringUtils.startsWith(sslSocket.getClass().getName(), sb.toString(), false);
    }
    
    @Override
    public final void logMessage(final Level level, final String s) {
        if (level != Level.OFF) {
            Log.println(toAndroidLevel(level), this.tag, s);
        }
    }
    
    @Override
    public final TlsPlatform createAdapter(final SSLSocket sslSocket) {
        Class superclass;
        final Class class1 = superclass = sslSocket.getClass();
        // Walks up the superclass chain until it finds a class with the simple name
        // OpenSSLSocketImpl. If it runs past the top of the chain without a match, it raises an
        // AssertionError naming the socket's class.
        while (!RuntimeChecks.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + class1);
            }
        }
        return new OpenSslSocketAdapter(superclass);
    }
    
    @Override
    public final boolean matches(final androidx.media3.common.Format b) {
        return TextUtils.equals(b.id, this.tag);
    }
}
