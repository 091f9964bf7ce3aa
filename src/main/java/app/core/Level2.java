package app.core;

/**
 * One of the shared Levels, told apart by its kind number (1 to 4).
 */
public final class Level2 extends Levels {
    public final int kind;

    public Level2(int kind) {
        this.kind = kind;
    }
}
