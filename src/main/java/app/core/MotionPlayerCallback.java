/*
 * A single one-argument callback class that does several jobs for MotionAudioPlayerFragment, with
 * the arity field choosing the job on every invoke. Modes 0 and 1 adjust a ConstraintSet through
 * applyConstraints, mode 2 applies tween values for a touch anchor, mode 3 refreshes the player
 * bottom sheet for a new MediaWrapper, mode 4 refreshes the mini bar's visibility, and any other
 * mode recolors the mini bar. All modes read or change state on the same fragment.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.SheetHeaderBean;

import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MotionPlayerCallback extends Lambda<Object> implements OneArgFunction {
    /**
     * Holds the mode chosen at construction, not the function's arity; the call to super(1) sets
     * the real arity.
     */
    public final int arity;
    public final MotionAudioPlayerFragment fragment;

    public MotionPlayerCallback(MotionAudioPlayerFragment fragment, int k) {
        super(1);
        this.arity = k;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MotionAudioPlayerFragment fragment = this.fragment;
        switch (this.arity) {
            case 0:
                // Modes 0 and 1 share this path; applyConstraints switches on the same field again
                // to pick which margins to set.
                applyConstraints((ConstraintSet) obj);
                return unit;
            case 1:
                applyConstraints((ConstraintSet) obj);
                return unit;
            // The tween array is chosen from the touch anchor id. TRUE
            // means one was applied. FALSE means neither title container id matched. Any path that
            // applies throws if motionLayout is unset.
            case 2:
                AnchorParams anchorParams = (AnchorParams) obj;
                if (anchorParams == null) {
                    NullChecks.throwParameterIsNull("params");
                    throw null;
                }
                // The mini background anchor uses the start tween values; the right title
                // container uses the end values and the left one uses the defaults.
                int miniBackgroundId = R.id.mini_background;
                int anchorId = anchorParams.touchAnchorId;
                float[] anchorDpDt = anchorParams.anchorDpDt;
                if (anchorId != miniBackgroundId) {
                    if (anchorId == R.id.tv_title_container_right) {
                        View motionLayout = fragment.motionLayout;
                        if (motionLayout != null) {
                            MotionAnchors.apply(fragment.getTweenEndValues(), motionLayout.getWidth(), anchorDpDt);
                            return Boolean.TRUE;
                        }
                        NullChecks.throwUninitializedProperty("motionLayout");
                        throw null;
                    }
                    if (anchorId == R.id.tv_title_container_left) {
                        View motionLayout2 = fragment.motionLayout;
                        if (motionLayout2 != null) {
                            MotionAnchors.apply(fragment.getTweenDefaults(), motionLayout2.getWidth(), anchorDpDt);
                            return Boolean.TRUE;
                        }
                        NullChecks.throwUninitializedProperty("motionLayout");
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                int[] startValues = fragment.getTweenStartValues();
                View motionLayout3 = fragment.motionLayout;
                if (motionLayout3 != null) {
                    MotionAnchors.apply(startValues, motionLayout3.getWidth(), anchorDpDt);
                    return Boolean.TRUE;
                }
                NullChecks.throwUninitializedProperty("motionLayout");
                throw null;
            case 3:
                MediaWrapper mediaWrapper = (MediaWrapper) obj;
                PlayerSheetController playerSheetController = fragment.getPlayerStateHolder();
                // With no sheet controller the update is skipped and Unit is returned.
                if (playerSheetController != null) {
                    NullChecks.checkNotNull(mediaWrapper);
                    DialogFragment bottomSheetFragment = playerSheetController.bottomSheet;
                    if (bottomSheetFragment == null) {
                        NullChecks.throwUninitializedProperty("bottomSheet");
                        throw null;
                    }
                    Dialog dialog = bottomSheetFragment.getDialog();
                    // The sheet is updated only while its dialog is showing; otherwise the new
                    // media is not stored in the controller either.
                    if (dialog != null && dialog.isShowing()) {
                        playerSheetController.mediaWrapper = mediaWrapper;
                        BottomSheetFragment bottomSheetFragment2 = playerSheetController.bottomSheet;
                        // The media is stored before this check, so an inactive sheet still keeps
                        // it while its views are left untouched.
                        if (bottomSheetFragment2 != null && bottomSheetFragment2.isActive) {
                            bottomSheetFragment2.bindHeader();
                            BottomSheetFragment bottomSheetFragment3 = playerSheetController.bottomSheet;
                            if (bottomSheetFragment3 == null) {
                                NullChecks.throwUninitializedProperty("bottomSheet");
                                throw null;
                            }
                            String joinedArtistNames = mediaWrapper.getJoinedArtistNames();
                            SheetHeaderBean sheetHeaderBean = bottomSheetFragment3.header;
                            if (sheetHeaderBean != null) {
                                sheetHeaderBean.setSubtitle(joinedArtistNames);
                            }
                            TextView textView = bottomSheetFragment3.subtitleView;
                            if (textView == null) {
                                NullChecks.throwUninitializedProperty("mTvSubtitle");
                                throw null;
                            }
                            // A null artist string stays null on the header bean but shows as
                            // empty text in the view.
                            if (joinedArtistNames == null) {
                                joinedArtistNames = "";
                            }
                            textView.setText(joinedArtistNames);
                            BottomSheetFragment bottomSheetFragment4 = playerSheetController.bottomSheet;
                            if (bottomSheetFragment4 == null) {
                                NullChecks.throwUninitializedProperty("bottomSheet");
                                throw null;
                            }
                            // The adapter is told that all data changed, so its rows redraw for
                            // the new media.
                            RecyclerView.Adapter adapter = bottomSheetFragment4.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return unit;
            case 4:
                // The map only has to be non-null; its contents are never read.
                if (((Map) obj) == null) {
                    NullChecks.throwParameterIsNull("it");
                    throw null;
                }
                Integer cachedWidth = MotionAudioPlayerFragment.cachedLayoutWidth;
                fragment.updateMiniBarVisibility();
                return unit;
            default:
                // Any mode other than 0 to 4 lands here: the argument is a color number, passed
                // together with the mini bar's shown flag for the motion layout's current state.
                fragment.setMiniBarColor(((Number) obj).intValue(), fragment.isMiniBarShown(fragment.motionLayout.getCurrentState(), true));
                return unit;
        }
    }

    public final void applyConstraints(ConstraintSet constraintSet) {
        // Mode 0 sets horizontal margins on the three cover containers; any other mode sets bottom
        // margins scaled to the screen height.
        switch (this.arity) {
            case 0:
                if (constraintSet == null) {
                    NullChecks.throwParameterIsNull("$this$updateConstraintByConstraintSetIds");
                    throw null;
                }
                // parseColor throws IllegalArgumentException if the stored color string cannot be
                // parsed.
                int intValue = android.graphics.Color.parseColor(MotionAudioPlayerFragment.dayBrandColor.getValue());
                this.fragment.getClass();
                // Sides 6 and 7 are ConstraintSet.START and ConstraintSet.END, so each cover
                // container gets the same value on both horizontal sides.
                constraintSet.setMargin(R.id.container_audio_cover_main, 6, intValue);
                constraintSet.setMargin(R.id.container_audio_cover_main, 7, intValue);
                constraintSet.setMargin(R.id.container_audio_cover_left, 7, intValue);
                constraintSet.setMargin(R.id.container_audio_cover_left, 6, intValue);
                constraintSet.setMargin(R.id.container_audio_cover_right, 7, intValue);
                constraintSet.setMargin(R.id.container_audio_cover_right, 6, intValue);
                return;
            default:
                if (constraintSet == null) {
                    NullChecks.throwParameterIsNull("$this$updateConstraintByConstraintSetIds");
                    throw null;
                }
                Integer cachedWidth = MotionAudioPlayerFragment.cachedLayoutWidth;
                this.fragment.getClass();
                // Margins are scaled against a 792 design height
                float scale = (1 / 792.0f) * CounterState.current().height;
                // Side 4 is ConstraintSet.BOTTOM. With a height of 1584 the scale is 2, giving 64
                // for the guide and 80 for play and progress, truncated to int.
                constraintSet.setMargin(R.id.bottom_guide_view, 4, (int) (32 * scale));
                int actionPlayId = R.id.action_play;
                int margin = (int) (40 * scale);
                constraintSet.setMargin(actionPlayId, 4, margin);
                constraintSet.setMargin(R.id.progress, 4, margin);
                constraintSet.setMargin(R.id.progress, 4, margin);
                return;
        }
    }
}
