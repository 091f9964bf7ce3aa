/*
 * Abstract BaseViewHolder2 subtype that adds no members of its own.
 */
package app.core;

public abstract class BaseComponent2 extends BaseViewHolder2 {
}
