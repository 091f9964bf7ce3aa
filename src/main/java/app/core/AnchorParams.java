/*
 * Value pair of a touch-anchor id and a float array, compared and hashed by both fields.
 */
package app.core;

import java.util.Arrays;

public final class AnchorParams {
    public final int touchAnchorId;
    public final float[] anchorDpDt;

    /**
     * anchorDpDt must be non-null. The array is kept as passed, not copied, so later writes to it
     * show through here and change hashCode.
     */
    public AnchorParams(int touchAnchorId, float[] anchorDpDt) {
        if (anchorDpDt == null) {
            RuntimeChecks.throwParameterIsNull("anchorDpDt");
            throw null;
        }
        this.touchAnchorId = touchAnchorId;
        this.anchorDpDt = anchorDpDt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorParams)) {
            return false;
        }
        AnchorParams other = (AnchorParams) obj;
        if (this.touchAnchorId != other.touchAnchorId) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.anchorDpDt, other.anchorDpDt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 gives 62, which is added to the content hash of the array; int overflow
        // wraps.
        int result = touchAnchorId * 31;
        return Arrays.hashCode(anchorDpDt) + result;
    }

    @Override
    public final String toString() {
        return "AnchorParams(touchAnchorId=" + touchAnchorId + ", anchorDpDt=" + Arrays.toString(anchorDpDt) + ")";
    }
}
