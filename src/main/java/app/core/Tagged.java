/*
 * A function interface that extends BaseFunction and adds no members.
 */
package app.core;

public interface Tagged extends BaseFunction {}
