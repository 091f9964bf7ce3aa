/*
 * An abstract subclass of SignInServiceStub that adds no members of its own.
 */
package app.core;

public abstract class BaseTaskHolder extends SignInServiceStub {
}
