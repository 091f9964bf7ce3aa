/*
 * create looks up DataSpec's ten-parameter constructor on each call, opens it and passes its
 * arguments on in order. Its parameter types must therefore match that constructor exactly. A
 * lookup failure and an exception thrown by the constructor, which arrives as
 * InvocationTargetException, both surface as IllegalStateException.
 */
package androidx.media3.datasource;

import android.net.Uri;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Builds a DataSpec through its full constructor, which the library keeps private.
 */
public final class DataSpecAccess {
    private DataSpecAccess() {
    }

    public static DataSpec create(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags, Object customData) {
        try {
            Constructor<DataSpec> constructor = DataSpec.class.getDeclaredConstructor(Uri.class, long.class, int.class, byte[].class, Map.class, long.class, long.class, String.class, int.class, Object.class);
            constructor.setAccessible(true);
            // newInstance takes the primitive arguments boxed and unboxes them to the
            // constructor's long and int parameters.
            return constructor.newInstance(uri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags, customData);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
