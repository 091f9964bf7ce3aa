/*
 * Orders items by their ScoreProvider score, highest score first.
 */
package app.core;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator {
    public final ScoreProvider scorer;

    public DescendingScoreComparator(ScoreProvider provider) {
        this.scorer = provider;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ScoreProvider provider = this.scorer;
        // For example, o1 scoring 3 and o2 scoring 7 gives 4, so the item scoring 7 sorts first.
        return provider.score(o2) - provider.score(o1);
    }
}
