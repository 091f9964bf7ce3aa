package app.core;

/**
 * Tests a child's start and end against its parent's start and end. flags holds, per comparison,
 * which outcomes pass (1 greater, 2 equal, 4 less): bits 0-2 child start vs parent start, 4-6
 * child start vs parent end, 8-10 child end vs parent start, 12-14 child end vs parent end. A
 * comparison whose three bits are all clear is not tested.
 */
public final class ViewBoundsChecker {
    public int flags = 0;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        if (x == y) {
            return 2;
        }
        return 4;
    }

    public final boolean boundsMatch() {
        if ((this.flags & 7) != 0 && (this.flags & compare(this.childStart, this.parentStart)) == 0) {
            return false;
        }
        if ((this.flags & (7 << 4)) != 0 && (this.flags & (compare(this.childStart, this.parentEnd) << 4)) == 0) {
            return false;
        }
        if ((this.flags & (7 << 8)) != 0 && (this.flags & (compare(this.childEnd, this.parentStart) << 8)) == 0) {
            return false;
        }
        if ((this.flags & (7 << 12)) != 0 && (this.flags & (compare(this.childEnd, this.parentEnd) << 12)) == 0) {
            return false;
        }
        return true;
    }
}
