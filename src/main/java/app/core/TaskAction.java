/*
 * A Kotlin Function0 that performs one of many small deferred actions on two captured objects,
 * picked by kind. Most kinds run through execute and return Unit. Kinds 4, 8, 9 and 12 build and
 * return a value inside invoke. Kinds 15 to 17 and the default path set up the media source,
 * playback speed or output surface of a MainPlayer. Kind 17 with a TextureView schedules a kind-18
 * instance on the playback thread. Checked exceptions from execute are rethrown unchecked through
 * rethrow.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.shape.RoundView;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;
import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionCustomSpeedViewHolder;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.AudioFilesFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AlbumListViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioViewHolder;

import java.util.List;
import java.util.Objects;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one of several captured actions, selected by {@code kind}, on two captured arguments.
 */
public final class TaskAction extends Lambda implements Function0 {

    /**
     * Also picks the types of the two captured arguments; a mismatch fails with ClassCastException
     * when the action runs.
     */
    public final int kind;
    public final Object captured_arg_1;
    public final Object captured_arg_2;

    public TaskAction(int i, Object obj, Object obj2) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = i;
        this.captured_arg_1 = obj;
        this.captured_arg_2 = obj2;
    }

    public final void execute() {
        try {
            switch (this.kind) {
                case 0:
                    ((ContextCompatHelper) this.captured_arg_1).showGuide((Activity) this.captured_arg_2);
                    return;
                case 1:
                    FragmentActivity fragmentActivity = (FragmentActivity) this.captured_arg_1;
                    // Any ResultFragment under this tag is removed, allowing state loss so this
                    // works after state is saved. The callback runs whether or not one was found.
                    Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag("com.tordevio.larkplayer.ResultFragment");
                    if (findFragmentByTag != null) {
                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        supportFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
                    }
                    ((Function0) this.captured_arg_2).invoke();
                    return;
                case 2:
                    ((OpePanelDelegate) this.captured_arg_1).openMedia((MediaWrapper) this.captured_arg_2);
                    return;
                case 3:
                    BaseVideoPlayerFragment baseVideoPlayerFragment = (BaseVideoPlayerFragment) this.captured_arg_1;
                    Bundle bundle = (Bundle) this.captured_arg_2;
                    int companionMarker = BaseVideoPlayerFragment.DEFAULT_STATE;
                    baseVideoPlayerFragment.startPlayback(bundle);
                    return;
                case 5:
                    ((LockListener) this.captured_arg_1).onLockResult(0, ((List) this.captured_arg_2).size(), false);
                    return;
                case 6:
                    // Posts a kind-4 TaskRunnable to the main thread, carrying the list size and
                    // the callback.
                    MainThreadExecutor.post(new TaskRunnable(((List) this.captured_arg_1).size(), 4, (OneArgFunction) this.captured_arg_2));
                    return;
                case 7:
                    SafePrivacyFolderFragment safePrivacyFolderFragment = (SafePrivacyFolderFragment) this.captured_arg_1;
                    PrivacyFolderFragment privacyFolderFragment = safePrivacyFolderFragment.folderFragment;
                    if (privacyFolderFragment != null) {
                        List list = (List) this.captured_arg_2;
                        // A null list throws here, so onCompleteCallback stays set on that path
                        // only.
                        if (list == null) {
                            Intrinsics.throwParameterIsNullNPE("outLockInList");
                            throw null;
                        } else if (!list.isEmpty() && privacyFolderFragment.isAdded() && !privacyFolderFragment.isDetached() && !privacyFolderFragment.isRemoving() && privacyFolderFragment.isVisible()) {
                            FragmentActivity folderActivity = privacyFolderFragment.getActivity();
                            if (folderActivity != null) {
                                int size = list.size();
                                String privacyDir = PrivacyFolder.PRIVACY_DIR;
                                PrivacyFolder.lockOutgoing(folderActivity, list, new LockLoadingListener(privacyFolderFragment, folderActivity, size, 2));
                            }
                        }
                    }
                    safePrivacyFolderFragment.onCompleteCallback = null;
                    return;
                case 10:
                    ((AbsPlaylistFragment) this.captured_arg_1).applyActivityTheme((FragmentActivity) this.captured_arg_2);
                    return;
                case 11:
                    // The brand background color comes from the activity's current theme.
                    int resolveThemeColor = ThemeUtils.resolveThemeColor(((FragmentActivity) this.captured_arg_1).getTheme(), com.bratevia.base.R.attr.brand_bg);
                    ((AudioFilesFragment) this.captured_arg_2).applyGradientBackground(resolveThemeColor);
                    return;
                case 13:
                    AlbumListViewHolder albumListViewHolder = (AlbumListViewHolder) this.captured_arg_1;
                    // Sets the default album cover, then tints the optional background view with
                    // the theme's content_opacity_08 color.
                    albumListViewHolder.getCoverView().setVectorSrc(new Pair2(R.drawable.ic_album_default_cover, com.bratevia.base.R.attr.content_opacity_08));
                    int resolveThemeColor2 = ThemeUtils.resolveThemeColor(((FragmentActivity) this.captured_arg_2).getTheme(), com.bratevia.base.R.attr.content_opacity_08);
                    RoundView roundView = albumListViewHolder.getBackgroundView();
                    if (roundView != null) {
                        roundView.setRVBackgroundColor(resolveThemeColor2);
                    }
                    return;
                case 14:
                    AudioViewHolder audioViewHolder = (AudioViewHolder) this.captured_arg_1;
                    Object extra = audioViewHolder.getExtra();
                    // The click is forwarded only when the holder's extra is a PlaylistFetchAction
                    // with a listener. The position is read when this runs, not when the action
                    // was created.
                    PlaylistFetchAction playlistFetchAction = extra instanceof PlaylistFetchAction ? (PlaylistFetchAction) extra : null;
                    if (playlistFetchAction != null) {
                        MediaClickListener mediaClickListener = playlistFetchAction.listener;
                        if (mediaClickListener != null) {
                            mediaClickListener.onMediaClick(audioViewHolder.getBindingAdapterPosition(), (MediaWrapper) this.captured_arg_2);
                            return;
                        }
                        return;
                    }
                    return;
                case 15:
                    List list2 = (List) this.captured_arg_1;
                    Objects.toString(list2);
                    // Only the first item is used; an empty list does nothing.
                    MediaItem mediaItem = (MediaItem) CollectionHelpers.getOrNull(0, list2);
                    if (mediaItem != null) {
                        MainPlayer mainPlayer = (MainPlayer) this.captured_arg_2;
                        LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                        String mimeType = localConfiguration != null ? localConfiguration.mimeType : null;
                        Uri uri = localConfiguration != null ? localConfiguration.uri : null;
                        // With a non-empty mime type only "application/x-subrip" is added, as a
                        // timed-text track, and other types are ignored. With no mime type and a
                        // uri, the item becomes the main source: the player is reset, the source
                        // is set and the item is appended to the playlist.
                        if (StringUtils.isNotEmpty(mimeType)) {
                            if (Intrinsics.areEqual(mimeType, "application/x-subrip")) {
                                Objects.toString(uri);
                                mainPlayer.pendingSubtitle = null;
                                mainPlayer.mediaPlayer.addTimedTextSource(mainPlayer.context, uri, mimeType);
                                // The follow-up runs as a posted DeferredTask of kind 1 after the
                                // subtitle source is added.
                                mainPlayer.postTask(new DeferredTask(1, mainPlayer));
                                return;
                            }
                            return;
                        } else if (uri != null) {
                            uri.toString();
                            ConfigWrapper configWrapper = MainPlayer.config;
                            mainPlayer.resetPlayer();
                            mainPlayer.mediaPlayer.setDataSource(mainPlayer.context, uri);
                            mainPlayer.playlist.add(mediaItem);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                case 16:
                    PlaybackParameters playbackParameters = (PlaybackParameters) this.captured_arg_1;
                    Objects.toString(playbackParameters);
                    MediaPlayer mediaPlayer = ((MainPlayer) this.captured_arg_2).mediaPlayer;
                    // The current params are read and changed in place, so only speed and pitch
                    // change. MediaPlayer.getPlaybackParams and setPlaybackParams need API 23.
                    PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                    playbackParams.setSpeed(playbackParameters.speed);
                    playbackParams.setPitch(playbackParameters.pitch);
                    mediaPlayer.setPlaybackParams(playbackParams);
                    return;
                case 17:
                    Object target = this.captured_arg_1;
                    // Targets are checked in this order; any other target type is ignored. A
                    // SurfaceView supplies its holder's current Surface.
                    if (target instanceof SurfaceView) {
                        ((MainPlayer) this.captured_arg_2).mediaPlayer.setSurface(((SurfaceView) target).getHolder().getSurface());
                    } else if (target instanceof SurfaceHolder) {
                        ((MainPlayer) this.captured_arg_2).mediaPlayer.setSurface(((SurfaceHolder) target).getSurface());
                    } else if (target instanceof Surface) {
                        ((MainPlayer) this.captured_arg_2).mediaPlayer.setSurface((Surface) target);
                    } else if (target instanceof TextureView) {
                        MainPlayer mainPlayer2 = (MainPlayer) this.captured_arg_2;
                        TextureView textureView = (TextureView) target;
                        mainPlayer2.textureView = textureView;
                        // The listener handles textures that appear later. If a texture already
                        // exists, its Surface is built now on the playback thread by a kind-18
                        // action.
                        textureView.setSurfaceTextureListener(mainPlayer2.surfaceListener);
                        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                        if (surfaceTexture != null) {
                            mainPlayer2.runOnPlaybackThread(new TaskAction(18, mainPlayer2, surfaceTexture));
                        }
                    }
                    return;
                default:
                    // Reached by kind 18, and by any kind without a case. It keeps the texture and
                    // a new Surface wrapping it on the player, then routes output to it.
                    MainPlayer mainPlayer3 = (MainPlayer) this.captured_arg_1;
                    SurfaceTexture texture = mainPlayer3.surfaceTexture = (SurfaceTexture) this.captured_arg_2;
                    Surface surface = mainPlayer3.surface = new Surface(texture);
                    mainPlayer3.mediaPlayer.setSurface(surface);
                    return;
            }
        } catch (Throwable throwable) {
            // The original throwable, checked or not, leaves unchanged; rethrow never returns
            // normally.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                execute();
                return unit;
            // This group runs exactly like the one above: it executes and returns Unit.
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                execute();
                return unit;
            case 4:
                BaseVideoPlayerFragment baseVideoPlayerFragment = (BaseVideoPlayerFragment) this.captured_arg_1;
                // Loads a manually chosen subtitle from the captured Uri in a coroutine tied to
                // the fragment's lifecycle scope, and returns what launchCoroutine returns.
                return AppUtils4.launchCoroutine(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(baseVideoPlayerFragment), null, 0, (scope, continuation) -> SubtitleLoadContinuationKt.loadManualSubtitle((Uri) this.captured_arg_2, baseVideoPlayerFragment, (kotlin.coroutines.Continuation) continuation), 3);
            case 8:
                Function0 function0 = (Function0) this.captured_arg_1;
                // Extras from the optional provider win when non-null; otherwise the activity's
                // default view-model creation extras are used.
                BaseExtras extras = function0 != null ? (BaseExtras) function0.invoke() : null;
                return extras == null ? ((ComponentActivity) this.captured_arg_2).getDefaultViewModelCreationExtras() : extras;
            case 9:
                Context context = (Context) this.captured_arg_1;
                // Reading the lazy value creates the bubble view if needed; a null view throws
                // before the popup is built.
                View view = (View) ((OptionCustomSpeedViewHolder) this.captured_arg_2).speedFormatterLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(view, "access$getBubbleView(...)");
                return new SeekPreviewPopup(context, view);
            case 12:
                return ((AbsAudioViewHolder) this.captured_arg_1).createActionsHolder((View) this.captured_arg_2);
            default:
                // Kind 18 and any unknown kind take the default path of execute.
                execute();
                return unit;
        }
    }

    // Rethrows checked exceptions (such as the MediaPlayer IOExceptions) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object without declaring checked
        // exceptions. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
