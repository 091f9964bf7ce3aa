package app.core;

/**
 * A request as an exchange writes it; body is null for a request without one.
 */
public final class NetRequest {
    public final RequestBodyBase body;

    public NetRequest(RequestBodyBase body) {
        this.body = body;
    }
}
