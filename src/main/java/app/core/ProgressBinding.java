/*
 * Two-argument callback whose behavior depends on type, with next and target as captured values.
 * Type 0 forwards an option toggle to the next function and then acts on the controller. Types 1
 * and 3 take two color numbers and tint either a playlist fragment or an album row for the current
 * theme. Any other type stores the element into an array at a counter, which it then advances.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.base.widget.shape.RoundView;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AlbumListViewHolder;

import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProgressBinding extends Lambda implements kotlin.jvm.functions.Function2 {
    public final Object next;
    public final Object target;
    public final int type;

    public ProgressBinding(int type, Object next, Object target) {
        super(2);
        this.type = type;
        this.next = next;
        this.target = target;
    }

    /**
     * Theme id 2000 selects the dark color, and any other theme the default color. invoke calls
     * this only for types 1 and 3, so the default branch serves type 3.
     */
    public final void applyTint(int defaultColor, int darkColor) {
        Object target = this.target;
        switch (this.type) {
            case 1: {
                FragmentActivity activity = (FragmentActivity) this.next;
                AbsPlaylistFragment fragment = (AbsPlaylistFragment) target;
                int color = AppHelper3.getThemeId(activity) == 2000 ? darkColor : defaultColor;
                fragment.applyGradientBackground(color);
                return;
            }
            default: {
                FragmentActivity activity = (FragmentActivity) this.next;
                AlbumListViewHolder holder = (AlbumListViewHolder) target;
                int color = AppHelper3.getThemeId(activity) == 2000 ? darkColor : defaultColor;
                // Besides the direct color, the row receives a theme-to-color map, 2000 to dark
                // and 1000 to default.
                Map tintColors = MapUtils3.mapOf(new Pair2[]{new Pair2(2000, Integer.valueOf(darkColor)), new Pair2(1000, Integer.valueOf(defaultColor))});
                RoundView roundView = holder.getBackgroundView();
                // Rows without a background view are left untouched.
                if (roundView != null) {
                    roundView.setRVBackgroundColor(color);
                }
                RoundView roundView2 = holder.getBackgroundView();
                if (roundView2 == null) {
                    return;
                }
                roundView2.setCustomTintColor(tintColors);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object next = this.next;
        switch (this.type) {
            case 0: {
                OptionContent content = (OptionContent) first;
                boolean enable = (Boolean) second;
                if (content == null) {
                    Intrinsics.throwParameterIsNullNPE("content");
                    throw null;
                }
                // The next function runs first, and its Boolean result gates the reset below.
                boolean handled = (Boolean) ((kotlin.jvm.functions.Function2) next).invoke(content, enable);
                int contentType = content.type;
                // Enabling content type 6 schedules ActionRunnable 11 on the controller after 500
                // ms. Otherwise, enabling content of any type other than 3 that was handled resets
                // the player state.
                if (enable && contentType == 6) {
                    MainThreadExecutor.postDelayed(new ActionRunnable(11, (OptionPanelController) target), 500L);
                } else if (enable && contentType != 3 && handled) {
                    ((OptionPanelController) target).resetPlayerState();
                }
                return unit;
            }
            case 1:
                applyTint(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
            case 3:
                applyTint(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
            default: {
                Unit ignored = (Unit) first;
                BaseItem element = (BaseItem) second;
                if (ignored == null) {
                    Intrinsics.throwParameterIsNullNPE("<anonymous parameter 0>");
                    throw null;
                }
                if (element == null) {
                    Intrinsics.throwParameterIsNullNPE("element");
                    throw null;
                }
                ((BaseItem[]) next)[((IntWrapper) target).value++] = element;
                return unit;
            }
        }
    }
}
