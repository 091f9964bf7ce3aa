package app.core;

/** A report's user entry, which IdentifierEncoder writes as its identifier. */
public abstract class IdentifierRequest {
}
