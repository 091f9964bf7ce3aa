/*
 * Describes a shape as four corners, each with a treatment and a size, plus four edge treatments.
 * The static builders read Material ShapeAppearance attributes from a theme made of the style and
 * an optional overlay. They resolve each corner's values against the shared cornerFamily and
 * cornerSize and return a ShapeValidator builder. toBuilder turns a model back into a builder, and
 * withCornerSize and transformed use it to derive changed models. isRoundRect tests whether the
 * shape is a plain rounded rectangle for given bounds.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceModel {
    /**
     * A RelativeCornerSize built from 0.5f, created once and shared as a static.
     */
    public static final RelativeCornerSize ZERO_CORNER_SIZE_DEFAULT = new RelativeCornerSize(0.5f);
    public CornerTreatment bottomLeftCorner;
    public RectMeasurer bottomLeftCornerSize;
    public EdgeTreatment bottomLeftEdge;
    public CornerTreatment bottomRightCorner;
    public RectMeasurer bottomRightCornerSize;
    public EdgeTreatment bottomRightEdge;
    public RectMeasurer topRightCornerSize;
    public EdgeTreatment topLeftEdge;
    public CornerTreatment topLeftCorner;
    public RectMeasurer topLeftCornerSize;
    public EdgeTreatment topRightEdge; public CornerTreatment topRightCorner;

    /**
     * Every corner gets a rounded treatment with a fixed size of 0 and default edges, so by
     * default no corner has any radius.
     */
    public ShapeAppearanceModel() {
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

    /**
     * A fixed size of 0 is the fallback when neither cornerSize nor a per-corner size is set.
     */
    public static ShapeValidator builder(
            Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        return builderWithDefault(
                context,
                shapeAppearanceResId,
                shapeAppearanceOverlayResId,
                new FixedCornerSize(0));
    }

    public static ShapeValidator builderWithDefault(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            RectMeasurer defaultValue) {
        // The overlay wraps the base theme, so its attributes win over the style's. An overlay id
        // of 0 means none.
        Context materialShapeThemeWrapper = new ContextThemeWrapper(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId != 0) {
            materialShapeThemeWrapper =
                    new ContextThemeWrapper(materialShapeThemeWrapper, shapeAppearanceOverlayResId);
        }
        TypedArray typedArray =
                materialShapeThemeWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance);
        try {
            // cornerFamily (0 when absent) is the fallback for each per-corner family. Setting
            // cornerFamily to 1 and cornerFamilyTopLeft to 0 gives family 1 on three corners and 0
            // at the top left.
            int defCornerSize = typedArray.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int cornerSize =
                    typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, defCornerSize);
            int cornerSize2 =
                    typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, defCornerSize);
            int cornerSize3 =
                    typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, defCornerSize);
            int cornerSize4 =
                    typedArray.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, defCornerSize);

            // Sizes resolve the same way: a per-corner size falls back to cornerSize, which falls
            // back to defaultValue.
            RectMeasurer rectSize =
                    readCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSize, defaultValue);
            RectMeasurer rectSizeTopLeft =
                    readCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSizeTopLeft, rectSize);
            RectMeasurer rectSizeTopRight =
                    readCornerSize(typedArray, R.styleable.ShapeAppearance_cornerSizeTopRight, rectSize);
            RectMeasurer rectSizeBottomRight =
                    readCornerSize(
                            typedArray, R.styleable.ShapeAppearance_cornerSizeBottomRight, rectSize);
            RectMeasurer rectSizeBottomLeft =
                    readCornerSize(
                            typedArray, R.styleable.ShapeAppearance_cornerSizeBottomLeft, rectSize);
            // Each corner treatment is created from its family, passed to computeCornerSize, and
            // only then given its resolved size.
            ShapeValidator shapeAppearanceModelBuilder = new ShapeValidator();
            shapeAppearanceModelBuilder.topLeftCorner =
                    SharedUtils.createCornerTreatment(cornerSize);
            ShapeValidator.computeCornerSize(shapeAppearanceModelBuilder.topLeftCorner);
            shapeAppearanceModelBuilder.topLeftCornerSize = rectSizeTopLeft;
            shapeAppearanceModelBuilder.topRightCorner =
                    SharedUtils.createCornerTreatment(cornerSize2);
            ShapeValidator.computeCornerSize(shapeAppearanceModelBuilder.topRightCorner);
            shapeAppearanceModelBuilder.topRightCornerSize = rectSizeTopRight;
            shapeAppearanceModelBuilder.bottomRightCorner =
                    SharedUtils.createCornerTreatment(cornerSize3);
            ShapeValidator.computeCornerSize(shapeAppearanceModelBuilder.bottomRightCorner);
            shapeAppearanceModelBuilder.bottomRightCornerSize = rectSizeBottomRight;
            shapeAppearanceModelBuilder.bottomLeftCorner =
                    SharedUtils.createCornerTreatment(cornerSize4);
            ShapeValidator.computeCornerSize(shapeAppearanceModelBuilder.bottomLeftCorner);
            shapeAppearanceModelBuilder.bottomLeftCornerSize = rectSizeBottomLeft;
            return shapeAppearanceModelBuilder;
        } finally {
            // Recycled in finally, so the array is released even if an attribute read throws.
            typedArray.recycle();
        }
    }

    public static ShapeValidator builderFromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return builderFromAttributesWithDefault(
                context, attrs, defStyleAttr, defStyleRes, new FixedCornerSize(0));
    }

    public static ShapeValidator builderFromAttributesWithDefault(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            RectMeasurer defaultCornerSize) {
        // Only the two style resource ids come from the view attributes, and this array is
        // recycled before the theme is read. The corner values come from those styles, not from
        // attrs.
        TypedArray typedArray =
                context.obtainStyledAttributes(
                        attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        int shapeAppearanceResId =
                typedArray.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResId =
                typedArray.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);

        typedArray.recycle();
        return builderWithDefault(
                context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    public static RectMeasurer readCornerSize(
            TypedArray a, int index, RectMeasurer defaultValue) {
        // peekValue gives null for an unset attribute, and the default is used.
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        } else {
            // 5: dimension, 6: fraction
            if (value.type
                    == 5) {
                // A dimension such as 8dp becomes a fixed pixel size for the display density: 16
                // px at density 2.0. A fraction such as 50% becomes a relative size of 0.5.
                return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            } else if (value.type
                    == 6) {
                return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
            } else {
                // Any other type, such as a plain float or a reference, also falls back to the
                // default.
                return defaultValue;
            }
        }
    }

    /**
     * True only if every edge is exactly EdgeTreatment (subclasses fail), all four sizes measure
     * exactly equal for these bounds, and every corner is rounded.
     */
    public final boolean isRoundRect(RectF bounds) {
        boolean cornersTreatment =
                topLeftEdge
                        .getClass()
                        .equals(EdgeTreatment.class)
                && topRightEdge
                        .getClass()
                        .equals(EdgeTreatment.class)
                && bottomLeftEdge
                        .getClass()
                        .equals(EdgeTreatment.class)
                && bottomRightEdge
                        .getClass()
                        .equals(EdgeTreatment.class);
        // The four sizes are compared with == on the floats measure returns, so sizes that differ
        // by rounding count as unequal.
        float cornerSize = topLeftCornerSize.measure(bounds);
        boolean cornerSizes =
                topRightCornerSize.measure(
                                bounds)
                        == cornerSize
                && bottomLeftCornerSize.measure(bounds)
                        == cornerSize
                && bottomRightCornerSize.measure(bounds)
                        == cornerSize;
        boolean allCornersAreRounded =
                (topRightCorner
                        instanceof RoundedCornerTreatment)
                && (topLeftCorner
                        instanceof RoundedCornerTreatment)
                && (bottomRightCorner
                        instanceof RoundedCornerTreatment)
                && (bottomLeftCorner
                        instanceof RoundedCornerTreatment);
        return cornersTreatment && cornerSizes && allCornersAreRounded;
    }

    /**
     * Fills the builder with the constructor's defaults first, then overwrites every corner, size
     * and edge with this model's own. The result matches this model field for field and holds the
     * same objects, not copies.
     */
    public final ShapeValidator toBuilder() {
        ShapeValidator b = new ShapeValidator(0);
        b.topLeftCorner = new RoundedCornerTreatment();
        b.topRightCorner = new RoundedCornerTreatment();
        b.bottomRightCorner = new RoundedCornerTreatment();
        b.bottomLeftCorner = new RoundedCornerTreatment();
        b.topLeftCornerSize = new FixedCornerSize(0.0f);
        b.topRightCornerSize = new FixedCornerSize(0.0f);
        b.bottomRightCornerSize = new FixedCornerSize(0.0f);
        b.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        b.topLeftEdge = SharedUtils.createDefaultEdgeTreatment();
        b.topRightEdge = SharedUtils.createDefaultEdgeTreatment();
        b.bottomRightEdge = SharedUtils.createDefaultEdgeTreatment();
        b.topLeftCorner = topLeftCorner;
        b.topRightCorner = topRightCorner;
        b.bottomRightCorner = bottomRightCorner;
        b.bottomLeftCorner = bottomLeftCorner;
        b.topLeftCornerSize = topLeftCornerSize;
        b.topRightCornerSize = topRightCornerSize;
        b.bottomRightCornerSize = bottomRightCornerSize;
        b.bottomLeftCornerSize = bottomLeftCornerSize;
        b.topLeftEdge = topLeftEdge;
        b.topRightEdge = topRightEdge;
        b.bottomRightEdge = bottomRightEdge;
        b.bottomLeftEdge = bottomLeftEdge;
        return b;
    }

    /**
     * Derives a new model through toBuilder, with setCornerSize applied to the builder before
     * build.
     */
    public final ShapeAppearanceModel withCornerSize(float cornerSize) {
        ShapeValidator b = toBuilder();
        b.setCornerSize(cornerSize);
        return b.build();
    }

    /**
     * Each of the four sizes passes through the transformer, while corners and edges keep this
     * model's objects. A transformer that doubles fixed sizes turns 8 into 16 on every corner.
     */
    public final ShapeAppearanceModel transformed(Transformer2 cornerSizeTransformer) {
        ShapeValidator b = toBuilder();
        b.topLeftCornerSize = cornerSizeTransformer.transform(topLeftCornerSize);
        b.topRightCornerSize = cornerSizeTransformer.transform(topRightCornerSize);
        b.bottomLeftCornerSize = cornerSizeTransformer.transform(bottomLeftCornerSize);
        b.bottomRightCornerSize = cornerSizeTransformer.transform(bottomRightCornerSize);
        return b.build();
    }

    // Leaves every corner, size and edge unset.
    public ShapeAppearanceModel(int marker) {}
}
