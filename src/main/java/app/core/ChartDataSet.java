/*
 * Abstract base holding a chart series' raw float values, its label, scale, highlight flag and
 * last update time; toString returns only the label.
 */
package app.core;

import java.text.DecimalFormat;

public abstract class ChartDataSet {
    public ChartDataRef dataSet;

    public float[] values;

    public long lastUpdated;

    public String label;

    public float scale;

    public boolean highlighted;

    public void warnNoPoints(int i) {
        System.err.println("Error no points added to " + label);
    }

    @Override
    public final String toString() {
        String label = this.label;
        new DecimalFormat("##.##");
        return label;
    }
}
