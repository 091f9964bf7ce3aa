/*
 * Fades a header view and a playlist toolbar title as an AppBarLayout collapses. onOffsetChanged
 * turns the vertical offset into a collapse fraction and sets the header's alpha to its inverse.
 * It then cross-fades the title: the title fades out over the first half of the collapse and fades
 * back in, showing the playlist name, over the second half. kind decides how fragment is read: 0
 * casts it to AudioPlaylistFragment and uses barTitle and playlistCard, while any other value
 * casts it to AbsPlaylistFragment and uses titleView and playlistInfo.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;
import com.tordevio.v4.gui.base.BaseLazyFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.model.PlaylistInfo;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the fragment type; the cast in onOffsetChanged fails with ClassCastException if
     * fragment is not of the matching class.
     */
    public final int kind;
    public final View view;
    public final BaseLazyFragment fragment;

    public AppBarOffsetListener2(final View view, final BaseLazyFragment abstractFragment, final int kind) {
        this.kind = kind;
        this.view = view;
        this.fragment = abstractFragment;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int n) {
        final String s = "";
        switch (kind) {
            case 0: {
                final AudioPlaylistFragment audioPlaylistFragment = (AudioPlaylistFragment) this.fragment;
                final int default_COUNT = AudioPlaylistFragment.DEFAULT_COUNT;
                if (audioPlaylistFragment == null) {
                    Intrinsics.throwParameterIsNullNPE(s);
                    throw null;
                }
                SystemUtils.isDebugLoggerEnabled();
                // The offset is zero when expanded and negative when scrolled up, so the ratio's
                // absolute value runs from 0 to 1. For example, offset -60 with range 200 gives
                // 0.3, header alpha 0.7 and title alpha 0.4.
                final float abs = (float) Math.abs((double) ((float) n / appBarLayout.getTotalScrollRange()));
                this.view.setAlpha(1.0f - abs);
                // Below the halfway mark the title fades toward 0 as abs nears 0.5. At or above
                // it, alpha rises again: 0.75 gives 0.5 and full collapse gives 1.
                if (abs < 0.5f) {
                    audioPlaylistFragment.barTitle.setAlpha(1.0f - abs * 2);
                    final TextView barTitle = audioPlaylistFragment.barTitle;
                    if (barTitle != null) {
                        barTitle.setText((CharSequence) "");
                    }
                } else {
                    // The title text is filled in only on the collapsed half, so it reappears as
                    // the toolbar becomes opaque.
                    audioPlaylistFragment.barTitle.setAlpha(abs * 2 - 1.0f);
                    final TextView barTitle2 = audioPlaylistFragment.barTitle;
                    if (barTitle2 != null) {
                        barTitle2.setText((CharSequence) CardUtil.getAnnotation(20002, audioPlaylistFragment.playlistCard));
                    }
                }
                break;
            }
            default: {
                final AbsPlaylistFragment absPlaylistFragment = (AbsPlaylistFragment) this.fragment;
                final int defaultCount = AbsPlaylistFragment.DEFAULT_COUNT;
                if (absPlaylistFragment == null) {
                    Intrinsics.throwParameterIsNullNPE(s);
                    throw null;
                }
                SystemUtils.isDebugLoggerEnabled();
                // Same fraction as for kind 0; here titleView is null-checked before each use.
                final float total = Math.abs((float) n / appBarLayout.getTotalScrollRange());
                view.setAlpha(1.0f - total);
                if (total < 0.5f) {
                    final View titleView = absPlaylistFragment.titleView;
                    if (titleView != null) {
                        titleView.setAlpha(1.0f - total * 2);
                    }
                    final TextView titleText = absPlaylistFragment.titleView;
                    if (titleText != null) {
                        titleText.setText((CharSequence) "");
                    }
                } else {
                    final View titleView2 = absPlaylistFragment.titleView;
                    if (titleView2 != null) {
                        titleView2.setAlpha(total * 2 - 1.0f);
                    }
                    final TextView titleText2 = absPlaylistFragment.titleView;
                    if (titleText2 != null) {
                        final PlaylistInfo playlistInfo = absPlaylistFragment.playlistInfo;
                        String playlistName = null;
                        if (playlistInfo != null) {
                            playlistName = playlistInfo.getPlaylistName();
                        }
                        // A missing PlaylistInfo or name falls back to s instead of passing null
                        // to setText.
                        titleText2.setText((CharSequence) (playlistName != null ? playlistName : s));
                    }
                }
                break;
            }
        }
    }
}
