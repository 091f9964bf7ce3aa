package com.google.android.material.shape;

/**
 * Opens Material's EdgeTreatment.forceIntersection(), which the library keeps package-private, to
 * shape path builders outside this package.
 */
public final class EdgeTreatmentAccess {
    private EdgeTreatmentAccess() {
    }

    /** Whether the edge must be clipped against the shape's corners whatever its place. */
    public static boolean forceIntersection(EdgeTreatment edge) {
        return edge.forceIntersection();
    }
}
