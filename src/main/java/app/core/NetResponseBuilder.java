package app.core;

import okhttp3.Response;

/**
 * A response builder that also keeps the exchange the response came from.
 */
public class NetResponseBuilder extends Response.Builder {
    public CallExchange exchange;
}
