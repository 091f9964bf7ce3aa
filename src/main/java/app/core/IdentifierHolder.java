package app.core;

/** The user entry of a report, holding the user's identifier. */
public final class IdentifierHolder extends IdentifierRequest {
    public final String identifier;

    public IdentifierHolder(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("Null identifier");
        }
        this.identifier = identifier;
    }
}
