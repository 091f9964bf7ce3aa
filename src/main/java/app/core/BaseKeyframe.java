package app.core;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.util.Arrays;

/**
 * A property that cycles over time while a motion runs: per key position a value (amplitude),
 * period and offset, fitted by a curve; at each frame the wave's phase moves on by the elapsed time
 * times the period, and the property gets value * wave(phase) + offset. changed tells whether the
 * cycle still moves.
 */
public abstract class BaseKeyframe {
    public CurveFit curve;
    public int waveShape = 0;
    public int[] timePoints = new int[10];
    public float[][] values = new float[10][3];
    public int count;
    public String type;
    public final float[] cache = new float[3];
    public boolean changed = false;
    public long lastTime;
    public float phase = Float.NaN;

    public abstract boolean evaluate(float factor, long time, View view, AttributeReader label);

    public final void setType(String type) {
        this.type = type;
    }

    /** Adds a key: at position (0-100) the value, period and offset, with a wave shape (0 sine ... 6 bounce). */
    public final void setPoint(int position, float value, float period, int shape, float offset) {
        if (this.count == this.timePoints.length) {
            this.timePoints = Arrays.copyOf(this.timePoints, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
            for (int i = this.count; i < this.values.length; i++) {
                this.values[i] = new float[3];
            }
        }
        this.timePoints[this.count] = position;
        this.values[this.count][0] = value;
        this.values[this.count][1] = period;
        this.values[this.count][2] = offset;
        this.waveShape = Math.max(this.waveShape, shape);
        this.count++;
    }

    /** Fits the curve through the keys in position order; of keys at one position, the first counts. */
    public void buildCurve(int curveType) {
        if (this.count == 0) {
            return;
        }
        Integer[] order = new Integer[this.count];
        for (int i = 0; i < this.count; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> Integer.compare(this.timePoints[a], this.timePoints[b]));
        int unique = 0;
        for (int i = 0; i < this.count; i++) {
            if (i == 0 || this.timePoints[order[i]] != this.timePoints[order[i - 1]]) {
                unique++;
            }
        }
        double[] time = new double[unique];
        double[][] points = new double[unique][3];
        int k = 0;
        for (int i = 0; i < this.count; i++) {
            if (i > 0 && this.timePoints[order[i]] == this.timePoints[order[i - 1]]) {
                continue;
            }
            float[] point = this.values[order[i]];
            time[k] = this.timePoints[order[i]] * 1.0E-2d;
            points[k][0] = point[0];
            points[k][1] = point[1];
            points[k][2] = point[2];
            k++;
        }
        this.curve = CurveFit.get(curveType, time, points);
    }

    /** The wave at a phase in [0, 1): 0 sine, 1 square, 2 triangle, 3 saw, 4 reverse saw, 5 cosine, 6 bounce. */
    public final float calcWave(float p) {
        switch (this.waveShape) {
            case 1:
                return Math.signum(p * (float) (Math.PI * 2));
            case 2:
                return 1 - Math.abs(p);
            case 3:
                return (p * 2 + 1) % 2 - 1;
            case 4:
                return 1 - (p * 2 + 1) % 2;
            case 5:
                return (float) Math.cos(p * (float) (Math.PI * 2));
            case 6: {
                float x = 1 - Math.abs((p * 4) % 4 - 2);
                return 1 - x * x;
            }
            default:
                return (float) Math.sin(p * (float) (Math.PI * 2));
        }
    }

    /** The property's value at pos (0-1) of the motion at time (ns); the phase is kept per view in cache. */
    public final float getValue(float pos, long time, View view, AttributeReader cache) {
        this.curve.getPos(pos, this.cache);
        float period = this.cache[1];
        if (period == 0.0f) {
            this.changed = false;
            return this.cache[2];
        }
        if (Float.isNaN(this.phase)) {
            this.phase = cache.readFloat(this.type, view);
            if (Float.isNaN(this.phase)) {
                this.phase = 0.0f;
            }
        }
        long delta = time - this.lastTime;
        this.phase = (float) ((this.phase + delta * 1.0E-9d * period) % 1.0d);
        cache.writeFloat(this.type, view, this.phase);
        this.lastTime = time;
        float value = this.cache[0];
        float result = value * calcWave(this.phase) + this.cache[2];
        this.changed = value != 0.0f || period != 0.0f;
        return result;
    }
}
