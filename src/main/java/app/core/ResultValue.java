package app.core;

/**
 * The flag set that AvProvider hands out.
 */
public interface ResultValue {
}
