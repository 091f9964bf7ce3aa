/*
 * Opens or closes one of an OptionPanelController's panels in response to a single argument, with
 * the variant fixed at construction choosing the panel: 0 drives the operation dialog, 1 the
 * option popup, and any other value the queue menu. Each show path builds or reuses a panel and
 * stores it in a controller field (task, pendingAction or pendingFooter), so the matching hide
 * call animates that same object out. Landscape uses the width animation and portrait the height
 * animation. Apart from option 14 in portrait, every path ends by passing the shown-or-hidden
 * state to setNavigationBarColor2.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callback shared by several panels of OptionPanelController. Variant 1 takes a VideoOptionInfo,
 * and every other variant takes a Boolean show flag that goes to onToggle.
 */
public final class OptionCallback extends Lambda<Object> implements OneArgFunction, UnaryFunction {
    /**
     * Read by both invoke and onToggle to pick a branch; a value other than 0 or 1 takes the
     * queue-menu path.
     */
    public final int variant;
    /**
     * Source of the activity, orientation flag and dismiss observer, and holder of the stored
     * panels that each branch writes on show and reads on hide.
     */
    public final OptionPanelController controller;

    /**
     * Handles the Boolean paths, where toggle must be non-null because checkNotNull runs before
     * unboxing; true shows a panel and false animates out the one stored by the last show.
     */
    public final void onToggle(Boolean toggle) {
        int i = this.variant;
        OptionPanelController playlistPanelController = this.controller;
        switch (i) {
            case 0: {
                AppCompatActivity activity = playlistPanelController.activity;
                Intrinsics.checkNotNull(toggle);
                boolean show = toggle.booleanValue();
                // The delegate is rebuilt when it is absent or when its isAudioMode differs from
                // the view model's isVaultMode; for example, a delegate built while isVaultMode
                // was true is replaced once isVaultMode becomes false. This check runs on hide as
                // well as on show.
                if (playlistPanelController.getPlayerViewModel().controller == null || (playlistPanelController.getPlayerViewModel().controller != null && playlistPanelController.getPlayerViewModel().controller.isAudioMode != playlistPanelController.getPlayerViewModel().isVaultMode)) {
                    AppCompatActivity appCompatActivity = playlistPanelController.activity;
                    VideoOptionsViewModel playlistViewModel = playlistPanelController.getPlayerViewModel();
                    // The current isVaultMode is passed in, so the new delegate matches the view
                    // model until that mode changes again.
                    playlistPanelController.getPlayerViewModel().controller = new OpePanelDelegate(appCompatActivity, playlistPanelController.getPlayerViewModel().isVaultMode, playlistViewModel, playlistPanelController.operation);
                }
                if (show) {
                    OpePanelDelegate opePanelDelegate = playlistPanelController.getPlayerViewModel().controller;
                    if (opePanelDelegate != null) {
                        boolean isLandscape = playlistPanelController.isLandscape;
                        ActivityComponent activityComponent = playlistPanelController.task;
                        // Reuse the stored dialog only if its orientation matches isLandscape.
                        // Otherwise build a new one, with 1 for landscape and 0 for portrait. A
                        // reused dialog only needs its recycler refreshed.
                        if (activityComponent == null || activityComponent.landscape != isLandscape) {
                            activityComponent = isLandscape ? new OperationDialog(activity, opePanelDelegate, 1) : new OperationDialog(activity, opePanelDelegate, 0);
                        } else {
                            opePanelDelegate.setupRecycler();
                        }
                        // The dismiss observer is attached to both new and reused dialogs, so
                        // either kind reports its dismissal back to the controller.
                        activityComponent.setOnDismiss(playlistPanelController.dismissObserver);
                        // Storing the dialog in task is what lets a later false toggle animate
                        // this same dialog out.
                        playlistPanelController.task = activityComponent;
                        activityComponent.show();
                        // isLandscape picks the width animation, and its absence picks the height
                        // animation. The same choice is used for showing and hiding.
                        if (playlistPanelController.isLandscape) {
                            playlistPanelController.animateWidth(activityComponent, true);
                        } else {
                            playlistPanelController.animateHeight(activityComponent, true);
                        }
                    }
                } else if (playlistPanelController.isLandscape) {
                    // Hiding builds nothing; it only animates out whichever dialog the last show
                    // stored in task.
                    playlistPanelController.animateWidth(playlistPanelController.task, false);
                } else {
                    playlistPanelController.animateHeight(playlistPanelController.task, false);
                }
                // The navigation bar color follows the requested state, for hiding as well as
                // showing.
                playlistPanelController.setNavigationBarColor2(show);
                return;
            }
            default: {
                Intrinsics.checkNotNull(toggle);
                boolean show2 = toggle.booleanValue();
                if (show2) {
                    playlistPanelController.getClass();
                    // The click is logged only on show, before the menu is built.
                    AppUtils5.logPlaylistDefaults("click_queue", null, "video_detail", null, null, null, 248);
                    // A new menu is built on every show; only its orientation variant depends on
                    // isLandscape.
                    ClickQueueMenu clickQueueMenu = playlistPanelController.isLandscape ? new ClickQueueMenu(playlistPanelController.activity, 1) : new ClickQueueMenu(playlistPanelController.activity, 0);
                    clickQueueMenu.setOnDismiss(playlistPanelController.dismissObserver);
                    // Kept in pendingFooter so that the hide branch below can animate this menu
                    // out.
                    playlistPanelController.pendingFooter = clickQueueMenu;
                    clickQueueMenu.show();
                    if (playlistPanelController.isLandscape) {
                        playlistPanelController.animateWidth(clickQueueMenu, true);
                    } else {
                        playlistPanelController.animateHeight(clickQueueMenu, true);
                    }
                } else if (playlistPanelController.isLandscape) {
                    playlistPanelController.animateWidth(playlistPanelController.pendingFooter, false);
                } else {
                    playlistPanelController.animateHeight(playlistPanelController.pendingFooter, false);
                }
                playlistPanelController.setNavigationBarColor2(show2);
                return;
            }
        }
    }

