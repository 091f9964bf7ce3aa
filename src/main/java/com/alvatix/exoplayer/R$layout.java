package com.alvatix.exoplayer;

/**
 * Layout inflated by BasePlayerView.getLayoutRes unless a subclass overrides it.
 */
public final class R$layout {
    public static int base_player_view = 2131558454;
}
