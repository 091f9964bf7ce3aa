package com.alvatix.exoplayer;

/**
 * View ids looked up with findViewById, such as video_frame and video_subtitle.
 */
public final class R$id {
    public static int fill = 2131362369;
    public static int fit = 2131362380;
    public static int fixed_height = 2131362387;
    public static int fixed_width = 2131362389;
    public static int video_frame = 2131363652;
    public static int video_subtitle = 2131363660;
}
