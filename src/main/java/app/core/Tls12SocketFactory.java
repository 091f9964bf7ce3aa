/*
 * An SSLSocketFactory wrapper that passes every socket creation and both cipher-suite queries to
 * the delegate. It then limits each returned SSL socket to TLSv1.2 alone.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {
  public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

  public final SSLSocketFactory delegate;

  public Tls12SocketFactory(SSLSocketFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    // This overload layers the new socket over the existing socket s, and autoClose decides
    // whether closing it also closes s.
    Socket socket = delegate.createSocket(s, host, port, autoClose);
    enableTls12(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    Socket socket = delegate.createSocket(host, port);
    enableTls12(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    Socket socket = delegate.createSocket(host, port, localHost, localPort);
    enableTls12(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(InetAddress host, int port) throws IOException {
    Socket socket = delegate.createSocket(host, port);
    enableTls12(socket);
    return socket;
  }

  @Override
  public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    Socket socket = delegate.createSocket(address, port, localAddress, localPort);
    enableTls12(socket);
    return socket;
  }

  /**
   * Non-SSL sockets are returned untouched; setEnabledProtocols replaces the whole list, so every
   * protocol other than TLSv1.2 is turned off.
   */
  public static void enableTls12(Socket socket) {
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
    }
  }
}
