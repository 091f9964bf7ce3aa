package com.bratevia.base;

/**
 * View id 2131362842 is 0x7F0A041A, type byte 0x0A.
 */
public final class R$id {
    public static int lp_theme_current = 2131362842;
}
