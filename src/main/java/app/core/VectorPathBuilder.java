/*
 * Records a path twice. arcCommands holds arc and line commands that applyTo replays into an
 * android Path. steps holds a parallel list of outline steps: RadialShadowDrawable for arcs and
 * corners, and GradientEdgeStroke for lines. The builder tracks the current end point and a
 * current angle, totalAngle. Each segment first calls rotateTo to add a corner step turning to the
 * segment's start angle, then adds its own step. reset clears both lists and must start each new
 * path.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class VectorPathBuilder {
    public final ArrayList arcCommands;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public final ArrayList steps;
    public float totalAngle;
    public float endAngle;

    public VectorPathBuilder() {
        this.arcCommands = new ArrayList();
        this.steps = new ArrayList();
        // Starts at the origin with a current angle of 270 and an endAngle of 270.
        this.reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    /**
     * The end point lies on the oval at startAngle + sweepAngle. Example: oval 0,0,100,100 with
     * start 0 and sweep 90 ends at (50, 100). For a negative sweep, the step's start and end
     * angles are shifted by 180 modulo 360. Example: start 90 with sweep -90 gives step angles 270
     * and 180.
     */
    public final void addArc(final float left, final float top, final float right, final float bottom, final float startAngle, final float sweepAngle) {
        final ArcShape arcShape = new ArcShape(left, top, right, bottom);
        arcShape.startAngle = startAngle;
        arcShape.sweepAngle = sweepAngle;
        this.arcCommands.add(arcShape);
        final RadialShadowDrawable shadow = new RadialShadowDrawable(arcShape);
        final float arcEndAngle = startAngle + sweepAngle;
        final boolean reversed = sweepAngle < 0.0f;
        float shadowEndAngle = arcEndAngle;
        if (reversed) {
            shadowEndAngle = (180.0f + arcEndAngle) % 360.0f;
        }
        float shadowStartAngle = startAngle;
        if (reversed) {
            shadowStartAngle = (startAngle + 180.0f) % 360.0f;
        }
        this.rotateTo(shadowStartAngle);
        this.steps.add(shadow);
        this.totalAngle = shadowEndAngle;
        final double endRadians = arcEndAngle;
        this.endX = (right - left) / 2.0f * (float)Math.cos(Math.toRadians(endRadians)) + (left + right) * 0.5f;
        this.endY = (bottom - top) / 2.0f * (float)Math.sin(Math.toRadians(endRadians)) + (top + bottom) * 0.5f;
    }

    /**
     * The turn is measured as (target - current + 360) mod 360. Example: from 270 to 0 the turn is
     * 90, so a zero-radius corner step is added at the end point. From 0 to 270 the turn is 270,
     * which is over 180, so nothing is added and totalAngle stays unchanged.
     */
    public final void rotateTo(final float totalAngle) {
        final float currentAngle = this.totalAngle;
        if (currentAngle == totalAngle) {
            return;
        }
        final float sweep = (totalAngle - currentAngle + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        final float endX = this.endX;
        final float endY = this.endY;
        final ArcShape arcShape = new ArcShape(endX, endY, endX, endY);
        arcShape.startAngle = this.totalAngle;
        arcShape.sweepAngle = sweep;
        this.steps.add(new RadialShadowDrawable(arcShape));
        this.totalAngle = totalAngle;
    }

    /**
     * Replays only arcCommands, in insertion order. The steps list is not used here.
     */
    public final void applyTo(final Matrix matrix, final Path path) {
        final ArrayList arcCommands = this.arcCommands;
        for (int size = arcCommands.size(), i = 0; i < size; ++i) {
            ((PathNode)arcCommands.get(i)).transform(matrix, path);
        }
    }

    public final void lineTo(final float x, final float y) {
        final LineShape line = new LineShape();
        line.x = x;
        line.y = y;
        this.arcCommands.add(line);
        final GradientEdgeStroke gradientEdgeStroke = new GradientEdgeStroke(new PointF(x, y), this.endX, this.endY);
        // Both angles are the stroke's angle offset by 270, so the corner turns to the line's
        // direction and the line leaves the current angle there.
        final float startAngle = gradientEdgeStroke.getAngle() + 270.0f;
        final float nextAngle = gradientEdgeStroke.getAngle() + 270.0f;
        this.rotateTo(startAngle);
        this.steps.add(gradientEdgeStroke);
        this.totalAngle = nextAngle;
        this.endX = x;
        this.endY = y;
    }

    public final void reset(final float x, final float y, final float totalAngle, final float sweep) {
        this.startX = x;
        this.startY = y;
        this.endX = x;
        this.endY = y;
        this.totalAngle = totalAngle;
        // Example: the constructor's 270 plus a sweep of 0 gives 270. endAngle is not read
        // elsewhere in this class.
        this.endAngle = (totalAngle + sweep) % 360.0f;
        this.arcCommands.clear();
        this.steps.clear();
    }
}
