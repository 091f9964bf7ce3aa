package app.core;

/**
 * Edge offsets; start and end sit beside left and right for layout direction.
 */
public interface MetricsProvider {
    int getBottom();

    int getEnd();

    int getLeft();

    int getRight();

    int getStart();

    int getTop();
}
