package com.bratevia.base;

/**
 * Drawable ids share type byte 0x08: 2131230949 is 0x7F0800E5.
 */
public final class R$drawable {
    public static int corner_rect_radius_8dp_day = 2131230949;
    public static int corner_rect_radius_8dp_night = 2131230950;
    public static int ic_star_empty_white = 2131231338;
    public static int ic_star_filled_dark = 2131231339;
    public static int ic_star_filled_white = 2131231340;
    public static int ic_star_normal_dark = 2131231341;
}
