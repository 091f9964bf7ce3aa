package app.core;

/** Handles the unknown fields that a message keeps beside its known ones. */
public final class FieldSchema {

    /** The fields of both sets, those of {@code first} first; {@code first} itself when {@code second} is empty. */
    public UnknownFields merge(UnknownFields first, UnknownFields second) {
        if (second.count == 0) {
            return first;
        }
        UnknownFields merged = UnknownFields.newInstance();
        for (int index = 0; index < first.count; ++index) {
            merged.storeField(first.tags[index], first.objects[index]);
        }
        for (int index = 0; index < second.count; ++index) {
            merged.storeField(second.tags[index], second.objects[index]);
        }
        return merged;
    }
}
