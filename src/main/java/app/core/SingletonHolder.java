package app.core;

import java.io.Serializable;

/**
 * What the shared default holder serializes to; reading it back gives that same holder.
 */
public final class SingletonHolder implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {
    }

    private Object readResolve() {
        return SdkHolder.helper;
    }
}
