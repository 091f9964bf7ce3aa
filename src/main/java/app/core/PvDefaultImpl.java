/*
 * Declares a final ResourceCache subclass that adds no members of its own.
 */
package app.core;

public final class PvDefaultImpl extends ResourceCache {

}
