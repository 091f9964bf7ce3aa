package app.core;

/** A source of the message information of generated message classes. */
public interface MessageInfoProvider {

    /** The message information of the class. */
    MarkerInterface3 messageInfoFor(Class cls);

    /** Whether this source has information for the class. */
    boolean isSupported(Class cls);
}
