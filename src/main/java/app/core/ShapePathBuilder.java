/*
 * Builds a closed outline Path for a rectangle whose four corners and edges come from a
 * ShapeAppearanceModel, indexed clockwise from top-right (0) to top-left (3). A first pass builds
 * each corner curve and two transforms per index: one places the corner at its rectangle corner,
 * turned by a multiple of 90 degrees, and one starts the following edge at the corner's end point.
 * A second pass chains corners and edges into the path, and records shadow operations on the
 * relay's target when a relay is given. Edges that overlap a corner are drawn into a separate path
 * and unioned in at the end. The scratch paths and arrays are reused fields, so one instance must
 * not build two paths at the same time.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.EdgeTreatmentAccess;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    /**
     * Corner curve builders, rebuilt on each buildPath call and read again by hasIntersection.
     */
    public final VectorPathBuilder[] cornerPaths = new VectorPathBuilder[4];
    /**
     * cornerTransforms[i] maps corner i's local curve into the bounds; edgeTransforms[i] maps the
     * edge that follows corner i, starting at that corner's end point.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path clipPath = new Path();
    public final boolean intersectionEnabled = true;
    /**
     * Scratch builder reused for every edge curve.
     */
    public final VectorPathBuilder tempCorner = new VectorPathBuilder();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path boundsPath = new Path();

    {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new VectorPathBuilder();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    public final void buildPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            PlaybackEventRelay shadowCompatOperation,
            Path path) {
        // The output path is cleared first, so a caller can pass the same Path on every call.
        path.rewind();

        // Collects the edges that were clipped against the bounds.
        edgePath.rewind();

        // The bounds rectangle, used to clip edges that overlap a corner.
        clipPath.rewind();
        clipPath.addRect(bounds, Path.Direction.CW);

        // Calculate corner and edge matrix
        for (int index = 0; index < 4; index++) {
            RectMeasurer size = getCornerSize(shapeAppearanceModel, index);
            // Update the corner curve
            CornerTreatment corner = getCornerCurve(shapeAppearanceModel, index);
            VectorPathBuilder cornerPath = cornerPaths[index];

            // The corner size is resolved against the bounds passed in, so one model can give
            // different curves for different rectangles.
            SharedUtils.buildCornerPath(corner, interpolation, size.measure(bounds), cornerPath);

            // Calculate corner transform
            int edgeIndex = (index + 1) % 4;
            // Index 0 turns by 90, 1 by 180, 2 by 270 and 3 by 0 degrees.
            float angle = edgeIndex * 90;

            cornerTransforms[index].reset();
            getCoordinatesOfCorner(index, bounds, tempPoint);

            // Translating and then pre-rotating means a local point is rotated first and moved
            // after, e.g. for index 0 it is turned 90 degrees and shifted to (right, top).
            cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
            cornerTransforms[index].preRotate(angle);

            // Calculate edge transform
            VectorPathBuilder builder = cornerPaths[index];
            tempPoints[0] = builder.endX;
            tempPoints[1] = builder.endY;

            // The corner's end point, mapped into the bounds, becomes the edge transform's origin;
            // the rotation is the same, so the edge leaves in the corner's direction.
            cornerTransforms[index].mapPoints(tempPoints);

            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
            edgeTransforms[index].preRotate(angle);
        }

        for (int index = 0; index < 4; index++) {
            // Add the corner curve to the shape path
            VectorPathBuilder path2 = cornerPaths[index];

            tempPoints[0] = path2.startX;
            tempPoints[1] = path2.startY;

            cornerTransforms[index].mapPoints(tempPoints);

            // The first corner's start begins the contour, and each later corner is joined by a
            // straight line from where the previous edge ended.
            if (index == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }

            path2.applyTo(cornerTransforms[index], path);
            if (shadowCompatOperation != null) {
                VectorPathBuilder cornerShadow = cornerPaths[index];
                Matrix matrix = cornerTransforms[index];
                // With a relay, each corner clears its shadow flag and stores a
                // CompositeShapeContent that holds copies of the corner's steps and transform,
                // taken after the builder is turned to its end angle.
                BitSet flags = ((Animation2) shadowCompatOperation.target).shadowFlags;
                flags.set(index, false);
                MatrixDrawable[] operations = ((Animation2) shadowCompatOperation.target).cornerShadowOperations;
                cornerShadow.rotateTo(cornerShadow.endAngle);
                Matrix transform = new Matrix(matrix);
                ArrayList list = new ArrayList<>(cornerShadow.steps);
                operations[index] = new CompositeShapeContent(list, transform);
            }

            // Length of the edge between this corner's end and the next corner's start.
            int nextIndex = (index + 1) % 4;

            // Get the transformed corner end and next corner start points to see the length.
            tempPoints[0] = path2.endX;
            tempPoints[1] = path2.endY;
            cornerTransforms[index].mapPoints(tempPoints);
            VectorPathBuilder nextPath = cornerPaths[nextIndex];
            tempPoints2[0] = nextPath.startX;
            tempPoints2[1] = nextPath.startY;
            cornerTransforms[nextIndex].mapPoints(tempPoints2);
            // The edge length is the straight distance from this corner's end to the next corner's
            // start, less 0.001 and never below 0, e.g. points 100 apart give 99.999, and
            // coincident points give 0.
            float length =
                    Math.max(
                            (float)
                                    Math.hypot(
                                            tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1])
                                    - 0.001f,
                            0);

            // Get the corner end point for measuring the distance to the center
            tempPoints[0] = path2.endX;
            tempPoints[1] = path2.endY;
            cornerTransforms[index].mapPoints(tempPoints);

            // Add the edge
            EdgeTreatment edge = getEdgeCurve(shapeAppearanceModel, index);
            // Indices 1 and 3 measure the horizontal distance from the corner's end to the centre,
            // and indices 0 and 2 the vertical one.
            float distanceToCenter = (index == 1 || index == 3)
                    ? Math.abs(bounds.centerX() - tempPoints[0])
                    : Math.abs(bounds.centerY() - tempPoints[1]);
            VectorPathBuilder edgePath2 = tempCorner;
            // The scratch builder restarts at the origin for each edge, and edgeTransforms places
            // it afterwards.
            edgePath2.reset(0f, 0f, 270f, 0f);
            // Scale the edge curve to the edge length
            SharedUtils.buildEdgePath(edge, length, distanceToCenter, interpolation, edgePath2);
            // Draw the edge into a separate path so it can be tested for intersections.
            cornerPath.reset();
            edgePath2.applyTo(edgeTransforms[index], cornerPath);
            // An edge is diverted when its treatment forces it or when it overlaps the current or
            // the next corner. Each hasIntersection call replaces cornerPath with that overlap,
            // and the checks stop at the first true result.
            if (intersectionEnabled
                    && (EdgeTreatmentAccess.forceIntersection(edge)
                    || hasIntersection(cornerPath, index)
                    || hasIntersection(cornerPath, nextIndex))) {
                // The edge overlaps a corner: clip it with the bounds and add it to the edge path.
                cornerPath.op(cornerPath, clipPath, Path.Op.DIFFERENCE);
                tempPoints[0] = edgePath2.startX;
                tempPoints[1] = edgePath2.startY;
                edgeTransforms[index].mapPoints(tempPoints);

                // A diverted edge starts its own contour in edgePath at its mapped start point,
                // and the main path joins straight to the next corner.
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                edgePath2.applyTo(edgeTransforms[index], edgePath);
            } else {
                edgePath2.applyTo(edgeTransforms[index], path);
            }

            if (shadowCompatOperation != null) {
                Matrix matrix = edgeTransforms[index];
                ((Animation2) shadowCompatOperation.target)
                        .shadowFlags.set(index + 4, false);
                MatrixDrawable[] operations = ((Animation2) shadowCompatOperation.target).edgeShadowOperations;
                edgePath2.rotateTo(edgePath2.endAngle);
                Matrix transform = new Matrix(matrix);
                ArrayList list = new ArrayList<>(edgePath2.steps);
                operations[index] = new CompositeShapeContent(list, transform);
            }
        }

        // Closing joins the last edge back to the first corner's start.
        path.close();
        edgePath.close();

        // Merge the clipped edges into the result.
        if (!edgePath.isEmpty()) {
            // An empty edgePath skips the union and leaves the main contour as it is.
            path.op(edgePath, Path.Op.UNION);
        }
    }

    public final boolean hasIntersection(Path edgePath,
                                    int cornerIndex) {
        // Draws corner cornerIndex into boundsPath, then intersects the given path with it, so the
        // caller's path becomes the overlap; the result comes from the overlap's bounds.
        boundsPath.reset();
        cornerPaths[cornerIndex].applyTo(cornerTransforms[cornerIndex], boundsPath);
        RectF bounds = new RectF();
        edgePath.computeBounds(bounds, true);
        boundsPath.computeBounds(bounds, true);
        edgePath.op(boundsPath, Path.Op.INTERSECT);
        edgePath.computeBounds(bounds, true);
        // Non-empty intersection bounds count as an intersection.
        return !bounds.isEmpty() || bounds.width() > 1f && bounds.height() > 1f;
    }

    /**
     * Sets the {@code coordinates} to the location of the shape corner with the given index in the
     * {@code bounds}.
     */
    private void getCoordinatesOfCorner(int index, RectF bounds, PointF coordinates) {
        // Corners follow the same clockwise order as the treatments; any index other than 1 to 3
        // falls to the top-right corner.
        switch (index) {
            case 1:
                coordinates.set(bounds.right, bounds.bottom);
                break;
            case 2:
                coordinates.set(bounds.left, bounds.bottom);
                break;
            case 3:
                coordinates.set(bounds.left, bounds.top);
                break;
            case 0: // fall through
            default:
                coordinates.set(bounds.right, bounds.top);
                break;
        }
    }


    private CornerTreatment getCornerCurve(ShapeAppearanceModel model,
                                           int index) {
        switch (index) {
            case 0:
                return model.topRightCorner;
            case 1:
                return model.bottomRightCorner;
            case 2:
                return model.bottomLeftCorner;
            case 3: // fall through
            default:
                return model.topLeftCorner;
        }
    }

    private EdgeTreatment getEdgeCurve(ShapeAppearanceModel model, int index) {
        switch (index) {
            case 0:
                return model.topRightEdge;
            case 1:
                return model.bottomRightEdge;
            case 2:
                return model.bottomLeftEdge;
            case 3: // fall through
            default:
                return model.topLeftEdge;
        }
    }

    private RectMeasurer getCornerSize(ShapeAppearanceModel model, int index) {
        switch (index) {
            case 0:
                return model.topRightCornerSize;
            case 1:
                return model.bottomRightCornerSize;
            case 2:
                return model.bottomLeftCornerSize;
            case 3: // fall through
            default:
                return model.topLeftCornerSize;
        }
    }
}
