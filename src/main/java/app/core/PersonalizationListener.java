package app.core;

/**
 * Listens for config values being read and hands each key with its config to the personalization
 * logger that it holds.
 */
public final class PersonalizationListener {
    public final Personalization delegate;

    public PersonalizationListener(Personalization delegate) {
        this.delegate = delegate;
    }
}
