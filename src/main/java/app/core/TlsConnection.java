package app.core;

import okhttp3.Handshake;

/** A connection as its certificates are read: the TLS handshake, null until one has taken place. */
public class TlsConnection {
    public Handshake handshake;
}
