/*
 * Drives a custom view attribute with a sine wave whose amplitudes, frequency and offset are
 * interpolated along a fitted curve. buildCurve packs each keyframe's attribute values plus two
 * extra columns, wave frequency and offset, into a CurveFit keyed by position. evaluate samples
 * that curve, advances the phase by elapsed time and writes amplitude times sine plus offset to
 * the view. buildCurve must run before evaluate, because both methods share splineData and
 * outputValues as scratch buffers.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class CycleKeyframe extends BaseKeyframe {

    public SparseArray points;
    public String attrName;
    public SparseArray values;

    public float[] splineData;
    public float[] outputValues;

    @Override
    public final void buildCurve(int curveType) {
        SparseArray pts = points;
        int ptsCount = pts.size();
        int pointSize = ((ConstraintAttribute) pts.valueAt(0)).numberOfInterpolatedValues();
        double[] xs = new double[ptsCount];
        // Each row holds pointSize attribute values plus two columns for wave and offset; for
        // example, an attribute with 4 values gives rows of 6.
        double[][] ys = new double[ptsCount][pointSize + 2];
        splineData = new float[pointSize + 2];
        outputValues = new float[pointSize];
        for (int i = 0; i < ptsCount; i++) {
            int k0 = pts.keyAt(i);
            ConstraintAttribute pt = (ConstraintAttribute) pts.valueAt(i);
            float[] floats = (float[]) values.valueAt(i);
            // Keys are percent positions, so key 50 becomes x = 0.5.
            xs[i] = k0 * 1.0E-2d;
            pt.getValuesToInterpolate(splineData);
            for (int c = 0; c < splineData.length; c++) {
                ys[i][c] = splineData[c];
            }
            int i2 = i;
            // The loop copied splineData's full width; the last two columns are now overwritten
            // with this keyframe's wave frequency and offset taken from values.
            ys[i2][pointSize] = floats[0];
            ys[i2][pointSize + 1] = floats[1];
        }
        CurveFit sp = CurveFit.get(curveType, xs, ys);
        curve = sp;
    }

    @Override
    public final boolean evaluate(float factor, long time, View view, AttributeReader label) {
        curve.getPos(factor, splineData);
        float wave = splineData[splineData.length - 2];
        float offset = splineData[splineData.length - 1];

        long timeDeltaNS = time - lastTime;
        // Unset phase is read from the view's attribute, falling back to zero.
        if (Float.isNaN(phase) && Float.isNaN(phase = label.readFloat(attrName, view))) {
            phase = 0.0f;
        }
        // Nanoseconds times 1e-9 give seconds, so the wave is in cycles per second: wave 2 over
        // 0.25 s adds 0.5 to the phase, and % 1 wraps it.
        phase = (float) (((timeDeltaNS * 0.000000001d * wave) + phase) % 1);
        lastTime = time;
        float f = (float) phase;
        float waveInterpolation = (float) Math.sin(f * 3.1415927f * 2.0f);
        changed = false;
        // The result is true if any amplitude is nonzero or, below, if the wave frequency is
        // nonzero.
        for (int i = 0; i < outputValues.length; i++) {
            changed |= splineData[i] != 0.0d;
            outputValues[i] = (splineData[i] * waveInterpolation) + offset;
        }
        // The output is written to the view attribute described by the first keyframe point.
        CustomSupport.setInterpolatedValue((ConstraintAttribute) points.valueAt(0), view, outputValues);
        if (wave != 0.0f) {
            changed = true;
        }
        return changed;
    }
}
