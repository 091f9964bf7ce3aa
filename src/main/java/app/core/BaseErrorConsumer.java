/*
 * Abstract subclass of ErrorConsumer that declares no members of its own.
 */
package app.core;

public abstract class BaseErrorConsumer extends ErrorConsumer {
}
