/*
 * Manages the mini player frame (R.id.mini_player) inside an activity. The frame shows either a
 * placeholder holder fragment or a MotionAudioPlayerFragment, and the controller resizes both the
 * frame and that fragment's motion layout between a collapsed and an expanded height. The
 * constructor hides the frame and schedules a callback for when the view is ready. Callbacks built
 * with ControllerFunction, and attached to each player fragment by bindMoveListener, route events
 * back into this controller. setExpanded acts only on a real change of state, showHolderFragment
 * resets the state to collapsed, and getMotionFragment finds or creates the player fragment on
 * demand.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.LPMotionLayout;
import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.module.base.widget.PopulateFragmentFrameLayout;
import com.tordevio.larkplayer.module.video.player.MiniHolderFragment;
import com.tordevio.v4.gui.base.BaseActivity;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MiniPlayerController {
    public final BaseActivity activity;

    public final ViewGroup container;

    public final View rootView;

    public final androidx.fragment.app.FragmentManager fragmentManager;

    public final MiniPlayerHost host;

    public final MiniHolderFragment holderFragment;

    /**
     * Both heights are lazy holders; each is computed on its first getValue call, collapsed from
     * MINI_BAR_HEIGHT and expanded through a ControllerFunction.
     */
    public final LazyHolder collapsedHeight;

    public Fragment currentFragment;

    public final LazyHolder expandedHeight;

    public final ControllerFunction showCallback;

    public final ControllerFunction visibilityCallback;

    /**
     * Stays null until setExpanded or showHolderFragment assigns it, and setExpanded compares
     * against it to skip repeated calls.
     */
    public Boolean expanded;

    /**
     * Cached player fragment; showHolderFragment clears it so the next lookup goes through the
     * fragment manager again.
     */
    public MotionAudioPlayerFragment miniPlayerFragment;

    public MiniPlayerController(BaseActivity activity, ViewGroup container, ViewGroup rootView, androidx.fragment.app.FragmentManager fragmentManager, MiniPlayerHost host) {
        if (activity == null) {
            NullSafety.throwParameterIsNull("activity");
            throw null;
        }
        this.activity = activity;
        this.container = container;
        this.rootView = rootView;
        this.fragmentManager = fragmentManager;
        this.host = host;
        this.holderFragment = new MiniHolderFragment();
        this.collapsedHeight = LazyFactory2.lazy(MainTabFactory.MINI_BAR_HEIGHT);
        this.expandedHeight = LazyFactory2.lazy(new ControllerFunction(this, 1));
        this.showCallback = new ControllerFunction(this, 0);
        this.visibilityCallback = new ControllerFunction(this, 3);
        // 8 is View.GONE, so the frame starts hidden until the ready callback or a later call
        // changes it.
        this.getContainerView().setVisibility(8);
        ViewHelper.onViewReady(this.getContainerView(), new ControllerFunction(this, 2));
    }

    public static final void setExpanded(MiniPlayerController controller, boolean show) {
        // Repeating the current state does nothing, so the container and the motion layout are
        // resized only on a real change.
        if (!NullSafety.areEqual(controller.expanded, show)) {
            // The shared dirty flag is set to the opposite of the new expanded state.
            PlaybackModeState.dirty = !show;
            controller.expanded = show;
            ViewGroup.LayoutParams layoutParams = controller.getContainerView().getLayoutParams();
            LazyHolder collapsedHeight = controller.collapsedHeight;
            LazyHolder expandedHeight = controller.expandedHeight;
            // The container height comes from the matching lazy holder, for example the expanded
            // value when show is true.
            layoutParams.height = show ? ((Number) expandedHeight.getValue()).intValue() : ((Number) collapsedHeight.getValue()).intValue();
            controller.getContainerView().setLayoutParams(layoutParams);
            controller.getContainerView().requestLayout();
            MotionAudioPlayerFragment fragment = controller.getMotionFragment();
            if (fragment != null) {
                int expandedValue = ((Number) expandedHeight.getValue()).intValue();
                int collapsedValue = ((Number) collapsedHeight.getValue()).intValue();
                // If the fragment's motion layout is not set yet, the failure is logged and only
                // the motion updates are skipped; the container has already been resized.
                if (fragment.motionLayout == null) {
                    SystemUtils.logException(new Throwable("changeMotionLayoutHeight but motionLayout not initial"));
                } else {
                    Rect rect;
                    if (show) {
                        // The expanded bounds are a copy of the mini bar bounds, shifted down by the
                        // height difference. For example, expanded 300 and collapsed 120 give an
                        // offset of 180. Copying keeps those bounds as the collapsed reference.
                        rect = new Rect(fragment.getMiniBarBounds());
                        rect.offset(0, expandedValue - collapsedValue);
                    } else {
                        // When collapsed, the background area uses the mini bar bounds directly,
                        // without any offset.
                        rect = fragment.getMiniBarBounds();
                    }
                    if (rect != null) {
                        fragment.getBackgroundDrawable().setArea(rect.left, rect.top, rect.right, rect.bottom);
                    }
                    View motionView = fragment.motionLayout;
                    if (motionView == null) {
                        NullSafety.throwUninitializedProperty("motionLayout");
                        throw null;
                    }
                    ViewGroup.LayoutParams motionParams = motionView.getLayoutParams();
                    // The motion layout gets the same height as the container, so both stay in
                    // step.
                    motionParams.height = !show ? collapsedValue : expandedValue;
                    View motionView1 = fragment.motionLayout;
                    if (motionView1 == null) {
                        NullSafety.throwUninitializedProperty("motionLayout");
                        throw null;
                    }
                    motionView1.setLayoutParams(motionParams);
                    LPMotionLayout layout = fragment.motionLayout;
                    if (layout == null) {
                        NullSafety.throwUninitializedProperty("motionLayout");
                        throw null;
                    }
                    // The scene is rebuilt after the height change so that motion constraints use
                    // the new size.
                    layout.rebuildScene();
                }
            }
            SystemUtils.logDebug();
        }
    }

    /**
     * Makes sure a player fragment exists and attaches it to the mini player frame through this
     * controller's fragment manager.
     */
    public static final void attachPlayerFragment(MiniPlayerController controller) {
        MotionAudioPlayerFragment fragment = controller.getMotionFragment();
        if (fragment == null) {
            fragment = new MotionAudioPlayerFragment();
            controller.miniPlayerFragment = fragment;
            controller.bindMoveListener(fragment);
        }

        controller.getContainerView().attachFragment(fragment, controller.fragmentManager);
    }

    public final void showHolderFragment(boolean destroyPlayer) {
        if (destroyPlayer) {
            // Playback is released only when the caller asks for it; otherwise only the UI is
            // reset.
            PlaybackManager2.release();
        }

        // Setting FALSE here means a later setExpanded(false) counts as no change and resizes
        // nothing, while setExpanded(true) does.
        this.expanded = Boolean.FALSE;
        PlaybackModeState.setLevel(-1);
        MiniHolderFragment fragment = this.holderFragment;
        this.currentFragment = this.holderFragment;
        this.getContainerView().attachFragment(fragment, this.fragmentManager);
        this.getContainerView().setVisibility(8);
        // Dropping the cached fragment forces getMotionFragment to look it up or create a new one
        // next time.
        this.miniPlayerFragment = null;
        SparseArray cache = BannerResources.themes;
        BaseActivity activity = this.activity;
        // The status bar is reapplied with a flag that is true only when the activity's theme id
        // equals 2000.
        ScreenUtils.applyStatusBar(activity, AppHelper3.getThemeId(activity) == 2000);
    }

    /**
     * Lookup order is the cached field, then the fragment manager by R.id.mini_player, then a new
     * fragment. A fragment found in the manager gets its callbacks rebound but is not cached, so
     * every call repeats that lookup. A newly created fragment is cached, set as current and
     * attached.
     */
    public final MotionAudioPlayerFragment getMotionFragment() {
        MotionAudioPlayerFragment current = this.miniPlayerFragment;
        if (current != null) {
            return current;
        }
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        Fragment found = fragmentManager.findFragmentById(R.id.mini_player);
        MotionAudioPlayerFragment existing;
        if (found instanceof MotionAudioPlayerFragment) {
            existing = (MotionAudioPlayerFragment) found;
        } else {
            existing = null;
        }
        if (existing != null) {
            this.bindMoveListener(existing);
            return existing;
        }

        MotionAudioPlayerFragment created = new MotionAudioPlayerFragment();
        this.miniPlayerFragment = created;
        this.bindMoveListener(created);
        this.currentFragment = created;
        this.getContainerView().attachFragment(created, fragmentManager);
        this.bindMoveListener(created);
        return this.miniPlayerFragment;
    }

    public final PopulateFragmentFrameLayout getContainerView() {
        // The frame must exist in the container; checkNotNullExpression fails on a missing view,
        // and the cast requires a PopulateFragmentFrameLayout.
        View view = this.container.findViewById(R.id.mini_player);
        NullSafety.checkNotNullExpression(view, "findViewById(...)");
        return (PopulateFragmentFrameLayout) view;
    }

    /**
     * The show and visibility callbacks are shared instances, while the expand callback and the
     * constraint-set updater are new objects on every call.
     */
    public final void bindMoveListener(MotionAudioPlayerFragment fragment) {
        fragment.setOnShowCallback(this.showCallback);
        fragment.setOnExpandCallback(new SwitchTask(5, this));

        fragment.setConstraintSetUpdater(new DispatchLambda3(10, this));
        fragment.setVisibilityListener(this.visibilityCallback);
        Bundle bundle = new Bundle();
        // Every bound fragment receives key_init_state 1 in its arguments.
        bundle.putInt("key_init_state", 1);
        fragment.applyArguments(bundle);
    }
}
