/*
 * Declares a single method that maps one long offset to another.
 */
package app.core;

public interface OffsetMapper {

    long mapOffset(long l);
}
