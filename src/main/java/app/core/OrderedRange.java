/*
 * A BaseRange whose start and end are set when it is built, plus an integer order.
 */
package app.core;

public final class OrderedRange extends BaseRange {

    public final int order;

    public OrderedRange(RangeBound end, RangeBound start, int order) {
        this.order = order;
        this.start = start;
        this.end = end;
    }
}
