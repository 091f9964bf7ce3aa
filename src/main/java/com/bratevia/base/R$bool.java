package com.bratevia.base;

/**
 * Bool id 2131034119 is 0x7F050007: package 0x7F, type 0x05.
 */
public final class R$bool {
    public static int is_right_to_left = 2131034119;
}
