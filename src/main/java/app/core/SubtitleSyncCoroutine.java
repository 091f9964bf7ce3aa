/*
 * Checks whether the file a subtitle track points to still exists and, when it is gone, drops that
 * subtitle from the subtitle store and records the change. invoke creates a fresh instance through
 * create and runs invokeSuspend once with Unit; the body never suspends. It sets localFileSource
 * on the shared SubtitleFlags and removes the subtitle from the current media's mapping set and
 * from the matched keys. It also submits a SubtitleRelationEntity to the database executor and
 * clears the player view model's extras.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SubtitleSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubtitleTrack track;
    public final SubtitleFlags flags;
    public final BaseVideoPlayerFragment fragment;

    public SubtitleSyncCoroutine(SubtitleTrack subtitleTrack, SubtitleFlags subtitleFlags, BaseVideoPlayerFragment baseVideoPlayerFragment, Continuation continuation) {
        super(2, continuation);
        this.track = subtitleTrack;
        this.flags = subtitleFlags;
        this.fragment = baseVideoPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the three fields into a new instance bound to the given continuation, so
        // the instance this is called on is not reused for the run.
        SubtitleSyncCoroutine coroutine = (SubtitleSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubtitleSyncCoroutine(this.track, this.flags, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        SubtitleTrack subtitleTrack = this.track;
        Uri parse = Uri.parse(subtitleTrack.language);
        // Only file URIs are checked; any other scheme leaves the flags untouched and returns
        // Unit.
        if (AppHelper2.isFileUri(parse)) {
            boolean fileExists = AppHelper2.fileExists(parse.getPath());
            // localFileSource is written in both outcomes: true when the file is present, false
            // when it is missing.
            this.flags.localFileSource = fileExists;
            if (!fileExists) {
                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                String str = subtitleTrack.language;
                // Cleanup happens only for a missing file. Without a current media or playable
                // URI, the store and database steps are skipped, but the view model extras are
                // still cleared.
                if (str != null) {
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    SubtitleMatcher subtitleStore = PlaylistManager.getSubtitleStore();
                    if (currentMedia != null) {
                        String playableUriString = currentMedia.getPlayableUriString();
                        if (playableUriString != null) {
                            // The decoded, lower-cased playable URI is the key for the mapping
                            // lookup, the source of the media name, and the media key stored in
                            // the database record.
                            String decodeUrlToLowerCase = Checks.decodeUrlToLowerCase(playableUriString);
                            ConcurrentHashMap subtitleMappings = subtitleStore.subtitleMappings;
                            if (subtitleMappings.containsKey(decodeUrlToLowerCase)) {
                                Set set = (Set) subtitleMappings.get(decodeUrlToLowerCase);
                                if (set != null) {
                                    // The entry removed here is built by
                                    // MediaFactory.createSubtitle with code 1, while the
                                    // matched-keys removal below uses code 3; each removal relies
                                    // on equals() matching the stored object.
                                    set.remove(MediaFactory.createSubtitle(1, str, null));
                                }
                            }
                            subtitleStore.matchedKeys.remove(MediaFactory.createSubtitle(3, str, null));
                            String mediaName = AppHelper2.getLastPathSegment(decodeUrlToLowerCase);
                            String subtitleName = AppHelper2.getLastPathSegment(str);
                            // The record holds the media file name, the media key, the subtitle
                            // file name, the subtitle path and a trailing 1.
                            SubtitleRelationEntity entity = new SubtitleRelationEntity(mediaName, decodeUrlToLowerCase, subtitleName, str, 1);
                            // The write runs on MediaDatabase.executor, wrapped in an
                            // ActionRunnable with code 8, so this coroutine does not wait for it.
                            MediaDatabase.executor.submit(new ActionRunnable(8, entity));
                        }
                    }
                    VideoPlayerViewModel videoPlayerViewModel = this.fragment.playerViewModel;
                    if (videoPlayerViewModel != null) {
                        videoPlayerViewModel.extras.clear();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
