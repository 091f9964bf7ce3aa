package app.core;

/**
 * The array type of an array pool: its tag, the length of one array (b), the size in bytes of
 * one element (a) and how to make a new array.
 */
public interface me_2 {
    String getTag();

    int b(Object array);

    int a();

    Object newArray(int length);
}
