package app.core;

/**
 * Verifier of the kind field of ProtoSettingsMessage, named in that message's field info.
 */
public final class ProtoDescriptor {
    public static final ProtoDescriptor INSTANCE = new ProtoDescriptor();
}
