/*
 * Provider whose get result depends on kind. For kind 0 it reads the instance field of a
 * PlaybackState2 on each call. For any other kind it builds a new Tag2 from a stored Class on each
 * call.
 */
package app.core;

public final class ProviderHolder2 implements Provider4 {
    public final int kind;
    public final Object source;

    public ProviderHolder2(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // app.core.Provider4
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((PlaybackState2) this.source).instance;
            default:
                // Instantiates the given class through its public no-arg constructor
                Class cls = (Class) this.source;
                try {
                    return (Tag2) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // Any reflective failure, such as a missing or non-public constructor, is
                    // rethrown as an IllegalStateException that wraps the cause.
                    throw new IllegalStateException(e);
                }
        }
    }
}
