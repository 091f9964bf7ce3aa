/*
 * Two constants naming iteration styles: JAVA_ITERATOR and FAST_ENUMERATION.
 */
package app.core;

public enum IterationType {
    JAVA_ITERATOR,
    FAST_ENUMERATION;

}
