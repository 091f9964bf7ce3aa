package com.alvatix.exoplayer;

public final class R {
    /**
     * Attribute id; the same value appears in R$styleable.AspectRatioFrameLayout.
     */
    public static final class attr {
        public static int resize_mode = 2130969849;
    }
    /**
     * View ids looked up with findViewById, such as video_frame and video_subtitle.
     */
    public static final class id {
        public static int fill = 2131362369;
        public static int fit = 2131362380;
        public static int fixed_height = 2131362387;
        public static int fixed_width = 2131362389;
        public static int video_frame = 2131363652;
        public static int video_subtitle = 2131363660;
    }
    /**
     * Layout inflated by BasePlayerView.getLayoutRes unless a subclass overrides it.
     */
    public static final class layout {
        public static int base_player_view = 2131558454;
    }
    /**
     * String ids; disable supplies the display name of TrackInfo.DISABLED.
     */
    public static final class string {
        public static int disable = 2131951839;
        public static int track = 2131952833;
    }
    /**
     * The index field stays 0, pointing at the array's single resize_mode attribute id.
     */
    public static final class styleable {
        public static int AspectRatioFrameLayout_resize_mode;
        public static int[] AspectRatioFrameLayout = {2130969849};
    }
}
