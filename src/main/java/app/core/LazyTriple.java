package app.core;

/**
 * Three values, each made on first use.
 */
public final class LazyTriple {
    public final LazyValue first;
    public final LazyValue second;
    public final LazyValue third;

    public LazyTriple(LazyValue first, LazyValue second, LazyValue third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
