package app.core;

import java.io.IOException;
import java.net.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Address;
import okhttp3.OkHttpClient;
import okhttp3.Route;
import okhttp3.internal.http2.Http2Connection;

/**
 * A connection on one route, with the counts that decide whether it takes more exchanges. The
 * counts are read and written under the connection's monitor.
 */
public final class NetConnection {
    /** The routes that failed to connect, to be tried last. */
    public static final Set failedRoutes = new LinkedHashSet();

    public final Route route;
    /** The HTTP/2 session; null for an HTTP/1 connection. */
    public Http2Connection http2Connection;
    public boolean noNewExchanges;
    public int successCount;
    public int routeFailureCount;
    public int refusedStreamCount;

    public NetConnection(Route route) {
        this.route = route;
    }

    public final synchronized void blockNewExchanges() {
        this.noNewExchanges = true;
    }

    /** Tells the proxy selector of a failed proxied route, and keeps the route as failed. */
    public static void recordFailure(OkHttpClient client, Route failedRoute, IOException failure) {
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }
        synchronized (failedRoutes) {
            failedRoutes.add(failedRoute);
        }
    }
}
