/*
 * Single-method interface mapping one untyped input object to an output.
 */
package app.core;

public interface Transformer4 {
   Object transform(Object input);
}
