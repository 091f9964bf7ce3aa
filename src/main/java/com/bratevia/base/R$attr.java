package com.bratevia.base;

/**
 * Attribute ids have the form 0xPPTTEEEE: 2130968735 is 0x7F04009F, with package 0x7F, type 0x04
 * and entry 0x9F. The fields are not final, so they are not compile-time constants and cannot be
 * switch case labels.
 */
public final class R$attr {
    public static int bg_main = 2130968735;
    public static int bg_main_daynight_only = 2130968736;
    public static int bg_opacity_90 = 2130968737;
    public static int bg_overlay = 2130968738;
    public static int bg_overlay_daynight_only = 2130968739;
    public static int bg_overlay_top = 2130968740;
    public static int bg_overlay_top_daynight_only = 2130968741;
    public static int black_opacity_20 = 2130968742;
    public static int black_opacity_50 = 2130968743;
    public static int black_opacity_70 = 2130968744;
    public static int black_solid = 2130968745;
    public static int brand_bg = 2130968771;
    public static int brand_content = 2130968772;
    public static int brand_content_daynight_only = 2130968773;
    public static int brand_main = 2130968774;
    public static int brand_main_daynight_only = 2130968775;
    public static int content_main = 2130968978;
    public static int content_main_daynight_only = 2130968979;
    public static int content_opacity_08 = 2130968980;
    public static int content_soft = 2130968981;
    public static int content_weak = 2130968982;
    public static int content_weak_daynight_only = 2130968983;
    /**
     * cornerRadius and foregroundColor appear by value in R$styleable.EqualizerView, so both
     * places must keep the same ids.
     */
    public static int cornerRadius = 2130968994;
    public static int foregroundColor = 2130969224;
    public static int lp_divider_color = 2130969554;
    public static int lp_play_btn_bg = 2130969557;
    public static int lp_ripple_color = 2130969559;
    public static int lp_ripple_color_2 = 2130969560;
    public static int pick_bg = 2130969772;
    public static int pick_contract = 2130969773;
    public static int pick_main = 2130969774;
    public static int positive_bg = 2130969792;
    public static int positive_content = 2130969793;
    public static int positive_main = 2130969794;
    public static int theme_bg_color = 2130970171;
    public static int theme_color_blue = 2130970172;
    public static int theme_color_default = 2130970173;
    public static int theme_color_green = 2130970174;
    public static int theme_color_orange = 2130970175;
    public static int theme_color_pink = 2130970176;
    public static int theme_color_purple = 2130970177;
    public static int theme_dynamic = 2130970179;
    public static int theme_stroke_color_blue = 2130970180;
    public static int theme_stroke_color_default = 2130970181;
    public static int theme_stroke_color_green = 2130970182;
    public static int theme_stroke_color_orange = 2130970183;
    public static int theme_stroke_color_pink = 2130970184;
    public static int theme_stroke_color_purple = 2130970185;
    public static int transparent = 2130970262;
    public static int warm_main = 2130970304;
    public static int warn_bg = 2130970306;
    public static int warn_content = 2130970307;
    public static int white_opacity_08 = 2130970314;
    public static int white_opacity_20 = 2130970315;
    public static int white_opacity_50 = 2130970316;
    public static int white_opacity_80 = 2130970317;
    public static int white_solid = 2130970318;
}
