package app.core;

/**
 * Empty abstract base; subclasses supply every member.
 */
public abstract class ReferenceMarker {

}
