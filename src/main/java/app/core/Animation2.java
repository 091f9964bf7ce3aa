package app.core;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.BitSet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A shape drawable built on the app's ShapeAppearanceModel: the library's shape drawable draws it,
 * from the library's model made of this model's corners, sizes and edges.
 */
public class Animation2 extends MaterialShapeDrawable implements ShapeAppearanceAware {
    public boolean createdFromState;
    public ShapeAppearanceModel model;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * The shadow operation of each corner and edge, and which of the eight (corners 0-3, edges 4-7)
     * can't be drawn as a compatible shadow.
     */
    public final BitSet shadowFlags = new BitSet(8);
    public final MatrixDrawable[] cornerShadowOperations = new MatrixDrawable[4];
    public final MatrixDrawable[] edgeShadowOperations = new MatrixDrawable[4];

    public Animation2(ShapeAppearanceModel model) {
        super(toLibraryModel(model));
        this.model = model;
    }

    /**
     * A copy from a state that getConstantState gave. The state holds the library's shape values in
     * its order: rippleTint is the stroke tint, bounds the padding, scaleX the scale, scaleY the
     * interpolation, translationX, translationY and rotation the parent elevation, elevation and
     * translation z, the four insets the shadow mode, radius, offset and rotation.
     */
    public Animation2(TintDrawableState state) {
        this(state.resources);
        setFillColor(state.fillTint);
        setStrokeColor(state.strokeTint);
        setStrokeTint(state.rippleTint);
        setStrokeWidth(state.strokeWidth);
        if (state.tint != null) {
            setTintList(state.tint);
        }
        setTintMode(state.tintMode);
        setAlpha(state.alpha);
        setPaintStyle(state.paintStyle);
        if (state.bounds != null) {
            setPadding(state.bounds.left, state.bounds.top, state.bounds.right, state.bounds.bottom);
        }
        setScale(state.scaleX);
        setInterpolation(state.scaleY);
        setParentAbsoluteElevation(state.translationX);
        setElevation(state.translationY);
        setTranslationZ(state.rotation);
        setShadowCompatibilityMode(state.insetLeft);
        setShadowRadius(state.insetTop);
        setShadowVerticalOffset(state.insetRight);
        setShadowCompatRotation(state.insetBottom);
    }

    /** Layers copy their drawables through this state, so that each copy is an Animation2 again. */
    @Override
    public ConstantState getConstantState() {
        TintDrawableState state = new TintDrawableState(this.model);
        state.fillTint = getFillColor();
        state.strokeTint = getStrokeColor();
        state.rippleTint = getStrokeTintList();
        state.strokeWidth = getStrokeWidth();
        state.tint = getTintList();
        state.tintMode = this.tintMode;
        state.alpha = getAlpha();
        state.paintStyle = getPaintStyle();
        Rect padding = new Rect();
        if (getPadding(padding)) {
            state.bounds = padding;
        }
        state.scaleX = getScale();
        state.scaleY = getInterpolation();
        state.translationX = getParentAbsoluteElevation();
        state.translationY = getElevation();
        state.rotation = getTranslationZ();
        state.insetLeft = getShadowCompatibilityMode();
        state.insetTop = getShadowRadius();
        state.insetRight = getShadowVerticalOffset();
        state.insetBottom = getShadowCompatRotation();
        return state;
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        super.setTintMode(tintMode);
    }

    /** Edges: top-left is the top edge, top-right the right, bottom-right the bottom, bottom-left the left. */
    public static com.google.android.material.shape.ShapeAppearanceModel toLibraryModel(ShapeAppearanceModel model) {
        final RectMeasurer topLeft = model.topLeftCornerSize;
        final RectMeasurer topRight = model.topRightCornerSize;
        final RectMeasurer bottomRight = model.bottomRightCornerSize;
        final RectMeasurer bottomLeft = model.bottomLeftCornerSize;
        return com.google.android.material.shape.ShapeAppearanceModel.builder()
                .setTopLeftCorner(model.topLeftCorner)
                .setTopRightCorner(model.topRightCorner)
                .setBottomRightCorner(model.bottomRightCorner)
                .setBottomLeftCorner(model.bottomLeftCorner)
                .setTopLeftCornerSize((RectF bounds) -> topLeft.measure(bounds))
                .setTopRightCornerSize((RectF bounds) -> topRight.measure(bounds))
                .setBottomRightCornerSize((RectF bounds) -> bottomRight.measure(bounds))
                .setBottomLeftCornerSize((RectF bounds) -> bottomLeft.measure(bounds))
                .setTopEdge(model.topLeftEdge)
                .setRightEdge(model.topRightEdge)
                .setBottomEdge(model.bottomRightEdge)
                .setLeftEdge(model.bottomLeftEdge)
                .build();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        this.model = model;
        setShapeAppearanceModel(toLibraryModel(model));
    }

    public final void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }

    /** Gives all four corners this fixed size. */
    public final void setCornerRadius(float cornerRadius) {
        setShapeAppearanceModel(this.model.withCornerSize(cornerRadius));
    }
}
