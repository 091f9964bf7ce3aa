package app.core;

public final class Counter2 {
    public int count;

    public final void increment() {
        int i4 = this.count;
        int i6 = i4 + 1;
        this.count = i6;
        // halve the counter before it can overflow
        if (i6 == Integer.MAX_VALUE) {
            // Example: 2147483646 plus one reaches MAX_VALUE and is stored as 1073741823.
            this.count = i6 / 2;
        }
    }
}
