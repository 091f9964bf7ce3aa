package app.core;

/**
 * An operator that lift applies: it turns the downstream subscriber into the one the source
 * feeds.
 */
public interface LiftOperator extends Transformer4 {
}
