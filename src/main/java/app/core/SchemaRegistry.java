package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Gives each generated message class its schema, made on first use from the class's default
 * instance and shared afterwards.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final FieldSchema fieldSchema = new FieldSchema();
    private final ConcurrentMap<Class<?>, MessageSchema3> schemas = new ConcurrentHashMap<>();

    public MessageSchema3 schemaFor(Class<?> messageType) {
        MessageSchema3 schema = this.schemas.get(messageType);
        if (schema == null) {
            schema = MessageSchema.create(this.fieldSchema, GeneratedInfoProvider.instance,
                    GeneratedMessageBase.getDefaultInstance(messageType));
            MessageSchema3 previous = this.schemas.putIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }
}
