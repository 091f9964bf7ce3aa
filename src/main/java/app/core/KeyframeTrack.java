/*
 * Tracks which keyframe of a list covers a given progress value, keeping a current keyframe that
 * isBeyond moves when progress leaves it. findKeyframe picks the keyframe for a progress, and
 * containsFloat remembers the last progress and keyframe it saw so a repeated call can be
 * detected.
 */
package app.core;

import java.util.List;

public final class KeyframeTrack implements FloatSequence {

    public final List keyframes;

    public Keyframe2 cachedKeyframe = null;

    public float cachedProgress = -1.0f;

    public Keyframe2 currentKeyframe;

    public KeyframeTrack(List list) {
        this.keyframes = list;
        // currentKeyframe is still null here, so findKeyframe skips no candidate; the list must
        // not be empty, or get(size - 1) throws.
        this.currentKeyframe = findKeyframe(0.0f);
    }

    /**
     * Tests the last entry by its start, then entries from size-2 down to 1 by containsProgress,
     * skipping the current keyframe, and falls back to index 0. Example: with one entry the loop
     * never runs and index 0, which is also the last, is returned.
     */
    public final Keyframe2 findKeyframe(float f) {
        List list = this.keyframes;
        Keyframe2 keyframe2 = (Keyframe2) list.get(list.size() - 1);
        if (f >= keyframe2.getStartProgress()) {
            return keyframe2;
        }
        for (int size = list.size() - 2; size >= 1; size--) {
            Keyframe2 keyframe22 = (Keyframe2) list.get(size);
            if (this.currentKeyframe != keyframe22 && keyframe22.containsProgress(f)) {
                return keyframe22;
            }
        }
        return (Keyframe2) list.get(0);
    }

    @Override
    public final boolean containsFloat(float f) {
        // True only when the same progress arrives twice with no keyframe change in between:
        // containsFloat(0.5f) returns false, and a second containsFloat(0.5f) returns true.
        if (this.cachedKeyframe == this.currentKeyframe && this.cachedProgress == f) {
            return true;
        }
        this.cachedKeyframe = this.currentKeyframe;
        this.cachedProgress = f;
        return false;
    }

    @Override
    public final float getEnd() {
        return ((Keyframe2) this.keyframes.get(0)).getStartProgress();
    }

    @Override
    public final float getStart() {
        return ((Keyframe2) this.keyframes.get(this.keyframes.size() - 1)).getEndProgress();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Keyframe2 iterator() {
        return this.currentKeyframe;
    }

    @Override
    public final boolean isBeyond(float f) {
        Keyframe2 keyframe2 = this.currentKeyframe;
        // Inside the current keyframe the answer is false only for a hold keyframe; outside it the
        // current keyframe is replaced and true is returned.
        if (keyframe2.containsProgress(f)) {
            return !keyframe2.isHold();
        }
        this.currentKeyframe = findKeyframe(f);
        return true;
    }
}
