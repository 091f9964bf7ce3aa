package app.core;

/**
 * Adds nothing to BaseItem; only a distinct concrete subtype.
 */
public final class DefaultItem extends BaseItem {}
