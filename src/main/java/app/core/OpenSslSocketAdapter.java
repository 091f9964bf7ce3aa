/*
 * Looks up four methods of the given socket class once by reflection, then uses them only on
 * sockets that are instances of that class. configureProtocols turns on session tickets, sets the
 * SNI host name when one is given and sets the ALPN list, and getSelectedProtocol reads back the
 * negotiated protocol as UTF-8 text. Sockets of other classes are left untouched or give null.
 * Reflection failures surface as AssertionError, apart from the unconnected-socket case.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * TLS setup for sockets of the platform's OpenSSLSocketImpl class (or a subclass), through its
 * hidden methods: session tickets, SNI host name and ALPN.
 */
public class OpenSslSocketAdapter implements TlsPlatform {
    public final Class sslSocketClass;
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    public OpenSslSocketAdapter(Class sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
        try {
            // getDeclaredMethod finds a method declared on this exact class, public or not, while
            // the other three use getMethod, which finds public ones, inherited too. If any is
            // missing the constructor throws IllegalStateException, so a built adapter always
            // holds all four.
            setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
            setHostname = sslSocketClass.getMethod("setHostname", String.class);
            getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
            setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isSupported() {
        // True because the constructor has already found every method it needs.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Instances of subclasses match as well.
        return sslSocketClass.isInstance(socket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        if (!matchesSocket(socket)) {
            return null;
        }
        try {
            byte[] alpnResult = (byte[]) getAlpnSelectedProtocol.invoke(socket);
            // A null result means no protocol was negotiated; the bytes 'h','2' give "h2".
            return alpnResult != null ? new String(alpnResult, StandardCharsets.UTF_8) : null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            // An unconnected socket reports "ssl == null": no protocol was selected.
            Throwable cause = e.getCause();
            if (cause instanceof NullPointerException && "ssl == null".equals(cause.getMessage())) {
                return null;
            }
            throw new AssertionError(e);
        }
    }

    @Override
    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        if (!matchesSocket(socket)) {
            return;
        }
        try {
            // Session tickets are turned on for every matching socket, whether or not a host name
            // is given.
            setUseSessionTickets.invoke(socket, true);
            // Without a host name no SNI is set, but ALPN is still configured.
            if (hostname != null) {
                setHostname.invoke(socket, hostname);
            }
            // The protocol list goes through encodeProtocols to become the byte array that
            // setAlpnProtocols takes.
            setAlpnProtocols.invoke(socket, DownloadDispatcherHelper.encodeProtocols(protocols));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Any failure of the hidden calls, including an exception thrown by the socket itself,
            // becomes an AssertionError.
            throw new AssertionError(e);
        }
    }
}
