package com.bratevia.base;

public final class R {
    /**
     * Attribute ids have the form 0xPPTTEEEE: 2130968735 is 0x7F04009F, with package 0x7F, type 0x04
     * and entry 0x9F. The fields are not final, so they are not compile-time constants and cannot be
     * switch case labels.
     */
    public static final class attr {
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
    /**
     * Bool id 2131034119 is 0x7F050007: package 0x7F, type 0x05.
     */
    public static final class bool {
        public static int is_right_to_left = 2131034119;
    }
    /**
     * Color ids share type byte 0x06: 2131099682 is 0x7F060022. Values ascend in field order, one id
     * per color, and are read at run time because the fields are not final.
     */
    public static final class color {
        public static int bg_main_daynight_only = 2131099682;
        public static int black = 2131099684;
        public static int blue_light_bg_overlay_top = 2131099685;
        public static int blue_light_brand_main = 2131099686;
        public static int blue_night_bg_overlay_top = 2131099687;
        public static int blue_night_brand_main = 2131099688;
        public static int cloud_bg_color = 2131099705;
        public static int day_bg_main = 2131099718;
        public static int day_bg_opacity_90 = 2131099719;
        public static int day_bg_overlay = 2131099720;
        public static int day_bg_overlay_top = 2131099721;
        public static int day_black_opacity_20 = 2131099722;
        public static int day_black_opacity_50 = 2131099723;
        public static int day_black_opacity_70 = 2131099724;
        public static int day_black_solid = 2131099725;
        public static int day_brand_bg = 2131099726;
        public static int day_brand_content = 2131099727;
        public static int day_brand_main = 2131099728;
        public static int day_content_main = 2131099729;
        public static int day_content_opacity_08 = 2131099730;
        public static int day_content_soft = 2131099731;
        public static int day_content_weak = 2131099732;
        public static int day_divider = 2131099733;
        public static int day_pick_bg = 2131099734;
        public static int day_pick_contract = 2131099735;
        public static int day_pick_main = 2131099736;
        public static int day_positive_bg = 2131099737;
        public static int day_positive_content = 2131099738;
        public static int day_positive_main = 2131099739;
        public static int day_transparent = 2131099740;
        public static int day_warm_main = 2131099741;
        public static int day_warn_bg = 2131099742;
        public static int day_warn_content = 2131099743;
        public static int day_white_opacity_08 = 2131099744;
        public static int day_white_opacity_20 = 2131099745;
        public static int day_white_opacity_50 = 2131099746;
        public static int day_white_opacity_80 = 2131099747;
        public static int day_white_solid = 2131099748;
        public static int gradient_primary = 2131099806;
        public static int gradient_secondary = 2131099807;
        public static int gray_17_transparent_CC = 2131099808;
        public static int gray_text_color = 2131099809;
        public static int green_light_bg_overlay_top = 2131099810;
        public static int green_light_brand_main = 2131099811;
        public static int green_night_bg_overlay_top = 2131099812;
        public static int green_night_brand_main = 2131099813;
        public static int light_blue = 2131099899;
        public static int light_red = 2131099900;
        public static int minibar_mask_bg = 2131100477;
        public static int night_bg_main = 2131100533;
        public static int night_bg_main_daynight_only = 2131100534;
        public static int night_bg_opacity_90 = 2131100535;
        public static int night_bg_overlay = 2131100536;
        public static int night_bg_overlay_top = 2131100537;
        public static int night_black_opacity_20 = 2131100538;
        public static int night_black_opacity_50 = 2131100539;
        public static int night_black_opacity_70 = 2131100540;
        public static int night_black_solid = 2131100541;
        public static int night_brand_bg = 2131100542;
        public static int night_brand_content = 2131100543;
        public static int night_brand_main = 2131100544;
        public static int night_content_main = 2131100545;
        public static int night_content_opacity_08 = 2131100546;
        public static int night_content_soft = 2131100547;
        public static int night_content_weak = 2131100548;
        public static int night_divider = 2131100549;
        public static int night_main_accent2 = 2131100550;
        public static int night_pick_bg = 2131100551;
        public static int night_pick_contract = 2131100552;
        public static int night_pick_main = 2131100553;
        public static int night_positive_bg = 2131100554;
        public static int night_positive_content = 2131100555;
        public static int night_positive_main = 2131100556;
        public static int night_transparent = 2131100557;
        public static int night_warm_main = 2131100558;
        public static int night_warn_bg = 2131100559;
        public static int night_warn_content = 2131100560;
        public static int night_white_opacity_08 = 2131100561;
        public static int night_white_opacity_20 = 2131100562;
        public static int night_white_opacity_50 = 2131100563;
        public static int night_white_opacity_80 = 2131100564;
        public static int night_white_solid = 2131100565;
        public static int orange_light_bg_overlay_top = 2131100569;
        public static int orange_light_brand_main = 2131100570;
        public static int orange_night_bg_overlay_top = 2131100571;
        public static int orange_night_brand_main = 2131100572;
        public static int pink_light_bg_overlay_top = 2131100573;
        public static int pink_light_brand_main = 2131100574;
        public static int pink_night_bg_overlay_top = 2131100575;
        public static int pink_night_brand_main = 2131100576;
        public static int player_mask_bg = 2131100579;
        public static int player_select_start_color = 2131100580;
        public static int premium_bg_color = 2131100582;
        public static int pure_white = 2131100591;
        public static int purple_light_bg_overlay_top = 2131100592;
        public static int purple_light_brand_main = 2131100593;
        public static int purple_night_bg_overlay_top = 2131100594;
        public static int purple_night_brand_main = 2131100595;
        public static int splash_screen_background = 2131100603;
        public static int svg_default_fill = 2131100605;
        public static int text_shadows_color = 2131100614;
        public static int transparency_black_primary = 2131100617;
        public static int transparency_black_quaternary1 = 2131100618;
        public static int transparency_black_quaternary2 = 2131100619;
        public static int transparency_black_secondary = 2131100620;
        public static int transparency_black_tertiary = 2131100621;
        public static int transparency_white_secondary = 2131100622;
        public static int transparency_white_tertiary = 2131100623;
        public static int transparency_white_tertiary_2 = 2131100624;
        public static int transparent_black = 2131100626;
        public static int transparent_black_40_percent = 2131100627;
        public static int visualizer_end_color = 2131100628;
        public static int visualizer_start_color = 2131100629;
        public static int white = 2131100630;
    }
    /**
     * Drawable ids share type byte 0x08: 2131230949 is 0x7F0800E5.
     */
    public static final class drawable {
        public static int corner_rect_radius_8dp_day = 2131230949;
        public static int corner_rect_radius_8dp_night = 2131230950;
        public static int ic_star_empty_white = 2131231338;
        public static int ic_star_filled_dark = 2131231339;
        public static int ic_star_filled_white = 2131231340;
        public static int ic_star_normal_dark = 2131231341;
    }
    /**
     * View id 2131362842 is 0x7F0A041A, type byte 0x0A.
     */
    public static final class id {
        public static int lp_theme_current = 2131362842;
    }
    /**
     * String id 2131951683 is 0x7F130043, type byte 0x13.
     */
    public static final class string {
        public static int app_name = 2131951683;
    }
    /**
     * Style ids share type byte 0x14: 2132017456 is 0x7F140130. The fields are not final, so callers
     * read them at run time.
     */
    public static final class style {
        public static int Body = 2132017456;
        public static int Body1 = 2132017457;
        public static int Body2 = 2132017459;
        public static int Body3 = 2132017461;
        public static int Body_Medium = 2132017463;
        public static int Button = 2132017469;
        public static int Button2 = 2132017470;
        public static int Caption = 2132017472;
        public static int Headline = 2132017516;
        public static int Headline3 = 2132017517;
        public static int Headline_Large = 2132017519;
        public static int Overline = 2132017561;
        public static int Overline2 = 2132017562;
        public static int Subtitle1 = 2132017699;
        public static int Subtitle2 = 2132017701;
        public static int Tab_Title = 2132017704;
        public static int Title = 2132018061;
        public static int Title2 = 2132018062;
        public static int Title3 = 2132018064;
        public static int Title_Large = 2132018067;
    }
    public static final class styleable {
        /**
         * Attribute ids sorted ascending. The index fields below are positions in this array and must
         * follow its order.
         */
        public static int[] EqualizerView = {2130968994, 2130969224};
        public static int EqualizerView_cornerRadius = 0;
        public static int EqualizerView_foregroundColor = 1;
    }
    public static final class xml {
        /**
         * Xml id 2132148226 is 0x7F160002, type byte 0x16.
         */
        public static int network_security_config = 2132148226;
    }
}
