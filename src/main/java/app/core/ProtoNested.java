/*
 * Generated message whose schema info has an empty object array, so it declares no fields. Its
 * dynamicMethod answers the same request codes as ProtoMessage, with a ProtoNestedBuilder as the
 * builder and the registered default instance.
 */
package app.core;

/** A nested message that ProtoMessage holds in its entries list. */
public final class ProtoNested extends GeneratedMessageBase {
    private static final ProtoNested DEFAULT_INSTANCE = new ProtoNested();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoNested.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The codes map as in ProtoMessage: 1 gives the byte 1 and 6 the default instance, while 2
        // and unknown codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoNested();
            case 4:
                return new ProtoNestedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
