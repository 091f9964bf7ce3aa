/*
 * Builds its children once, when constructed, by asking each shape model of the group to create
 * content for the layer, and then answers every drawing, bounds, path and key-path call by walking
 * that single list. The path and rect fields are scratch objects reused on each call, so
 * concurrent callers would share them, and the path returned by getPath is overwritten by the next
 * call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of a shape group, made from its shapes for one layer. The group draws them last to
 * first, gives their joined bounds and path, and passes key paths on to them.
 */
public final class ContentContainer implements CanvasLayer, PathProvider, CombinedInterface {
    public final String name;
    public final boolean hidden;
    public final Callback4 drawable;
    /**
     * Children in the group's shape order; a shape whose factory returns null gets no entry, so
     * indexes here need not match the shape list.
     */
    public final ArrayList contents = new ArrayList();
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public ContentContainer(Callback4 drawable, AnimationRegistry layer, ShapeGroup shapeGroup, LottieComposition composition) {
        this.name = shapeGroup.name;
        this.hidden = shapeGroup.hidden;
        this.drawable = drawable;
        // Every shape in the group must implement ContentFactory2, or the cast throws.
        for (int i = 0; i < shapeGroup.shapes.size(); i++) {
            ContentItem content = ((ContentFactory2) shapeGroup.shapes.get(i)).createContent(drawable, composition, layer);
            if (content != null) {
                this.contents.add(content);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /** Each content is told the contents before the group, then the group's own that come after it. */
    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Sized for the caller's list plus all children, so adding each child never grows it.
        ArrayList before = new ArrayList(contentsBefore.size() + this.contents.size());
        before.addAll(contentsBefore);
        // From last to first: with children A, B, C, C gets the outer list and [A, B], then B gets
        // the outer list plus C and [A], then A gets the outer list plus C, B and an empty list.
        // The same before list object is passed each time and keeps growing, and each after list
        // is a view on contents.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            ContentItem content = (ContentItem) this.contents.get(i);
            content.setContents(before, this.contents.subList(0, i));
            before.add(content);
        }
    }

    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden group draws nothing; getBounds does not check this flag, so it still reports
        // the children's bounds.
        if (this.hidden) {
            return;
        }
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object content = this.contents.get(i);
            if (content instanceof CanvasLayer) {
                ((CanvasLayer) content).drawOnCanvas(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object content = this.contents.get(i);
            if (content instanceof CanvasLayer) {
                ((CanvasLayer) content).applyBounds(this.rect, parentMatrix, applyParents);
                outBounds.union(this.rect);
            }
        }
    }

    @Override
    public final void drawOnCanvas(Canvas canvas, Matrix matrix, int alpha) {
        draw(canvas, matrix, alpha);
    }

    @Override
    public final void applyBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        getBounds(outBounds, matrix, applyParents);
    }

    @Override
    public final Path getPath() {
        Path path = this.path;
        path.reset();
        if (this.hidden) {
            return path;
        }
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object content = this.contents.get(i);
            if (content instanceof PathProvider) {
                path.addPath(((PathProvider) content).getPath());
            }
        }
        return path;
    }

    /** The group holds no animated property of its own. */
    @Override
    public final void addValueCallback(AttrResolver callback, Object property) {
    }

    /** The layer's own group ("__container") is passed through without a key of its own. */
    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        boolean container = "__container".equals(this.name);
        if (!container) {
            if (!keyPath.matches(this.name, depth)) {
                return;
            }
            currentPartialKeyPath = currentPartialKeyPath.addKey(this.name);
            if (keyPath.fullyResolvesTo(this.name, depth)) {
                accumulator.add(currentPartialKeyPath);
            }
        }
        if (keyPath.propagateToChildren(this.name, depth)) {
            // The depth the children match against; incrementDepthBy decides how far this group's
            // name advances it.
            int newDepth = depth + keyPath.incrementDepthBy(this.name, depth);
            for (int i = 0; i < this.contents.size(); i++) {
                Object content = this.contents.get(i);
                // Only children that can resolve key paths are searched, and each starts from the
                // same partial path.
                if (content instanceof ScopeOwner) {
                    ((ScopeOwner) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }
}
