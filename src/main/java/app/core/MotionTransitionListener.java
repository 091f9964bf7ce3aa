/*
 * Reacts to MotionLayout transition events for the audio player sheet, dispatching on type: type 0
 * drives a MotionAudioPlayerFragment, and every other type drives an AudioCarouselController.
 * onTransitionStarted sorts the transition into a numeric sheet state by its start and end state
 * IDs and stores it on the fragment. The completion and progress handlers, including the
 * carousel's (which reads the state through getFragment()), then branch on that stored value.
 * Start and completion cancel each other's posted runnables (the fragment's show runnable, the
 * carousel's motionListener and layoutListener), so the two callbacks are meant to run in pairs.
 */
package app.core;

import android.app.Activity;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.LPMotionLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPDefaultCoverImageView;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class MotionTransitionListener extends MotionListenerBase {
    /**
     * Chooses the behaviour of every callback: 0 treats target as a MotionAudioPlayerFragment; any
     * other value treats it as an AudioCarouselController, and only value 1 reacts to progress
     * changes.
     */
    public final int type;
    /**
     * Cast on each callback to the type chosen by type; a mismatched pair fails with
     * ClassCastException on the first event.
     */
    public final Object target;

    public MotionTransitionListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onTransitionCompleted(int currentId, MotionLayout motionLayout) {
        // Type 0 updates the player fragment; the default branch updates the carousel. A null
        // motionLayout is rejected with an exception before target is cast.
        switch (this.type) {
            case 0:
                if (motionLayout == null) {
                    Intrinsics.throwParameterIsNullNPE("motionLayout");
                    throw null;
                }
                MotionAudioPlayerFragment motionAudioPlayerFragment = (MotionAudioPlayerFragment) this.target;
                int sheetState = motionAudioPlayerFragment.getSheetState();
                motionAudioPlayerFragment.isMiniBarShown(motionAudioPlayerFragment.motionLayout.getCurrentState(), false);
                SystemUtils.isDebugLoggerEnabled();
                // Posts the show runnable that onTransitionStarted removes, so it only runs if no
                // new transition starts first.
                motionLayout.post(motionAudioPlayerFragment.getShowRunnable());
                View view2 = motionAudioPlayerFragment.getNextMiniButton();
                if (view2 != null) {
                    // 8 is View.GONE; the next-track mini button is hidden on every completion,
                    // whatever the sheet state.
                    view2.setVisibility(8);
                }
                // Sheet state 8 is only set when a transition starts from view_transition; such
                // completions skip all remaining player updates.
                if (motionAudioPlayerFragment.getSheetState() != 8) {
                    motionAudioPlayerFragment.setCurrentAnimState(motionLayout.getCurrentState());
                    motionAudioPlayerFragment.updateTransition();
                    LPMotionLayout lPMotionLayout = motionAudioPlayerFragment.motionLayout;
                    if (lPMotionLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("motionLayout");
                        throw null;
                    }
                    // Set right after updateTransition on every completion outside state 8.
                    lPMotionLayout.m1 = true;
                    int i5 = motionAudioPlayerFragment.getSheetState();
                    // State 3 comes from transitions touching audio_playing_list_state (without a
                    // mini or guide state). Ending on the detail state caps the list fragment at
                    // STARTED, so it stays added but is no longer resumed; ending elsewhere marks
                    // the list as shown.
                    if (i5 == 3) {
                        if (currentId == R.id.audio_detail_state) {
                            PlayingListStateTracker tracker = motionAudioPlayerFragment.getStateTracker();
                            MotionPlayingListFragment fragment = tracker.getFragment();
                            if (fragment != null) {
                                androidx.fragment.app.FragmentManager fragmentManager = tracker.fragmentManager;
                                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED);
                                transaction.commitAllowingStateLoss();
                            }
                            String screenName = motionAudioPlayerFragment.getPageName();
                            if (screenName != null) {
                                Analytics2.getInstance().trackScreen(screenName, null);
                            }
                        } else {
                            motionAudioPlayerFragment.getStateTracker().setListShown(true);
                        }
                    } else if (i5 == 1) {
                        ConscryptPlatform2.getInstance().tag = motionAudioPlayerFragment.getPlayerSource();
                        if (currentId == R.id.audio_detail_state) {
                            String screenName = motionAudioPlayerFragment.getPageName();
                            if (screenName != null) {
                                Analytics2.getInstance().trackScreen(screenName, null);
                            }
                            motionAudioPlayerFragment.markUseStart(true);
                            FragmentActivity fragmentActivityRequireActivity = motionAudioPlayerFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                            // The score guide dialog only opens when the battery optimization
                            // dialog was not shown and no score guide is already showing, so at
                            // most one of the two appears per completion.
                            if (!AppHelper.showBatteryOptimizationDialog(fragmentActivityRequireActivity, "play_detail") && !ScoreGuideDialog.Companion.isShowing()) {
                                ScoreGuideDialog.show(fragmentActivityRequireActivity);
                            }
                            View view3 = motionAudioPlayerFragment.getCoverShadowEndLeft();
                            if (view3 != null) {
                                view3.setAlpha(1.0f);
                            }
                            View view4 = motionAudioPlayerFragment.getCoverShadowEndRight();
                            if (view4 != null) {
                                view4.setAlpha(1.0f);
                            }
                            AudioCarouselController controller = motionAudioPlayerFragment.getWaveformController();
                            if (controller != null) {
                                // Re-enables the carousel that transitions may have disabled;
                                // paired with the opaque end shadows, this readies the expanded
                                // view.
                                controller.setCarouselEnabled(true);
                            }
                            motionAudioPlayerFragment.updatePlayerUi();
                        } else {
                            motionAudioPlayerFragment.reportUseDuration(true);
                            PlayingListStateTracker tracker = motionAudioPlayerFragment.getStateTracker();
                            MotionPlayingListFragment fragment2 = tracker.getFragment();
                            if (fragment2 != null) {
                                androidx.fragment.app.FragmentManager fragmentManager = tracker.fragmentManager;
                                fragmentManager.getClass();
                                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                                // Removes the playing list fragment, then clears the tracker's
                                // fragment and attached flag, so the next start toward the list
                                // state builds and adds a fresh one.
                                transaction.remove(fragment2);
                                transaction.commitAllowingStateLoss();
                            }
                            tracker.fragment = null;
                            tracker.attached = false;
                            View view5 = motionAudioPlayerFragment.getCoverShadowEndLeft();
                            if (view5 != null) {
                                view5.setAlpha(0.0f);
                            }
                            View view6 = motionAudioPlayerFragment.getCoverShadowEndRight();
                            if (view6 != null) {
                                view6.setAlpha(0.0f);
                            }
                        }
                        // Runs for both outcomes of state 1, 50 ms after completion, as a
                        // PlayerFragmentTask of kind 2.
                        motionLayout.postDelayed(new PlayerFragmentTask(motionAudioPlayerFragment, 2), 50L);
                    }
                    // The same isMiniBarShown check made at the top of this method, now after the
                    // state-specific work above has run.
                    if (motionAudioPlayerFragment.isMiniBarShown(motionAudioPlayerFragment.motionLayout.getCurrentState(), false)) {
                        if (motionAudioPlayerFragment.getSheetState() == 1) {
                            FragmentAction action = new FragmentAction(motionAudioPlayerFragment, 1);
                            // If the layout is still moving, the action waits on a listener for
                            // the running transition to end; otherwise it runs at once.
                            if (NavigationUtils.isMotionInTransition(motionLayout)) {
                                ViewModelProducer producer = new ViewModelProducer(action, 0);
                                MotionLayoutListener listener = new MotionLayoutListener(motionLayout, producer);
                                // run the action once the running transition has finished
                                motionLayout.addTransitionListener(listener);
                            } else {
                                action.invoke();
                            }
                        }
                        motionAudioPlayerFragment.setTitleMarquee(true);
                        FragmentActivity activity = motionAudioPlayerFragment.getActivity();
                        if (activity != null) {
                            BaseBundle arguments = motionAudioPlayerFragment.getArguments();
                            String string = arguments != null ? arguments.getString("key_source", null) : null;
                            // Guide source is 3 when the fragment was opened with key_source
                            // "video_detail", and 2 for any other value, a missing argument or
                            // missing arguments.
                            int guideSource = Intrinsics.areEqual(string, "video_detail") ? 3 : 2;
                            GuideSettings settings = GuideConfig.current;
                            PushGuideManager.getInstance().showMediaSessionPermissionGuide(activity, guideSource);
                        }
                    } else if (currentId == R.id.audio_detail_state) {
                        AudioCarouselController controller2 = motionAudioPlayerFragment.getWaveformController();
                        // The constraint sets are adjusted only while the pending state is -1.
                        // Storing the cover width there means later completions skip this unless
                        // the value is reset to -1.
                        if (controller2 != null && controller2.getPendingState() == -1) {
                            controller2.setPendingState(controller2.getContainerAudioCoverMain().getWidth());
                            int detailStateId = R.id.audio_detail_state;
                            MotionLayout carouselLayout = controller2.getMotionLayout();
                            ConstraintSet detailSet = carouselLayout.getConstraintSet(detailStateId);
                            Intrinsics.checkNotNullExpressionValue(detailSet, "getConstraintSet(...)");
                            // Applies the same cover constraints to the detail, carousel_next and
                            // carousel_previous sets so all three carousel positions share the
                            // measured cover.
                            controller2.applyCoverConstraints(detailSet);
                            ConstraintSet nextSet = carouselLayout.getConstraintSet(R.id.carousel_next);
                            Intrinsics.checkNotNullExpressionValue(nextSet, "getConstraintSet(...)");
                            controller2.applyCoverConstraints(nextSet);
                            ConstraintSet previousSet = carouselLayout.getConstraintSet(R.id.carousel_previous);
                            Intrinsics.checkNotNullExpressionValue(previousSet, "getConstraintSet(...)");
                            controller2.applyCoverConstraints(previousSet);
                        }
                        // On screens that are not wide, the expanded title is held to one line.
                        if (!AppUtils2.isWideScreen()) {
                            TextView textView = motionAudioPlayerFragment.getTitleView();
                            if (textView != null) {
                                textView.setMaxLines(1);
                            }
                        }
                        // The loudness flag is computed once: while it is null and the layout
                        // rests on the detail state, it is set to true or false, and later
                        // completions leave it alone.
                        if (motionAudioPlayerFragment.getLoudnessEnabled() == null) {
                            MotionLayout motionLayout2 = motionAudioPlayerFragment.motionLayout;
                            if (motionLayout2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("motionLayout");
                                throw null;
                            }
                            if (motionLayout2.getCurrentState() == R.id.audio_detail_state) {
                                View view7 = motionAudioPlayerFragment.titleText;
                                if (view7 != null) {
                                    // True when the gap from the title top to the progress bar top
                                    // exceeds the reserved heights plus a 34 dp margin. At font
                                    // scale 1.0 the subtractions are dpToPx(104) and dpToPx(30),
                                    // so the gap must be larger than dpToPx(104) + dpToPx(30) +
                                    // dpToPx(34).
                                    boolean hasRoom = motionAudioPlayerFragment.getProgressBar().getTop() - view7.getTop()
                                            - LazyFactory2.dpToPx(motionAudioPlayerFragment.getResources().getConfiguration().fontScale * 72.0f
                                            + 32.0f, view7.getContext()) - LazyFactory2.dpToPx(30.0f, view7.getContext())
                                            > LazyFactory2.dpToPx(34.0f, view7.getContext());
                                    motionAudioPlayerFragment.setLoudnessEnabled(Boolean.valueOf(hasRoom));
                                    motionAudioPlayerFragment.getProgressBar().getTop();
                                    View view8 = motionAudioPlayerFragment.subtitleText;
                                    Intrinsics.checkNotNull(view8);
                                    view8.getBottom();
                                    LazyFactory2.dpToPx(38.0f, view7.getContext());
                                    SystemUtils.isDebugLoggerEnabled();
                                    // The waveform is loaded for the current media only when the
                                    // room check passed.
                                    if (Intrinsics.areEqual(motionAudioPlayerFragment.getLoudnessEnabled(), Boolean.TRUE)) {
                                        AudioCarouselController controller3 = motionAudioPlayerFragment.getWaveformController();
                                        if (controller3 != null) {
                                            controller3.loadWaveData(PlaybackManager2.getCurrentMedia());
                                        }
                                    }
                                }
                            }
                        }
                        VoidCallback callback = motionAudioPlayerFragment.getOnExpandCallback();
                        if (callback != null) {
                            callback.call();
                        }
                        // Posts a PlayerFragmentTask of kind 3 with zero delay, so it runs after
                        // this callback returns.
                        MainThreadExecutor.postDelayed(new PlayerFragmentTask(motionAudioPlayerFragment, 3), 0L);
                    }
                    // While the tap guide is visible, reaching detail sends the layout straight
                    // back to the mini state, and reaching mini posts a PlayerFragmentTask of kind
                    // 4.
                    if (motionAudioPlayerFragment.getTapGuideVisible()) {
                        if (currentId == R.id.audio_detail_state) {
                            motionLayout.transitionToState(R.id.audio_mini_state);
                        } else if (currentId == R.id.audio_mini_state) {
                            motionLayout.post(new PlayerFragmentTask(motionAudioPlayerFragment, 4));
                        }
                    }
                    // State 3 finishing on detail posts a PlayerFragmentTask of kind 5 and makes
                    // the cover fully opaque again, since onTransitionStarted may have made it
                    // visible at another alpha.
                    if (motionAudioPlayerFragment.getSheetState() == 3) {
                        if (motionLayout.getCurrentState() == R.id.audio_detail_state) {
                            motionLayout.post(new PlayerFragmentTask(motionAudioPlayerFragment, 5));
                        }
                        if (motionLayout.getCurrentState() == R.id.audio_detail_state) {
                            View view9 = motionAudioPlayerFragment.getCoverContainer();
                            if (view9 != null) {
                                view9.setAlpha(1.0f);
                            }
                        }
                    }
                    int i6 = motionAudioPlayerFragment.getSheetState();
                    // States 4 and 5 come from transitions touching carousel_previous or
                    // carousel_next respectively; both restore the end shadow.
                    if (i6 == 5 || i6 == 4) {
                        View view10 = motionAudioPlayerFragment.getCoverShadowEnd();
                        if (view10 != null) {
                            view10.setAlpha(1.0f);
                        }
                    }
                }
                break;
            default:
                if (motionLayout == null) {
                    Intrinsics.throwParameterIsNullNPE("motionLayout");
                    throw null;
                }
                AudioCarouselController audioCarouselController = (AudioCarouselController) this.target;
                int carouselState = audioCarouselController.getFragment().getSheetState();
                if (carouselState != 8) {
                    // States 4 to 7 are the carousel transitions (previous, next, previous mini,
                    // next mini). Completing one rebuilds the cover drawable cache from the three
                    // cover views.
                    if (carouselState == 4 || carouselState == 5 || carouselState == 6 || carouselState == 7) {
                        audioCarouselController.getDrawableCache().clear();
                        LPDefaultCoverImageView lPDefaultCoverImageView = audioCarouselController.getAudioCover();
                        audioCarouselController.cacheCoverDrawable(lPDefaultCoverImageView);
                        audioCarouselController.cacheCoverDrawable(audioCarouselController.getAudioCoverLeft());
                        audioCarouselController.cacheCoverDrawable(audioCarouselController.getAudioCoverRight());
                        if (PlaybackManager2.getSwitchMode() == 1) {
                            // A switch mode of 1 is reset to 0 once a carousel transition
                            // completes.
                            PlaybackManager2.setSwitchMode(0);
                        }
                        UpdateTask dispatchRunnable4 = audioCarouselController.getUiUpdater();
                        // Removing before posting keeps at most one pending UI update, 50 ms after
                        // the latest completion.
                        lPDefaultCoverImageView.removeCallbacks(dispatchRunnable4);
                        lPDefaultCoverImageView.postDelayed(dispatchRunnable4, 50L);
                        KindRunnable combinedReceiver = audioCarouselController.motionListener;
                        // The motion listener runnable receives the finished carousel state before
                        // it is posted; onTransitionStarted removes it again if a new transition
                        // begins first.
                        combinedReceiver.value = carouselState;
                        motionLayout.post(combinedReceiver);
                        // Cancels the layout task that onTransitionStarted posts with a 10 ms
                        // delay, so it never runs if the transition completes within that time.
                        motionLayout.removeCallbacks(audioCarouselController.layoutListener);
                    }
                    if (currentId == R.id.audio_detail_state) {
                        LPButton lPButton = audioCarouselController.getBackToVideo();
                        // Rechecks the back-to-video button on reaching detail only if it is not
                        // already VISIBLE (0).
                        if (lPButton.getVisibility() != 0) {
                            audioCarouselController.updateButtonVisibility(PlaybackManager2.getCurrentMedia(), lPButton);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        // Stays 7 when either end is carousel_next_mini, because that branch of the chain below
        // assigns nothing.
        int newSheetState = 7;
        switch (this.type) {
            case 0:
                if (motionLayout == null) {
                    Intrinsics.throwParameterIsNullNPE("motionLayout");
                    throw null;
                }
                motionLayout.getCurrentState();
                MotionAudioPlayerFragment motionAudioPlayerFragment = (MotionAudioPlayerFragment) this.target;
                int sheetState = motionAudioPlayerFragment.getSheetState();
                Objects.toString(motionAudioPlayerFragment.getOnExpandCallback());
                NavigationUtils.isMotionAtEdge(motionLayout, R.id.audio_detail_state, startId, endId);
                SystemUtils.isDebugLoggerEnabled();
                // Drops the show runnable posted by the previous completion so it cannot fire
                // during this transition.
                motionLayout.removeCallbacks(motionAudioPlayerFragment.getShowRunnable());
                // derive the sheet state from the states the transition runs between
                if (startId == R.id.view_transition) {
                    newSheetState = 8;
                } else {
                    int carouselPreviousMini = R.id.carousel_previous_mini;
                    if (startId != carouselPreviousMini && endId != carouselPreviousMini) {
                        int carouselNextMini = R.id.carousel_next_mini;
                        if (startId != carouselNextMini && endId != carouselNextMini) {
                            int audioMiniState = R.id.audio_mini_state;
                            if (startId != audioMiniState && endId != audioMiniState) {
                                int audioPlayGuide = R.id.audio_play_guide;
                                if (startId != audioPlayGuide && endId != audioPlayGuide) {
                                    int audioPlayingListState = R.id.audio_playing_list_state;
                                    if (startId != audioPlayingListState && endId != audioPlayingListState) {
                                        int carouselPrevious = R.id.carousel_previous;
                                        if (startId != carouselPrevious && endId != carouselPrevious) {
                                            int carouselNext = R.id.carousel_next;
                                            if (startId != carouselNext && endId != carouselNext) {
                                                newSheetState = 0;
                                            } else {
                                                newSheetState = 5;
                                            }
                                        } else {
                                            newSheetState = 4;
                                        }
                                    } else {
                                        newSheetState = 3;
                                    }
                                } else {
                                    newSheetState = 1;
                                }
                            } else {
                                newSheetState = 1;
                            }
                        }
                    } else {
                        newSheetState = 6;
                    }
                }
                motionAudioPlayerFragment.setSheetState(newSheetState);
                // Stores the progress at the moment the transition starts.
                motionAudioPlayerFragment.setMiniBarProgress(motionLayout.getProgress());
                int i12 = motionAudioPlayerFragment.getSheetState();
                if (i12 == 8) {
                    // In state 8, the expand callback runs only when the transition heads for the
                    // detail state.
                    if (endId == R.id.audio_detail_state) {
                        VoidCallback callback = motionAudioPlayerFragment.getOnExpandCallback();
                        if (callback != null) {
                            callback.call();
                        }
                    }
                } else {
                    if (i12 != 1) {
                        // Only a state-3 transition that ends on the playing list attaches the
                        // list. The attached flag makes the creation and add run once until
                        // completion elsewhere clears it.
                        if (i12 == 3 && endId == R.id.audio_playing_list_state) {
                            PlayingListStateTracker tracker = motionAudioPlayerFragment.getStateTracker();
                            if (!tracker.attached) {
                                tracker.attached = true;
                                MotionPlayingListFragment motionPlayingListFragment = tracker.getFragment();
                                if (motionPlayingListFragment == null) {
                                    motionPlayingListFragment = new MotionPlayingListFragment();
                                    tracker.fragment = motionPlayingListFragment;
                                    motionPlayingListFragment.firstCallback = tracker.firstCallback;
                                    motionPlayingListFragment.secondCallback = tracker.secondCallback;
                                    // A new list fragment takes both tracker callbacks and is
                                    // added under the tag motion_playing_list_fragment in
                                    // play_queue_root_container.
                                    motionPlayingListFragment.callback = ConstraintLambda.NUMBER_SINK;
                                }
                                if (!motionPlayingListFragment.isAdded()) {
                                    androidx.fragment.app.FragmentManager fragmentManager = tracker.fragmentManager;
                                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.add(R.id.play_queue_root_container, motionPlayingListFragment, "motion_playing_list_fragment");
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                            PlayingListStateTracker tracker2 = motionAudioPlayerFragment.getStateTracker();
                            MotionPlayingListFragment fragment4 = tracker2.getFragment();
                            if (fragment4 != null) {
                                androidx.fragment.app.FragmentManager fragmentManager = tracker2.fragmentManager;
                                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                                // Raises the list fragment to RESUMED for the move toward the
                                // list; completion on detail later lowers it to STARTED.
                                transaction.setMaxLifecycle(fragment4, androidx.lifecycle.Lifecycle.State.RESUMED);
                                transaction.commitAllowingStateLoss();
                            }
                            motionAudioPlayerFragment.getStateTracker().setListShown(false);
                        }
                    } else {
                        // An initial state of 2 reaching this mini or guide transition is reported
                        // as an error inside MainActivity, and ends the hosting activity anywhere
                        // else.
                        if (motionAudioPlayerFragment.getInitialState() == 2) {
                            if (motionAudioPlayerFragment.getActivity() instanceof MainActivity) {
                                SystemUtils.reportCaughtException(new IllegalStateException("error initState: " + motionAudioPlayerFragment.getInitialState()));
                            } else {
                                Activity activity2 = motionAudioPlayerFragment.getActivity();
                                if (activity2 != null) {
                                    activity2.finish();
                                }
                            }
                        }
                        // The expand callback and shadow reset run only when isMotionAtEdge is
                        // false for the detail state with these start and end IDs. The shadow is
                        // hidden (alpha 0) when PlaybackManager2 asks for it and shown otherwise.
                        if (!NavigationUtils.isMotionAtEdge(motionLayout, R.id.audio_detail_state, startId, endId)) {
                            VoidCallback callback2 = motionAudioPlayerFragment.getOnExpandCallback();
                            if (callback2 != null) {
                                callback2.call();
                            }
                            View view2 = motionAudioPlayerFragment.getCoverShadowEnd();
                            if (view2 != null) {
                                view2.setAlpha(PlaybackManager2.shouldHideShadow() ? 0.0f : 1.0f);
                            }
                        }
                        View view3 = motionAudioPlayerFragment.getPlayMiniButton();
                        if (view3 != null) {
                            view3.setClickable(true);
                        }
                    }
                    // Entering state 3 from anywhere but detail makes the cover container VISIBLE
                    // (0) again.
                    if (motionAudioPlayerFragment.getSheetState() == 3 && startId != R.id.audio_detail_state) {
                        View view4 = motionAudioPlayerFragment.getCoverContainer();
                        if (view4 != null) {
                            view4.setVisibility(0);
                        }
                    }
                    TextView textView = motionAudioPlayerFragment.getTitleView();
                    if (textView != null) {
                        // Every transition outside state 8 resets the title to end ellipsizing;
                        // completion in the mini-bar case switches it to marquee.
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
                break;
            default:
                if (motionLayout == null) {
                    Intrinsics.throwParameterIsNullNPE("motionLayout");
                    throw null;
                }
                AudioCarouselController audioCarouselController = (AudioCarouselController) this.target;
                int carouselState = audioCarouselController.getFragment().getSheetState();
                if (carouselState != 8) {
                    // The back-to-video button becomes INVISIBLE (4) for every state except 0, 4
                    // and 5, and completion on detail rechecks it.
                    if (carouselState != 0 && carouselState != 4 && carouselState != 5) {
                        audioCarouselController.getBackToVideo().setVisibility(4);
                    }
                    KindRunnable combinedReceiver2 = audioCarouselController.motionListener;
                    // Cancels the motion listener runnable posted by the last completion before
                    // the new transition changes the covers.
                    motionLayout.removeCallbacks(combinedReceiver2);
                    AudioCarouselController.applyCoverVisibility(audioCarouselController, carouselState, false);
                    if (carouselState == 4 || carouselState == 5 || carouselState == 6 || carouselState == 7) {
                        CarouselLayoutTask layoutTask = audioCarouselController.layoutListener;
                        layoutTask.state = carouselState;
                        layoutTask.media = PlaybackManager2.getCurrentMedia();
                        // Records the carousel state and the current media, then posts the layout
                        // task after 10 ms; completion removes it if it has not run yet.
                        motionLayout.postDelayed(layoutTask, 10L);
                    }
                }
                break;
        }
    }

    @Override
    public final void onProgressChanged(int startId, float progress) {
        switch (this.type) {
            case 1:
                MotionAudioPlayerFragment motionAudioPlayerFragment = ((AudioCarouselController) this.target).getFragment();
                int i3 = motionAudioPlayerFragment.getSheetState();
                if (i3 == 1 || i3 == 3) {
                    // Progress is turned into the amount expanded toward detail: starting from
                    // detail keeps it as is, any other start flips it. For example, leaving the
                    // mini state at progress 0.25 gives 0.75.
                    float f = startId == R.id.audio_detail_state ? progress : 1 - progress;
                    // Only state 1 updates the mini bar background; state 3 passes the check above
                    // but does nothing more.
                    if (i3 == 1) {
                        motionAudioPlayerFragment.updateMiniBarBackground(f, false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
