/*
 * Suspend lambda run after a folder scan. It posts a video or audio folder refresh event, then
 * shows a toast that reports how many items were found. invoke builds a fresh copy through create
 * with the same captured media type, count, context and folder name, runs its body with Unit and
 * returns Unit. The body itself never suspends.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.eventbus.AudioFolderRefreshEvent;
import com.tordevio.larkplayer.eventbus.VideoFolderRefreshEvent;

import kotlin.coroutines.Continuation;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FolderScanCoroutine extends SuspendLambda implements Function2 {
    public final int $mediaType;
    public final int $count;
    public final Context $context;
    public final String $folderName;

    public FolderScanCoroutine(int mediaType, int count, Context context, String folderName, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.$mediaType = mediaType;
        this.$count = count;
        this.$context = context;
        this.$folderName = folderName;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FolderScanCoroutine coroutine = (FolderScanCoroutine)this.create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FolderScanCoroutine(this.$mediaType, this.$count, this.$context, this.$folderName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any event is posted.
        Intrinsics.throwOnFailure(result);
        boolean isVideo;
        // Only media type 0 counts as video; any other value, such as 1, takes the audio path.
        if (this.$mediaType == 0) {
            isVideo = true;
        } else {
            isVideo = false;
        }

        if (isVideo) {
            SystemUtils.postParcelableEvent(new VideoFolderRefreshEvent());
        } else {
            SystemUtils.postParcelableEvent(new AudioFolderRefreshEvent());
        }

        Context context = this.$context;
        int count = this.$count;
        String message;
        // A count of zero uses a plain string with the folder name inserted. Otherwise a plural
        // resource picks its form from the count for the current locale; count 3, for example,
        // selects that locale's form for 3 and formats the 3 into it.
        if (count == 0) {
            message = context.getString(isVideo ? R.string.authorize_uri_scan_no_videos
                    : R.string.authorize_uri_scan_no_songs, this.$folderName);
        } else {
            message = context.getResources()
                    .getQuantityString(isVideo ? R.plurals.authorize_uri_scan_videos_tips
                    : R.plurals.authorize_uri_scan_songs_tips, count, new Integer(count));
        }

        Intrinsics.checkNotNull(message);
        // The replace removes every occurrence of this path, so a folder path that starts with it
        // shows only its remaining part.
        String publicDirectory = DeviceUtil.externalStoragePath;
        Intrinsics.checkNotNullExpressionValue(publicDirectory, "EXTERNAL_PUBLIC_DIRECTORY");
        // Strip the public directory path from the message before showing it.
        ToastUtils.postToast(0, StringUtils.replace(message, publicDirectory, ""), 0, 0);
        return Unit.INSTANCE;
    }
}
