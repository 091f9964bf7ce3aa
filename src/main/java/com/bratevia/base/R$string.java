package com.bratevia.base;

/**
 * String id 2131951683 is 0x7F130043, type byte 0x13.
 */
public final class R$string {
    public static int app_name = 2131951683;
}
