package app.core;

/**
 * kind selects the role; kind 16 is the default exception mapper of an API client's settings
 * (see DispatcherConfig).
 */
public final class ViewFinder2 {
    public final int kind;

    public ViewFinder2(int kind) {
        this.kind = kind;
    }
}
