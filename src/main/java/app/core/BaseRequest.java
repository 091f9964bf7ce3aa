package app.core;

/**
 * The dimension node of a layout run; wrapValue keeps the measured wrap size.
 */
public class BaseRequest extends DependencyNode {
    public int wrapValue;

    public BaseRequest(RequestParams run) {
        super(run);
        // Type 2 is the horizontal dimension and 3 the vertical one.
        this.multiplier = run.orientation == 0 ? 2 : 3;
    }
}
