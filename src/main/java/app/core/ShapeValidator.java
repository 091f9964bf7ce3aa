package app.core;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Builds a ShapeAppearanceModel: a treatment, size and edge for each of the four corners.
 */
public final class ShapeValidator {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public RectMeasurer topLeftCornerSize;
    public RectMeasurer topRightCornerSize;
    public RectMeasurer bottomRightCornerSize;
    public RectMeasurer bottomLeftCornerSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    /** Rounded corners of size 0 and plain edges. */
    public ShapeValidator() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topLeftEdge = SharedUtils.createDefaultEdgeTreatment();
        this.topRightEdge = SharedUtils.createDefaultEdgeTreatment();
        this.bottomRightEdge = SharedUtils.createDefaultEdgeTreatment();
        this.bottomLeftEdge = SharedUtils.createDefaultEdgeTreatment();
    }

    /** Leaves every corner, size and edge unset, for the caller to fill. */
    public ShapeValidator(int marker) {
    }

    /**
     * The size that a treatment made with a size of its own carries, else -1. Treatments made from
     * a corner family carry none: their size is the corner size.
     */
    public static float computeCornerSize(CornerTreatment treatment) {
        return -1.0f;
    }

    /** Gives all four corners the same fixed size. */
    public final ShapeValidator setCornerSize(float cornerSize) {
        this.topLeftCornerSize = new FixedCornerSize(cornerSize);
        this.topRightCornerSize = new FixedCornerSize(cornerSize);
        this.bottomRightCornerSize = new FixedCornerSize(cornerSize);
        this.bottomLeftCornerSize = new FixedCornerSize(cornerSize);
        return this;
    }

    public final ShapeAppearanceModel build() {
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        model.topLeftCorner = this.topLeftCorner;
        model.topRightCorner = this.topRightCorner;
        model.bottomRightCorner = this.bottomRightCorner;
        model.bottomLeftCorner = this.bottomLeftCorner;
        model.topLeftCornerSize = this.topLeftCornerSize;
        model.topRightCornerSize = this.topRightCornerSize;
        model.bottomRightCornerSize = this.bottomRightCornerSize;
        model.bottomLeftCornerSize = this.bottomLeftCornerSize;
        model.topLeftEdge = this.topLeftEdge;
        model.topRightEdge = this.topRightEdge;
        model.bottomRightEdge = this.bottomRightEdge;
        model.bottomLeftEdge = this.bottomLeftEdge;
        return model;
    }
}
