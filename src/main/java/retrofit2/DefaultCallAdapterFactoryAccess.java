package retrofit2;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

/**
 * Reaches the call adapter factory that Retrofit keeps package-private: its callback executor,
 * which is private, and the call that delivers callbacks on that executor.
 */
public final class DefaultCallAdapterFactoryAccess {
    private DefaultCallAdapterFactoryAccess() {
    }

    public static Executor callbackExecutor(Object factory) {
        try {
            Field field = DefaultCallAdapterFactory.class.getDeclaredField("callbackExecutor");
            field.setAccessible(true);
            return (Executor) field.get((DefaultCallAdapterFactory) factory);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Call<?> executorCallbackCall(Executor callbackExecutor, Call<?> delegate) {
        return new DefaultCallAdapterFactory.ExecutorCallbackCall<>(callbackExecutor, delegate);
    }
}
