/*
 * Media3 data source that streams UDP datagrams from the host and port in a DataSpec's URI. open
 * resolves the host, binds a socket to that address (joining the group when the address is
 * multicast) and sets an 8-second receive timeout. read serves bytes from the most recently
 * received packet and waits for the next datagram only once that packet is used up. close releases
 * the sockets and pairs transferEnded with the transferStarted from a successful open.
 */
package app.core;

import androidx.media3.datasource.BaseDataSource;

import androidx.media3.datasource.DataSpec;

import android.net.Uri;


import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {
    public MulticastSocket multicastSocket;
    public DatagramSocket socket;
    public InetAddress address;
    public boolean opened;
    public Uri uri;
    /**
     * Bytes of the current packet not yet returned by read; zero triggers a new receive.
     */
    public int remainingPacketBytes;
    /**
     * One packet object and its 2000-byte buffer are reused for every receive; longer datagrams
     * are truncated to fit.
     */
    public final DatagramPacket packet;
    public final byte[] packetBuffer;
    public final int socketTimeoutMillis;

    public UdpDataSource() {
        // Marks this source as a network source for the base class's transfer listeners.
        super(true);
        this.socketTimeoutMillis = 8000;
        packetBuffer = new byte[2000];
        this.packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public final void close() {
        uri = null;
        final MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                // Errors on leaving the group are ignored so the socket below still gets closed.
                multicastSocket.leaveGroup(address);
            } catch (IOException ex) {
            }
            this.multicastSocket = null;
        }
        final DatagramSocket socket = this.socket;
        if (socket != null) {
            // For multicast this is the same object as multicastSocket, so closing it closes that
            // too.
            socket.close();
            this.socket = null;
        }
        this.address = null;
        this.remainingPacketBytes = 0;
        if (this.opened) {
            this.opened = false;
            this.transferEnded();
        }
    }

    @Override
    public final long open(final DataSpec dataSpec) throws androidx.media3.datasource.UdpDataSource.UdpDataSourceException {
        this.uri = dataSpec.uri;
        final String host = uri.getHost();
        // Throws NullPointerException when the URI has no host.
        host.getClass();
        final int port = uri.getPort();
        this.transferInitializing(dataSpec);
        try {
            this.address = InetAddress.getByName(host);
            final InetSocketAddress socketAddress = new InetSocketAddress(this.address, port);
            if (this.address.isMulticastAddress()) {
                (this.multicastSocket = new MulticastSocket(socketAddress)).joinGroup(this.address);
                this.socket = this.multicastSocket;
            }
            else {
                this.socket = new DatagramSocket(socketAddress);
            }
            this.socket.setSoTimeout(this.socketTimeoutMillis);
        }
        catch (SecurityException ex) {
            // Permission denials and other I/O failures are reported with different error codes.
            throw new androidx.media3.datasource.UdpDataSource.UdpDataSourceException(ex, 2006);
        }
        catch (IOException ex2) {
            throw new androidx.media3.datasource.UdpDataSource.UdpDataSourceException(ex2, 2001);
        }
        this.opened = true;
        this.transferStarted(dataSpec);
        // Returns -1 as the length because a UDP stream has no known end.
        return -1L;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final int read(final byte[] data, final int off, final int len) throws androidx.media3.datasource.UdpDataSource.UdpDataSourceException {
        if (len == 0) {
            return 0;
        }
        // For example, a 1200-byte packet read in 500-byte chunks yields 500, 500 and then 200
        // bytes; the next read receives a new packet.
        if (this.remainingPacketBytes == 0) {
            try {
                this.socket.getClass();
                this.socket.receive(this.packet);
            }
            catch (SocketTimeoutException ex) {
                // A receive that exceeds the timeout is reported separately from other I/O
                // failures.
                throw new androidx.media3.datasource.UdpDataSource.UdpDataSourceException(ex, 2002);
            }
            catch (IOException ex2) {
                throw new androidx.media3.datasource.UdpDataSource.UdpDataSourceException(ex2, 2001);
            }
            this.remainingPacketBytes = this.packet.getLength();
            this.bytesTransferred(this.remainingPacketBytes);
        }
        // Offset of the first unread byte, equal to the bytes already returned from this packet.
        final int n = this.packet.getLength() - this.remainingPacketBytes;
        final int min = Math.min(this.remainingPacketBytes, len);
        System.arraycopy(this.packetBuffer, n, data, off, min);
        this.remainingPacketBytes -= min;
        return min;
    }
}
