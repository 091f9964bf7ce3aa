/*
 * Supplies a curve whose position is the fixed values array at every time and whose slope is zero;
 * no method reads the time argument, and getTimePoints reports only constantValue.
 */
package app.core;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public final class ConstantCurve extends CurveFit {
    public double constantValue;
    public double[] values;

    @Override
    public final double[] getTimePoints() {
        return new double[]{this.constantValue};
    }

    @Override
    public final void getPos(double time, float[] output) {
        // Output must hold at least values.length floats; each double is narrowed to float.
        int i = 0;
        while (true) {
            double[] current = this.values;
            if (i >= current.length) {
                return;
            }
            output[i] = (float) current[i];
            i++;
        }
    }

    @Override
    public final void getSlope(double time, double[] output) {
        for (int i = 0; i < this.values.length; i++) {
            output[i] = 0.0d;
        }
    }

    @Override
    public final double getSlope(double time, int index) {
        return 0.0d;
    }

    @Override
    public final double getPos(double time, int index) {
        return this.values[index];
    }

    @Override
    public final void getPos(double time, double[] output) {
        double[] current = this.values;
        // Throws ArrayIndexOutOfBoundsException if output is shorter than values.
        System.arraycopy(current, 0, output, 0, current.length);
    }
}
