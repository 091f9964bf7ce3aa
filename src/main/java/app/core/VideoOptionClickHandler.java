/*
 * Handles a tap on one row of a video player option panel, called with the row's OptionContent and
 * its checked state, and dispatches on the option's id. Id 2 switches the audio track, 3 the
 * playback speed, 4 the play mode and 7 the aspect ratio. Id 11 picks a subtitle or opens a folder
 * picker for more subtitles, and 12 adds the current media to a playlist. The row's contentId
 * carries the chosen value in each case. The returned Boolean is true except when re-picking the
 * current subtitle language resets it.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;
import com.alvatix.exoplayer.impl.TrackInfo;

import java.io.File;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoOptionClickHandler extends Lambda implements Function2 {
    public final VideoOptionInfo option;
    public final OptionPanelController presenter;
    public final AppCompatActivity activity;

    /**
     * The controller's lastAction and operation fields lead to the player fragment; the activity
     * resolves the localized row labels that contentId is compared with.
     */
    public VideoOptionClickHandler(AppCompatActivity appCompatActivity, OptionPanelController videoSubtitleRepository, VideoOptionInfo videoOptionInfo) {
        super(2);
        this.option = videoOptionInfo;
        this.presenter = videoSubtitleRepository;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke(Object optionContentArg, Object checkedArg) {
        OptionContent content = (OptionContent) optionContentArg;
        boolean checked = ((Boolean) checkedArg).booleanValue();
        if (content == null) {
            Intrinsics.throwParameterIsNullNPE("optionContent");
            throw null;
        }
        VideoOptionInfo videoOptionInfo = this.option;
        OptionPanelController videoSubtitleRepository = this.presenter;
        AppCompatActivity appCompatActivity = this.activity;
        // Ids outside 2, 3, 4, 7, 11 and 12 fall through and return true without doing anything.
        int optionId = videoOptionInfo.getId();
        // Only the subtitle reset path sets this to false.
        boolean result = true;
        String contentId = content.contentId;
        // Default aspect mode, kept when the 16:9 label is chosen.
        int scaleMode = 2;
        switch (optionId) {
            case 2:
                MediaWrapper media = PlaybackManager2.getCurrentMedia();
                if (media != null) {
                    // The chosen track id is stored in mimeType and persisted through the
                    // audio_track_id column before the player is switched.
                    media.mimeType = contentId;
                    PlaylistManager.updateMediaFields(media, new String[]{"audio_track_id"});
                }
                // The disabled track's id clears the audio track by passing null.
                if (Intrinsics.areEqual(TrackInfo.DISABLED.trackId, contentId)) {
                    try {
                        PlaybackManager2.instance.withAction("setAudioTrack").setAudioTrack(null);
                    } catch (Exception e) {
                        // A failing player call is reported rather than thrown, so the tap still
                        // returns true.
                        PlaybackManager2.reportError(e);
                        break;
                    }
                } else {
                    try {
                        PlaybackManager2.instance.withAction("setAudioTrack").setAudioTrack(contentId);
                    } catch (Exception e) {
                        PlaybackManager2.reportError(e);
                    }
                }
                break;
            case 3:
                int type = content.type;
                // Row type 3 marks a speed change made by swiping; the playable URI is remembered
                // only then and cleared for clicks, and media without a playable URI leaves the
                // stored value as it was.
                boolean swiped = type == 3;
                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                if (currentMedia != null) {
                    String playableUriString = currentMedia.getPlayableUriString();
                    if (playableUriString != null) {
                        CollectionUtils.swipedMediaUri = swiped ? playableUriString : null;
                    }
                }
                PlayerFragmentHelper playerFragmentHelper = videoSubtitleRepository.lastAction;
                if (playerFragmentHelper != null) {
                    // contentId must be numeric: "1.5" gives a speed of 1.5, while other text
                    // throws NumberFormatException.
                    float speed = Float.parseFloat(contentId);
                    BaseVideoPlayerFragment baseVideoPlayerFragment = playerFragmentHelper.fragment;
                    VideoPlayerViewModel videoPlayerViewModel = baseVideoPlayerFragment.playerViewModel;
                    if (videoPlayerViewModel != null) {
                        // Reported with swipe or click as the source of the change.
                        videoPlayerViewModel.reportSpeedAdjustment(true, speed, "video_speed_ratio_dialog", swiped ? "swipe" : "click");
                    }
                    baseVideoPlayerFragment.getVideoPlayerControl().updateRate(speed);
                }
                // The global speed is set even when no player fragment is attached.
                PlaybackManager2.setSpeed(Float.parseFloat(contentId));
                break;
            case 4:
                // contentId holds the play mode as an integer string.
                PlaybackManager2.setPlayMode(Integer.parseInt(contentId), true, false);
                MediaWrapper playingMedia = PlaybackManager2.getCurrentMedia();
                if (playingMedia != null) {
                    PlaybackReporter2.reportTrackEvent(playingMedia, "click_switch_play_mode", playingMedia.getSourceName());
                }
                break;
            default:
                switch (optionId) {
                    case 7:
                        // Matches contentId against localized labels: full screen gives 1, 16:9
                        // keeps 2, 4:3 gives 3 and any other label gives 0.
                        if (Intrinsics.areEqual(contentId, appCompatActivity.getString(R.string.scale_full_screen))) {
                            scaleMode = 1;
                        } else if (!Intrinsics.areEqual(contentId, appCompatActivity.getString(R.string.scale_16_9))) {
                            scaleMode = Intrinsics.areEqual(contentId, appCompatActivity.getString(R.string.scale_4_3)) ? 3 : 0;
                        }
                        BaseVideoPlayerFragment baseVideoPlayerFragment2 = (BaseVideoPlayerFragment) videoSubtitleRepository.operation;
                        // Resets any pinch zoom to 1.0 before the new aspect mode is applied.
                        baseVideoPlayerFragment2.getVideoPlayerControl().binding.gestureLayout.touchTracker.scaleFactor = 1.0f;
                        VideoPlayerViewModel videoPlayerViewModel2 = baseVideoPlayerFragment2.playerViewModel;
                        if (videoPlayerViewModel2 != null) {
                            videoPlayerViewModel2.aspectRatioMode.setValue(scaleMode);
                        }
                        // Returns directly, bypassing the shared result at the end.
                        return true;
                    case 11:
                        if (Intrinsics.areEqual(contentId, appCompatActivity.getString(R.string.more))) {
                            // Only a VideoPlayerActivity opens the folder picker; other activities
                            // go straight to the analytics event.
                            if (appCompatActivity instanceof VideoPlayerActivity) {
                                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) appCompatActivity;
                                MediaWrapper currentWrapper = PlaybackManager2.getCurrentMedia();
                                Uri orLoadUri = currentWrapper != null ? currentWrapper.getOrLoadUri() : null;
                                String pathBySaf = null;
                                if (orLoadUri != null) {
                                    // For a file URI under external storage, the starting folder
                                    // is the first segment of the relative path:
                                    // /storage/emulated/0/Movies/a.mp4 with that root gives
                                    // Movies/a.mp4 and then Movies. A path outside the root leaves
                                    // pathBySaf null.
                                    if (AppHelper2.isFileUri(orLoadUri)) {
                                        String path = orLoadUri.getPath();
                                        String relativePath = null;
                                        if (path != null) {
                                            String path2 = Environment.getExternalStorageDirectory().getPath();
                                            if (path.startsWith(path2)) {
                                                relativePath = path.replace(HashUtils.newStringBuilder(path2).append(File.separator).toString(), "");
                                            }
                                        }
                                        // A null or negative separator position also leaves
                                        // pathBySaf null.
                                        Number separatorIndex = relativePath != null ? StringUtils.findIndex(relativePath, File.separator, 6) : null;
                                        if (separatorIndex != null && separatorIndex.intValue() >= 0) {
                                            pathBySaf = relativePath.substring(0, separatorIndex.intValue());
                                            Intrinsics.checkNotNullExpressionValue(pathBySaf, "substring(...)");
                                        }
                                        SystemUtils.log();
                                    } else if (DocumentsContract.isDocumentUri(videoPlayerActivity, orLoadUri)) {
                                        String path3 = orLoadUri.getPath();
                                        int primaryIndex = path3 != null ? StringUtils.findIndex(path3, "primary:", 6) : -1;
                                        if (primaryIndex != -1 && path3 != null) {
                                            pathBySaf = path3.substring(primaryIndex + 8);
                                            Intrinsics.checkNotNullExpressionValue(pathBySaf, "substring(...)");
                                        }
                                    }
                                }
                                ActivityResultLauncher<String> permissionResultHandler = videoPlayerActivity.activityResultLauncher;
                                if (permissionResultHandler != null) {
                                    ActivityResultContract<String, ?> contract = permissionResultHandler.getContract();
                                    Intrinsics.checkNotNullExpressionValue(contract, "getContract(...)");
                                    // The picker's starting location is set only when the contract
                                    // is an OpenDocumentTreeContract and a non-empty folder was
                                    // found.
                                    if ((contract instanceof OpenDocumentTreeContract) && pathBySaf != null && pathBySaf.length() != 0) {
                                        // The folder is encoded together with its leading colon,
                                        // so any slashes inside it stay part of one path segment
                                        // of the tree URI.
                                        CoverResolver treeDocument = CoverResolver.fromTreeUri(Uri.parse("content://com.android.externalstorage.documents/tree/primary" + Uri.encode(":".concat(pathBySaf))), videoPlayerActivity);
                                        OpenDocumentTreeContract openDocumentTreeContract = (OpenDocumentTreeContract) contract;
                                        openDocumentTreeContract.initialUri = treeDocument.getUri();
                                    }
                                    videoPlayerActivity.playerFragment.permissionErrorHandled = true;
                                    ActivityResultLauncher<String> resultLauncher = videoPlayerActivity.activityResultLauncher;
                                    if (resultLauncher != null) {
                                        resultLauncher.launch("", null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                                        throw null;
                                    }
                                } else {
                                    // A launcher that was never set throws
                                    // UninitializedPropertyAccessException instead of opening the
                                    // picker.
                                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                                    throw null;
                                }
                            }
                            // The more-subtitles tap is tracked for every activity type.
                            AnalyticsEvent moreClickEvent = new AnalyticsEvent();
                            moreClickEvent.category = "Subtitle";
                            moreClickEvent.setAction("subtitle_more_click");
                            Analytics2.getInstance().track(moreClickEvent);
                            break;
                        } else if (!Intrinsics.areEqual(contentId, appCompatActivity.getString(R.string.empty)) && !Intrinsics.areEqual(contentId, appCompatActivity.getString(R.string.divider))) {
                            Object value = content.getValue();
                            SubtitleTrack subtitleTrack = value instanceof SubtitleTrack ? (SubtitleTrack) value : null;
                            if (checked) {
                                SubtitleTrack currentSubtitle = videoSubtitleRepository.playlistViewModel.subtitle;
                                String currentLanguage = currentSubtitle != null ? currentSubtitle.language : null;
                                SubtitleTrack selectedSubtitle = value instanceof SubtitleTrack ? (SubtitleTrack) value : null;
                                // Re-picking the language in use reloads the media without a
                                // subtitle and reports a reset; this also happens when no subtitle
                                // is set and the value is not a track, since both sides are then
                                // null.
                                if (Intrinsics.areEqual(currentLanguage, selectedSubtitle != null ? selectedSubtitle.language : null)) {
                                    ((BaseVideoPlayerFragment) videoSubtitleRepository.operation).loadMediaSource(null);
                                    videoSubtitleRepository.applyPendingUpdates();
                                    Pair2[] resetParams = {new Pair2("subtitle_type", "reset"), new Pair2("subtitle_format", subtitleTrack != null ? subtitleTrack.getExtension() : null), new Pair2("subtitle_name", subtitleTrack != null ? subtitleTrack.label : null)};
                                    AnalyticsEvent resetEvent = new AnalyticsEvent();
                                    resetEvent.category = "Subtitle";
                                    resetEvent.setAction("subtitle_automatch");
                                    for (int index = 0; index < 3; index++) {
                                        resetEvent.setProperty(resetParams[index].second, (String) resetParams[index].first);
                                    }
                                    Analytics2.getInstance().track(resetEvent);
                                    // A reset returns false to the panel.
                                    result = false;
                                } else {
                                    // A value that is not a SubtitleTrack loads nothing but is
                                    // still reported, with null properties.
                                    if (subtitleTrack != null) {
                                        ((BaseVideoPlayerFragment) videoSubtitleRepository.operation).loadMediaSource(subtitleTrack);
                                    }
                                    Pair2[] matchParams = {new Pair2("subtitle_type", subtitleTrack != null ? subtitleTrack.getMatchLabel() : null), new Pair2("subtitle_format", subtitleTrack != null ? subtitleTrack.getExtension() : null), new Pair2("subtitle_name", subtitleTrack != null ? subtitleTrack.label : null)};
                                    AnalyticsEvent matchEvent = new AnalyticsEvent();
                                    matchEvent.category = "Subtitle";
                                    matchEvent.setAction("subtitle_automatch");
                                    for (int index = 0; index < 3; index++) {
                                        matchEvent.setProperty(matchParams[index].second, (String) matchParams[index].first);
                                    }
                                    Analytics2.getInstance().track(matchEvent);
                                }
                            } else {
                                // Unchecking a row asks for confirmation in a dialog whose
                                // callback gets the controller, the row and its track.
                                MediaRepository subtitleDao = VideoUtils.mediaDeleteHelper;
                                SubtitleSwitchCallback callback = new SubtitleSwitchCallback(2, videoSubtitleRepository, content, subtitleTrack);
                                VideoUtils.showSubtitleSwitchDialog(appCompatActivity, callback);
                            }
                        }
                        break;
                    case 12:
                        // Content type 4 opens the create-playlist dialog; any other row treats contentId
                        // as a playlist target.
                        if (content.type == 4) {
                            PlaybackSettings playbackSettings = PlaybackSettings.INSTANCE;
                            PlaylistOperations.show(appCompatActivity, "video_detail", false, 0, new DispatchLambda2(27, videoSubtitleRepository, appCompatActivity));
                        } else {
                            OptionPanelController.addToPlaylist(videoSubtitleRepository, appCompatActivity, contentId, PlaybackManager2.getCurrentMedia());
                        }
                        break;
                }
        }
        return Boolean.valueOf(result);
    }
}
