package app.core;

/** Merging steps that the schemas share. */
public final class SchemaMerger {

    /** Adds the unknown fields of {@code source} to those of {@code target}. */
    public static void mergeUnknown(FieldSchema schema, Object target, Object source) {
        GeneratedMessageBase message = (GeneratedMessageBase) target;
        message.unknownFields = schema.merge(message.unknownFields, ((GeneratedMessageBase) source).unknownFields);
    }
}
