package app.core;

import com.google.api.client.util.Types;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type helpers of form parsing: the raw class of a type, an array's component type and an
 * iterable's element type.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static Class rawClass(List<Type> context, Type type) {
        return Types.getRawArrayComponentType(context, type);
    }

    public static Type componentType(Type arrayType) {
        return Types.getArrayComponentType(arrayType);
    }

    public static Type iterableParameter(Type iterableType) {
        return Types.getIterableParameter(iterableType);
    }
}
