/*
 * List loading state that carries a non-null list. Its equality, hash and string form all come
 * from that list.
 */
package app.core;

import java.util.List;

public final class LoadingState extends ListLoadState {
    public final List successList;

    public LoadingState(List list) {
        // A null list throws at once, so the other methods never see null.
        if (list != null) {
            this.successList = list;
        } else {
            Checks.throwParameterIsNull("successList");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        if (!Checks.areEqual(this.successList, ((LoadingState) obj).successList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.successList.hashCode();
    }

    @Override
    public final String toString() {
        // Renders, for example, Loading(successList=[a, b]).
        return TextBuilders.appendClosing(new StringBuilder("Loading(successList="), this.successList, ')');
    }
}
