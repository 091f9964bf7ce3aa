/*
 * Runs the entries of the video player's more-options menu. Each instance keeps a host delegate
 * and an integer id. invoke calls runAction, which switches on that same id. Some branches build a
 * VideoOptionInfo (a type number, a title, the current selection, a list of OptionContent and a
 * string key) and pass it to host.viewModel.setOptionInfo so the panel can show a sub-list. Other
 * branches act directly on the player fragment in host.operation: they delete the media, enter
 * picture-in-picture, lock or unlock it in the privacy folder, or restart playback with a new
 * player config. Most branches read the current item from PlaybackManager2, and several log an
 * event through OpePanelDelegate.reportEvent.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkvideo.feature.permission.VideoPermissionFeatureDialog;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/// Action behind an entry of the video player's option menu;
/// `actionId` selects which option is run when invoked.
public final class VideoMenuAction extends Lambda implements Function0 {

    /**
     * Chooses the runAction branch. Values 0 to 6 and 8 to 10 have their own branches; 7 and any
     * other value run the unlock branch.
     */
    public final int actionId;
    /**
     * Source of the activity used for strings and dialogs, the option view model that receives
     * each VideoOptionInfo, the player view model, and the fragment in operation.
     */
    public final OpePanelDelegate host;

    /**
     * super(0) declares an arity of zero, which matches Function0. No check is made on id, so an
     * unknown id later runs the default branch.
     */
    public VideoMenuAction(OpePanelDelegate host, int id) {
        super(0);
        this.actionId = id;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Every case calls runAction and returns Unit.INSTANCE, so the result never depends on the
        // id. Case 7 shares its body with default.
        switch (actionId) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            case 5:
                runAction();
                return Unit.INSTANCE;
            case 6:
                runAction();
                return Unit.INSTANCE;
            case 7:
            default:
                runAction();
                return Unit.INSTANCE;
            case 8:
                runAction();
                return Unit.INSTANCE;
            case 9:
                runAction();
                return Unit.INSTANCE;
            case 10:
                runAction();
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch ends in its own return. Branches that need the current media or an activity do
     * nothing when either is null, and nothing reports that silent exit to the caller.
     */
    public final void runAction() {
        switch (actionId) {
            case 0: {
                OpePanelDelegate host0 = host;
                Context ctx0 = host0.activity;
                PlaylistManager manager0 = PlaylistManager.INSTANCE;

                // Loads the saved playlists with argument 0. The result is iterated below, so the
                // loop expects a non-null list.
                ArrayList<PlaylistWrapper> playlists = PlaylistManager.getPlaylists(0);
                // The create-new-playlist entry is added first with type 4, so it always heads the
                // list, even when there are no playlists.
                ArrayList<OptionContent> options0 = CollectionsKt.arrayListOf(
                        new OptionContent(
                                ctx0.getString(R.string.create_new_playlist),
                                ctx0.getString(R.string.create_new_playlist),
                                4
                        )
                );

                // The size is used only as the initial capacity of the playlist option list.
                int size1 = CollectionUtils.sizeOf(playlists);
                ArrayList<OptionContent> options1 = new ArrayList<>(size1);

                // Each playlist becomes a type 5 option whose id and label are both its name, so
                // two playlists with the same name give options that look alike.
                for (PlaylistWrapper playlist1 : playlists) {
                    String title0 = playlist1.getName();
                    OptionContent option = new OptionContent(
                            title0,
                            playlist1.getName(),
                            5
                    );

                    // The count is passed twice: once to pick the plural form and once to fill it
                    // in. For example, 3 playable items picks the plural form with 3 inserted as
                    // the number.
                    option.setValue(
                            ctx0.getResources().getQuantityString(
                                    R.plurals.videos_quantity,
                                    playlist1.getPlayableMediaList().size(),
                                    playlist1.getPlayableMediaList().size()
                            )
                    );

                    // The playlist description is used as the option data. When it is null, the
                    // code falls back to a cover chosen from the playable media, so the data is
                    // typed as Object.
                    Object description = playlist1.getDescription();
                    if (description == null) {
                        description = MediaWrapperUtils.pickListCover(playlist1.getPlayableMediaList());
                    }
                    option.setData(description);

                    options1.add(option);
                }

                // Playlist entries follow the create entry, in the order getPlaylists returned
                // them.
                options0.addAll(options1);

                String addToTitle = ctx0.getString(R.string.add_to);
                // Type 12 with a null current selection, since adding to a playlist has no
                // preselected choice.
                VideoOptionInfo info0 = new VideoOptionInfo(
                        12,
                        addToTitle,
                        null,
                        options0,
                        "add_to_playlist"
                );

                host0.viewModel.setOptionInfo(info0);
                return;
            }

            case 1: {
                // Casts the fragment in host.operation to BaseVideoPlayerFragment; any other type
                // throws ClassCastException here.
                BaseVideoPlayerFragment videoPlayer = (BaseVideoPlayerFragment) host.operation;
                // Set before the null checks below, so the flag is raised even when nothing gets
                // deleted.
                videoPlayer.permissionErrorHandled = true;

                FragmentActivity activity = videoPlayer.getActivity();
                // Deletion goes ahead only while the fragment is attached to an activity and its
                // player view model exists.
                if (activity != null && videoPlayer.playerViewModel != null) {

                    // A player action with id 0, passed to the delete call below wrapped in an
                    // ActionCallback with id 1.
                    VideoPlayerAction pauseAction = new VideoPlayerAction(videoPlayer, 0);

                    MediaWrapper media = PlaybackManager2.getCurrentMedia();
                    if (media != null) {
                        int index = PlaybackManager2.getCurrentIndex();
                        // Both calls discard their results and do not feed the delete call.
                        media.getTitle();
                        SystemUtils.isDebugLoggerEnabled();

                        // The current index and the source strings go along with the media, so the
                        // delete flow knows where the request came from.
                        VideoUtils.deleteVideoFile(
                                activity,
                                media,
                                "video_detail",
                                "video_detail_more",
                                index,
                                "delete_from_video_player",
                                new ActionCallback(pauseAction, 1)
                        );
                    }
                }
                return;
            }

            case 2: {
                OpePanelDelegate host2 = host;
                Context ctx2 = host2.activity;

                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                if (currentMedia != null) {

                    String editTitle = ctx2.getString(R.string.edit_video_info);

                    // A single type 9 entry that carries the media as its value. The label is the
                    // fixed text "custom", not a resource string.
                    OptionContent editContent = new OptionContent(
                            "edit_media_info",
                            "custom",
                            9
                    );
                    editContent.setValue(currentMedia);

                    // TaskAction id 2 runs with the same host and media when the edit entry fires
                    // its callback.
                    TaskAction editTask = new TaskAction(2, host2, currentMedia);
                    editContent.setCallback(editTask);

                    ArrayList<OptionContent> editOptions = CollectionsKt.arrayListOf(editContent);

                    // Type 14 with no current selection. Without a current media, none of this is
                    // built and no panel is shown.
                    VideoOptionInfo editInfo = new VideoOptionInfo(
                            14,
                            editTitle,
                            null,
                            editOptions,
                            "edit_media_info"
                    );

                    host2.viewModel.setOptionInfo(editInfo);
                }
                return;
            }

            case 3: {
                OpePanelDelegate host3 = host;
                // The event is logged before the state changes. Auto-play is turned off before
                // picture-in-picture starts.
                OpePanelDelegate.reportEvent("float_window_play", null);
                host3.viewModel.setAutoPlay(false);

                BaseVideoPlayerFragment pipPlayer = (BaseVideoPlayerFragment) host3.operation;
                pipPlayer.enterPipMode(true);
                return;
            }

            case 4: {
                // Same cast and same early flag as the delete branch; the flag is set even if the
                // lock never runs.
                BaseVideoPlayerFragment moveFragment = (BaseVideoPlayerFragment) host.operation;
                moveFragment.permissionErrorHandled = true;

                FragmentActivity activity = moveFragment.getActivity();
                if (activity != null) {
                    MediaWrapper media = PlaybackManager2.getCurrentMedia();
                    if (media != null) {

                        String privacyDir = PrivacyFolder.PRIVACY_DIR;
                        VideoPlayerAction durationCallback = new VideoPlayerAction(moveFragment, 1);
                        // Dispatch action number 17, bound to this fragment and activity. It goes
                        // into the callback adapter next to the duration callback and the shared
                        // reset action.
                        DispatchLambda2 launchAction = new DispatchLambda2(17, moveFragment, activity);
                        PlayerResetAction resetAction = PlayerResetAction.INSTANCE;

                        // Groups the three handlers into the single callback object that lockMedia
                        // takes.
                        PlaybackCallbackAdapter callback = new PlaybackCallbackAdapter(
                                durationCallback,
                                launchAction,
                                resetAction::invoke
                        );

                        // Locks only the current item, as a one-element list, and passes
                        // "play_detail" both as the source and as the fourth argument.
                        PrivacyFolder.lockMedia(
                                activity,
                                "play_detail",
                                CollectionsKt.listOf(media),
                                "play_detail",
                                callback
                        );
                    }
                }
                return;
            }

            case 5: {
                OpePanelDelegate host5 = host;
                Context ctx5 = host5.activity;

                // The option ids are the numbers 2, 1 and 3 as text, while the display order is
                // loop-one, loop-all, pause-after-play. The ids therefore do not follow list
                // position.
                OptionContent loopOption = new OptionContent(
                        "2",
                        ctx5.getString(R.string.loop_one),
                        0
                );

                OptionContent loopAllOption = new OptionContent(
                        "1",
                        ctx5.getString(R.string.loop_all),
                        0
                );

                OptionContent pauseOption = new OptionContent(
                        "3",
                        ctx5.getString(R.string.pause_after_play),
                        0
                );

                ArrayList<OptionContent> playModeOptions = CollectionsKt.arrayListOf(
                        loopOption,
                        loopAllOption,
                        pauseOption
                );

                String playModeTitle = ctx5.getString(R.string.play_mode);
                // The current mode is turned into text with String.valueOf, in the same form as
                // the option ids. A mode of 1, for example, gives "1", the loop-all id.
                String currentPlayMode = String.valueOf(
                        PlaybackManager2.getPlayMode(true)
                );

                VideoOptionInfo playModeInfo = new VideoOptionInfo(
                        4,
                        playModeTitle,
                        currentPlayMode,
                        playModeOptions,
                        "play_mode"
                );

                // The panel is set before the play_mode event is logged. The scale branch below
                // logs its event first.
                host5.viewModel.setOptionInfo(playModeInfo);
                OpePanelDelegate.reportEvent("play_mode", null);
                return;
            }

            case 6: {
                OpePanelDelegate host6 = host;
                OpePanelDelegate.reportEvent("scale_adjustment", null);

                // Each scale option uses the same localized text as both id and label, so the
                // current selection from getScaleText must be in that localized form.
                OptionContent scaleOriginal = new OptionContent(
                        host6.activity.getString(R.string.scale_original),
                        host6.activity.getString(R.string.scale_original),
                        0
                );

                OptionContent scaleFullScreen = new OptionContent(
                        host6.activity.getString(R.string.scale_full_screen),
                        host6.activity.getString(R.string.scale_full_screen),
                        0
                );

                OptionContent scale169 = new OptionContent(
                        host6.activity.getString(R.string.scale_16_9),
                        host6.activity.getString(R.string.scale_16_9),
                        0
                );

                OptionContent scale43 = new OptionContent(
                        host6.activity.getString(R.string.scale_4_3),
                        host6.activity.getString(R.string.scale_4_3),
                        0
                );

                ArrayList<OptionContent> scaleOptions = CollectionsKt.arrayListOf(
                        scaleOriginal,
                        scaleFullScreen,
                        scale169,
                        scale43
                );

                String scaleTitle = host6.activity.getString(R.string.scale_adjust);
                // Type 7, listing original, full screen, 16:9 and 4:3 in that order.
                VideoOptionInfo scaleInfo = new VideoOptionInfo(
                        7,
                        scaleTitle,
                        host6.getScaleText(),
                        scaleOptions,
                        "scale_adjust"
                );

                host6.viewModel.setOptionInfo(scaleInfo);
                return;
            }

            case 8: {
                OpePanelDelegate host8 = host;
                Context ctx8 = host8.activity;

                // The dialog is shown when this check returns false or when media permission is
                // only partial; the subtitle list is built only with full permission.
                boolean hasPermission = Checks.checkAndRunPermissionCallback();

                if (!hasPermission || Checks.hasPartialMediaPermission()) {
                    VideoPermissionFeatureDialog dialog = new VideoPermissionFeatureDialog();
                    Bundle args = new Bundle();
                    args.putString("key_source", "video_detail_more");
                    dialog.setArguments(args);
                    // The dialog tag "VideoPermissionFeatureDialog" is passed along with the
                    // activity and dialog; its source argument is "video_detail_more".
                    AppUtils3.showDialogFragmentSafely(
                            host8.activity,
                            dialog,
                            "VideoPermissionFeatureDialog"
                    );
                } else {

                    // Throws if playerViewModel is null, before any subtitle data is read.
                    host8.playerViewModel.getClass();
                    // Subtitle tracks for the current item. Both the option list and the counts
                    // below are built from this list.
                    List<SubtitleTrack> tracks = VideoPlayerViewModel.getCurrentPlaylist();

                    ArrayList<OptionContent> subtitleOptions = new ArrayList<>();

                    // matchedKeys stands for local subtitle matches and tracks for found tracks.
                    // Both must be empty, and a scan must be running, to show the loading entry.
                    boolean noLocal = PlaylistManager.getSubtitleStore().matchedKeys.isEmpty();
                    boolean noRemote = tracks.isEmpty();

                    // nothing found yet while the scan runs: show a single loading entry
                    if (noLocal && noRemote && MediaRepository.lock.getSharedComponent().fileSource.isScanning) {
                        OptionContent empty = new OptionContent("", "", 8);
                        subtitleOptions.add(empty);
                    } else {
                        // The builder receives the player view model as well as the tracks, so the
                        // options it returns come from both.
                        List<OptionContent> builtOptions = AppUtils.buildSubtitleOptions(
                                host8.activity,
                                host8.playerViewModel,
                                tracks
                        );
                        subtitleOptions.addAll(builtOptions);

                        // Three key/value pairs that become the parameters of the subtitles event.
                        Pair2[] pairs = new Pair2[3];

                        // Counts tracks with matchType 1. For types [1, 2, 1], auto is 2 and
                        // manual is 1. An int past Integer.MAX_VALUE wraps to a negative number,
                        // which the check below turns into an exception.
                        int autoSubtitleCount = 0;
                        if (!tracks.isEmpty()) {
                            for (SubtitleTrack track : tracks) {
                                if (track.matchType == 1) {
                                    autoSubtitleCount++;
                                    if (autoSubtitleCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }

                        pairs[0] = new Pair2("auto_subtitle_count", autoSubtitleCount);

                        // The same count for matchType 2. Any other type adds to neither count.
                        int manualSubtitleCount = 0;
                        if (!tracks.isEmpty()) {
                            for (SubtitleTrack track : tracks) {
                                if (track.matchType == 2) {
                                    manualSubtitleCount++;
                                    if (manualSubtitleCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }

                        pairs[1] = new Pair2("manual_subtitle_count", manualSubtitleCount);

                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        // The fuzzy count is an Integer from the playlist manager, not from the
                        // tracks list.
                        Integer fuzzySubtitleCount = PlaylistManager.countSubtitles();

                        pairs[2] = new Pair2("fuzzy_subtitle_count", fuzzySubtitleCount);

                        Map<String, Object> params = MapUtils3.mapOf(pairs);
                        // The event fires only when a real list was built; the loading-entry path
                        // sends no subtitles event.
                        OpePanelDelegate.reportEvent("subtitles", params);
                    }

                    String subtitleTitle = ctx8.getString(R.string.subtitles_cc);
                    // The label of the current subtitle becomes the selection; with no subtitle,
                    // the selection is null.
                    SubtitleTrack currentTrack = host8.playerViewModel.subtitle;
                    String currentSubtitleName = currentTrack != null
                            ? currentTrack.getLabel()
                            : null;

                    VideoOptionInfo subtitleInfo = new VideoOptionInfo(
                            11,
                            subtitleTitle,
                            currentSubtitleName,
                            subtitleOptions,
                            "subtitles"
                    );

                    Boolean switchState = host8.playerViewModel.isSubtitleSwitchOn();
                    // A null switch state counts as off, so the panel shows subtitles as disabled.
                    subtitleInfo.setEnabled(switchState != null ? switchState : false);

                    host8.viewModel.setOptionInfo(subtitleInfo);
                }
                return;
            }

            case 9: {
                // No permission flag is set here, unlike the delete, lock and unlock branches.
                BaseVideoPlayerFragment fragment9 = (BaseVideoPlayerFragment) host.operation;
                FragmentActivity activity9 = fragment9.getActivity();
                if (activity9 != null) {
                    VideoPlayerViewModel vm9 = fragment9.playerViewModel;
                    if (vm9 != null) {
                        ObjectHolder holder = vm9.playerHolder;
                        if (holder != null) {
                            // The primary object in the holder is cast to PlayerManager; any other
                            // type throws ClassCastException.
                            PlayerManager manager9 = (PlayerManager) (PlayerStateListener3) holder.primary;

                            // Builds a local player config for the activity, with both boolean
                            // options set to true.
                            ExoLocalPlayerConfig config9 = new ExoLocalPlayerConfig(
                                    activity9,
                                    true,
                                    true
                            );

                            PlayerWrapper wrapper = manager9.playerHolder;
                            // The play info is read before the stop and the config swap, and the
                            // same info is started again on the new config afterwards.
                            VideoPlayInfo playInfo = ((BasePlayer) wrapper.getPlayer()).playInfo;

                            // The player is stopped with the reason "stop_on_switch_player" before
                            // the config is replaced, so the old config is not in use during the
                            // swap.
                            manager9.stopPlayer("stop_on_switch_player", false);

                            wrapper.replaceConfig(config9);

                            // Played time and decode duration are reset to zero before the
                            // restart. With no play info, the player stays stopped on the new
                            // config.
                            if (playInfo != null) {
                                playInfo.playedTime = 0L;
                                playInfo.decodeDuration = 0L;
                                manager9.startPlayer(wrapper.getPlayer(), playInfo);
                            }
                        }
                    }
                }
                return;
            }

            case 10: {
                OpePanelDelegate host10 = host;
                // The click event is logged even when the track list turns out empty and no panel
                // opens.
                OpePanelDelegate.reportEvent("audio_track_click", null);
                SystemUtils.isDebugLoggerEnabled();

                Context ctx10 = host10.activity;
                ArrayList<TrackInfo> audioTracks = OpePanelDelegate.getAudioTracks();

                // With no audio tracks, no panel is built and the call ends quietly.
                if (!audioTracks.isEmpty()) {
                    ArrayList<OptionContent> audioOptions = new ArrayList<>();
                    for (TrackInfo track : audioTracks) {
                        String trackId = track.trackId;
                        // Throws if a track has a null id or name, so one bad track stops the
                        // whole list.
                        Intrinsics.checkNotNullExpressionValue(trackId, "id");
                        String trackName = track.trackName;
                        Intrinsics.checkNotNullExpressionValue(trackName, "name");

                        OptionContent optionContent = new OptionContent(
                                trackId,
                                trackName,
                                0
                        );
                        audioOptions.add(optionContent);
                    }

                    String audioTitle = ctx10.getString(R.string.audio_track);

                    String currentAudioTrackId = PlaybackManager2.getAudioTrackId();
                    // With no current track id, the selection falls back to the id of
                    // TrackInfo.DISABLED.
                    String selectedTrack = currentAudioTrackId != null
                            ? currentAudioTrackId
                            : TrackInfo.DISABLED.trackId;

                    // Type 2; each option's id and label come straight from the track's id and
                    // name.
                    VideoOptionInfo audioInfo = new VideoOptionInfo(
                            2,
                            audioTitle,
                            selectedTrack,
                            audioOptions,
                            "audio_track"
                    );

                    host10.viewModel.setOptionInfo(audioInfo);
                }
                return;
            }

            // Reached for id 7 and for any id that no case above matches, so an out-of-range id
            // unlocks the current media.
            default: {
                BaseVideoPlayerFragment unlockFragment = (BaseVideoPlayerFragment) host.operation;
                unlockFragment.permissionErrorHandled = true;

                FragmentActivity activity = unlockFragment.getActivity();
                if (activity != null) {
                    MediaWrapper media = PlaybackManager2.getCurrentMedia();
                    if (media != null) {
                        String privacyDir = PrivacyFolder.PRIVACY_DIR;
                        // Unlocks only the current item, using the fragment's own source string.
                        // UnlockCallback receives the fragment and the activity.
                        PrivacyFolder.unlockMedia(
                                activity,
                                unlockFragment.getSource(),
                                CollectionsKt.listOf(media),
                                new UnlockCallback(unlockFragment, activity)
                        );
                    }
                }
                return;
            }
        }
    }
}
