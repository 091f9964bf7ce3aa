/*
 * Mutable layout state for a flow of items, held in public fields that callers fill and read
 * directly. Four of the counters also have getters, and positions stays null until a caller
 * assigns it.
 */
package app.core;

import java.util.ArrayList;

public final class FlowLayoutInfo {
    public LayoutHelper layoutHelper;
    public int[] positions = null;
    public int startPosition = 0;
    public int endPosition = 0;
    public int lineCounnt;
    public int itemCounnt;
    public boolean active;
    public int mode;
    public int offset;
    public int extent;
    public final ArrayList lines = new ArrayList<>();

    public final int getLineCounnt() {
        return lineCounnt;
    }

    public final int getEndPosition() {
        return endPosition;
    }

    public final int getStartPosition() {
        return startPosition;
    }

    public final int getItemCounnt() {
        return itemCounnt;
    }
}
