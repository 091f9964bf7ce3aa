/*
 * Holds two mutable callbacks, a result handler and a completion.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ProcessorCallbackHolder {
    public OneArgFunction resultHandler;
    public Function0 completion;
}
