package app.core;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * How a fragment opened in ContainerActivity comes in and goes out. Each animation array holds
 * the enter and exit animations of the opening, then those of the closing.
 */
public enum FragmentSource {
    /** Slides in from the side. */
    DEFAULT,
    /** Slides up from the bottom. */
    ALTERNATE;

    public static final int[] DEFAULT_ANIM = {R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_left};
    public static final int[] DEFAULT_ANIM_ARRAY = DEFAULT_ANIM;
    public static final int[] STANDARD_ANIM = DEFAULT_ANIM;
    public static final int[] ALTERNATE_ANIM = {R.anim.slide_in_bottom, R.anim.no_anim, R.anim.no_anim, R.anim.slide_out_bottom};
    public static final int[] SEARCH_ANIM = {R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in, R.anim.anim_fade_out};
    public static final int[] SHARED_ELEMENT_ANIM_IN = {R.anim.anim_fade_in, R.anim.no_anim, R.anim.no_anim, R.anim.anim_fade_out};

    public final int[] animations() {
        return this == ALTERNATE ? ALTERNATE_ANIM : DEFAULT_ANIM;
    }
}
