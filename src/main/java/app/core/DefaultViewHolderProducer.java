package app.core;

/**
 * The fallback registry with no holders registered, so every lookup gives the empty holder.
 */
public final class DefaultViewHolderProducer extends AbstractViewHolderProducer {
}