    /**
     * Variants 0 and any other value forward the argument to onToggle, while variant 1 handles the
     * option info here; every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        OptionPanelController playlistPanelController = this.controller;
        switch (i) {
            case 0:
                onToggle((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                VideoOptionInfo videoOptionInfo = (VideoOptionInfo) obj;
                AppCompatActivity activity2 = playlistPanelController.activity;
                boolean z = true;
                if (videoOptionInfo != null) {
                    // A panel opens for any option in landscape, and in portrait for any option
                    // whose id is not 14.
                    if (playlistPanelController.isLandscape || videoOptionInfo.getId() != 14) {
                        VideoOptionClickHandler videoOptionClickHandler = new VideoOptionClickHandler(activity2, playlistPanelController, videoOptionInfo);
                        OptionPanel optionPanel = new OptionPanel(activity2, videoOptionInfo);
                        // Speed selection goes through the click handler built for this option,
                        // while subtitle and playlist selections act on the controller directly.
                        optionPanel.setOnSpeedSelected(new ProgressBinding(0, videoOptionClickHandler, playlistPanelController));
                        optionPanel.setOnSubtitleSelected(new OptionHideAction(8, playlistPanelController));
                        optionPanel.setOnPlaylistSelected(new SwitchTask(22, playlistPanelController));
                        playlistPanelController.getPlayerViewModel();
                        optionPanel.setLandscape(playlistPanelController.isLandscape);
                        // Landscape gets the compact presenter and portrait the default one; both
                        // are then handled only through the OptionPopupPresenter type.
                        OptionPopupPresenter popupPresenterCompact = playlistPanelController.isLandscape ? new PopupPresenterCompact(activity2, optionPanel) : new PopupPresenterDefault(activity2, optionPanel);
                        popupPresenterCompact.setOnDismiss(playlistPanelController.dismissObserver);
                        // Kept in pendingAction so that a later null argument animates this popup
                        // out.
                        playlistPanelController.pendingAction = popupPresenterCompact;
                        popupPresenterCompact.show();
                        if (playlistPanelController.isLandscape) {
                            playlistPanelController.animateWidth(popupPresenterCompact, true);
                        } else {
                            playlistPanelController.animateHeight(popupPresenterCompact, true);
                        }
                    } else {
                        // Option 14 in portrait runs the callback of its first content instead of opening a panel
                        OptionContent optionContent = (OptionContent) CollectionsKt.firstOrNull(videoOptionInfo.getOptionContent());
                        // When the option has no content, or its first content has no callback,
                        // nothing runs and the navigation bar color is left unchanged.
                        if (optionContent != null) {
                            Function0 function0 = optionContent.getCallback();
                            if (function0 != null) {
                                function0.invoke();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                } else if (playlistPanelController.isLandscape) {
                    playlistPanelController.animateWidth(playlistPanelController.pendingAction, false);
                } else {
                    playlistPanelController.animateHeight(playlistPanelController.pendingAction, false);
                }
                // The color flag is true after a show and false after a hide; a null option gives
                // false.
                if (videoOptionInfo == null) {
                    z = false;
                }
                playlistPanelController.setNavigationBarColor2(z);
                return Unit.INSTANCE;
            default:
                onToggle((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * super(1) gives the lambda an arity of one, matching the single argument that invoke takes.
     */
    public OptionCallback(OptionPanelController playlistPanelController, int i) {
        super(1);
        this.variant = i;
        this.controller = playlistPanelController;
    }
}
