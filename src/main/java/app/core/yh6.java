package app.core;

import java.util.List;

/**
 * The measurement config keys, as ConfigKeys registers them.
 */
public final class yh6 {
    public static final List a = ConfigKeys.keys;
}
