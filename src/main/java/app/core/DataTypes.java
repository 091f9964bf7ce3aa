package app.core;

import com.google.api.client.util.Data;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The data helpers of form parsing: a type resolved against its context, a text value parsed into
 * a type, a new collection for a type.
 */
public final class DataTypes {
    private DataTypes() {
    }

    public static Type resolveType(List<Type> context, Type type) {
        return Data.resolveWildcardTypeOrTypeVariable(context, type);
    }

    public static Object parseValue(String value, Type type) {
        return Data.parsePrimitiveValue(type, value);
    }

    public static Object newCollection(Type type) {
        return Data.newCollectionInstance(type);
    }
}
