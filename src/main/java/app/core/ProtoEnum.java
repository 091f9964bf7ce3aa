package app.core;

/**
 * An enum value of a protocol message, known by its number.
 */
public interface ProtoEnum {
    int a();
}
