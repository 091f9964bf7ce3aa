package app.core;

import kotlin.jvm.internal.Lambda;

public final class InitializerHolder extends Lambda<Object> implements OneArgFunction {
    public static final InitializerHolder INSTANCE = new InitializerHolder(1);

    public InitializerHolder(int i) {
        super(i);
    }

    /**
     * A new HandlesViewModel is returned for each non-null argument. A null argument always ends
     * in a throw.
     */
    @Override
    public final Object invoke(Object obj) {
        BaseExtras baseExtras = (BaseExtras) obj;
        if (baseExtras != null) {
            return new HandlesViewModel();
        }
        Intrinsics.throwParameterIsNullNPE("$this$initializer");
        throw null;
    }
}
