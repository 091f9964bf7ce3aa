package app.core;

/** Gives an item its score; higher scores sort first in DescendingScoreComparator. */
public interface ScoreProvider {
    int score(Object item);
}
