/*
 * Callback interface with one method reporting a range change through two objects and two numbers.
 */
package app.core;

public interface RangeListener extends BaseFunction
{
    void onRangeChanged(final Object p0, final Object p1, final Number p2, final Number p3);
}
