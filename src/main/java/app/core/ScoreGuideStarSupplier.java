package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the star count currently selected in the score guide.
 */
public final class ScoreGuideStarSupplier implements ObjectSupplier {
    public final Function0<? extends Number> stars;

    public ScoreGuideStarSupplier(Function0<? extends Number> stars) {
        this.stars = stars;
    }

    @Override
    public Object get() {
        return this.stars.invoke();
    }
}
