/*
 * Calls an interface's default method on a given object through reflection. invokeDefaultMethod
 * builds a MethodHandles.Lookup for the declaring class through its private (Class, int)
 * constructor, passing mode -1 so that every access bit is set. It then binds a special-call
 * handle to the receiver and invokes it with the arguments.
 */
package app.core;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DefaultMethodInvoker extends PlatformSupport {
    @Override
    public final boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }

    @Override
    public final Object invokeDefaultMethod(Method method, Class cls, Object obj, Object... objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        try {
            Constructor declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(new Class[]{Class.class, Integer.TYPE});
            declaredConstructor.setAccessible(true);
            // unreflectSpecial needs a lookup with private access to cls, which the public factory
            // methods would not give here.
            return ((MethodHandles.Lookup) declaredConstructor.newInstance(new Object[]{cls, -1})).unreflectSpecial(method, cls).bindTo(obj).invokeWithArguments(objArr);
        } catch (Throwable th) {
            // Any throwable, checked ones from the target method included, is rethrown as it is
            // rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
