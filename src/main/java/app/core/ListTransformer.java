/*
 * A single-method contract that maps one raw List to another; the shown code does not fix whether
 * implementations copy or change the list.
 */
package app.core;

import java.util.List;

public interface ListTransformer {
    List transform(List list);
}
