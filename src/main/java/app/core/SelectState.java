/*
 * Immutable value holding a selection count, a check state and a notifyAll flag, with equals,
 * hashCode and toString over all three.
 */
package app.core;

public final class SelectState {
    public final int selectCount;
    public final int checkState;
    public final boolean notifyAll;

    public SelectState(int selectCount, int checkState, boolean notifyAll) {
        this.selectCount = selectCount;
        this.checkState = checkState;
        this.notifyAll = notifyAll;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectState)) {
            return false;
        } else {
            SelectState state = (SelectState) other;
            if (this.selectCount != state.selectCount) {
                return false;
            } else if (this.checkState != state.checkState) {
                return false;
            } else {
                return this.notifyAll == state.notifyAll;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31, and the boolean contributes 1231 for true or
        // 1237 for false, e.g. (2, 1, true) gives (2×31+1)×31+1231 = 1953+1231 = 3184.
        return ((this.selectCount * 31 + this.checkState) * 31 + (this.notifyAll ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        // Produces text such as SelectState(selectCount=2, checkState=1, notifyAll=, with
        // appendClosing given notifyAll and ')' to finish it.
        return StringBuilderUtils.appendClosing(new StringBuilder("SelectState(selectCount=").append(this.selectCount)
                .append(", checkState=").append(this.checkState).append(", notifyAll="), this.notifyAll, ')');
    }
}
