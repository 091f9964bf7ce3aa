/*
 * Holds four shared Level2 instances, built once in the static initializer with the arguments 1 to
 * 4.
 */
package app.core;

public abstract class Levels {

    public static final Level2 LEVEL_1;
    public static final Level2 LEVEL_2;
    public static final Level2 LEVEL_3;
    public static final Level2 LEVEL_4;

    static {
        LEVEL_1 = new Level2(1);
        LEVEL_2 = new Level2(2);
        LEVEL_3 = new Level2(3);
        LEVEL_4 = new Level2(4);
    }
}
