package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Tells whether a renderer may be used now (invoke gives a Boolean).
 */
public interface RendererEnabledCheck extends Function0 {
}
