/*
 * Carries nine collaborators fixed at construction plus a mutable dirty flag; as a ContentFactory2
 * it yields no content, because createContent returns null.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public final class DecoderConfig implements ContentFactory2 {
    /**
     * Starts false in both constructors and changes only through setDirty or a direct write.
     */
    public boolean dirty;
    public final ArrayValuePool bytePool;
    public final AnimatableValue dataStore;
    public final ShapeGroupData cacheManager;
    public final ArrayValuePool secondPool;
    public final ListQueryTask thirdQuery;
    public final ListQueryTask fourthQuery;
    public final ListQueryTask fifthQuery;
    public final ListQueryTask sixthQuery;
    public final ListQueryTask firstQuery;

    /**
     * Leaves every collaborator null.
     */
    public DecoderConfig() {
        this((ShapeGroupData)null, (ValueSource)null, (ArrayValuePool)null, (ListQueryTask)null, (ArrayValuePool)null, (ListQueryTask)null, (ListQueryTask)null, (ListQueryTask)null, (ListQueryTask)null);
    }

    /**
     * Returns null for any arguments, so callers must cope with having no ContentItem.
     */
    @Override
    public final ContentItem createContent(Callback4 callback, LottieComposition composition, AnimationRegistry assetManager) {
        return null;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * The parameter order differs from the field order above, so callers pass values in the order
     * listed here, cacheManager first and sixthQuery last.
     */
    public DecoderConfig(final ShapeGroupData cacheManager, final AnimatableValue dataStore, final ArrayValuePool bytePool, final ListQueryTask firstQuery, final ArrayValuePool secondPool, final ListQueryTask thirdQuery, final ListQueryTask fourthQuery, final ListQueryTask fifthQuery, final ListQueryTask sixthQuery) {
        this.dirty = false;
        this.cacheManager = cacheManager;
        this.dataStore = dataStore;
        this.bytePool = bytePool;
        this.firstQuery = firstQuery;
        this.secondPool = secondPool;
        this.thirdQuery = thirdQuery;
        this.fourthQuery = fourthQuery;
        this.fifthQuery = fifthQuery;
        this.sixthQuery = sixthQuery;
    }
}
