/*
 * Combines two query tasks into one animatable source. getPathData wraps the objects both tasks
 * create in a SplitPathData, and getKeyframes always throws. isStatic is true only when both tasks
 * are static.
 */
package app.core;

import java.util.List;

public final class AnimatableSplitDimensionValue implements AnimatableSource {
    public final ListQueryTask first;
    public final ListQueryTask second;

    public AnimatableSplitDimensionValue(ListQueryTask listQueryTask, ListQueryTask listQueryTask2) {
        this.first = listQueryTask;
        this.second = listQueryTask2;
    }

    @Override // app.core.AnimatableSource
    public final PathData getPathData() {
        // Each createQuery result must be both a PathData and a Keyframe3, or one of the casts
        // below throws ClassCastException.
        PathData pathData = (PathData) this.first.createQuery();
        PathData pathData2 = (PathData) this.second.createQuery();
        Keyframe3 keyframe3 = (Keyframe3) pathData;
        Keyframe3 keyframe32 = (Keyframe3) pathData2;
        return new SplitPathData(keyframe3, keyframe32);
    }

    @Override // app.core.AnimatableSource
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.core.AnimatableSource
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }
}
