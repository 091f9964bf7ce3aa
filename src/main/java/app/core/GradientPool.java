package app.core;

import java.util.HashMap;

/**
 * Gradients shared by the playlist pages, kept by key until a page's view goes away.
 */
public final class GradientPool {
    public static final GradientPool instance = new GradientPool();

    public final HashMap cache = new HashMap();
}
