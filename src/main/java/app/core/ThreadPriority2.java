/*
 * Three named priority levels declared as DEFAULT, VERY_LOW and HIGHEST, so their ordinals are 0,
 * 1 and 2.
 */
package app.core;

public enum ThreadPriority2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
