package app.core;

/** The client part of a log request; ClientInfo is its value type. */
public abstract class ClientInfoRequest {
}
