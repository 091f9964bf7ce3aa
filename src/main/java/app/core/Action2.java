/*
 * Gives rx Action0 callbacks a distinct type; it adds no methods.
 */
package app.core;

import rx.functions.Action0;

public interface Action2 extends Action0 {
}
