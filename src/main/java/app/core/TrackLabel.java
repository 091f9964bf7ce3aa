/*
 * Immutable label carrying a count and a position; only these three values are stored.
 */
package app.core;

public final class TrackLabel {
    public final int count;
    public final String label;
    public final int position;

    public TrackLabel(String label, int count, int position, int extra, long time) {
        this.label = label;
        this.count = count;
        this.position = position;
    }
}
