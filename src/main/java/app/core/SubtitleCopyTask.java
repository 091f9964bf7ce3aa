/*
 * Coroutine body that copies a subtitle file, chosen through a content URI, into the app's
 * external subtitles directory and attaches the copy to the media now playing. invoke builds a
 * fresh task through create and runs invokeSuspend. invokeSuspend does all the work in one
 * synchronous pass and returns the copy's file URI or null. The fragment supplies the Context, and
 * it must still have an activity and a player view model for any copy to happen.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SubtitleCopyTask extends SuspendLambda implements Function2 {
    public final BaseVideoPlayerFragment fragment;
    public final Uri subtitleUri;

    public SubtitleCopyTask(Uri uri, BaseVideoPlayerFragment baseVideoPlayerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseVideoPlayerFragment;
        this.subtitleUri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is passed on as is. Each invocation runs a fresh copy made
        // by create.
        return ((SubtitleCopyTask) this.create(scope, ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SubtitleCopyTask subtitleCopyTask = new SubtitleCopyTask(subtitleUri, fragment, completion);
        return subtitleCopyTask;
    }

    // Copies the subtitle behind the given URI into the app's external "subtitles" directory.
    // An existing copy is replaced through a temporary file. On success the new path is bound
    // to the current media and the URI of the copy is returned; otherwise null.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        KotlinSupport.throwOnFailure(result);
        BaseVideoPlayerFragment fragment = this.fragment;
        Context context = fragment.getActivity();
        InputStream inputStream = null;
        Uri copiedUri = null;
        // Without an activity or a player view model nothing is copied and null is returned.
        if (context != null && fragment.playerViewModel != null) {
            Uri uri = this.subtitleUri;
            // A null URI throws before any file work.
            if (uri == null) {
                KotlinSupport.throwParameterIsNull("subtitleUri");
                throw null;
            }
            MediaRepository mediaDeleteHelper = VideoUtils.mediaDeleteHelper;
            File externalFilesDir = LarkPlayerApplication.instance.getExternalFilesDir("subtitles");
            // getExternalFilesDir returns null when shared storage is not available, in which case
            // null is returned.
            if (externalFilesDir != null) {
                CoverResolver document = CoverResolver.resolveDocument(uri, context);
                // The target path is the document's name inside the subtitles directory, and the
                // temporary file sits beside it with a .temp suffix.
                String name = externalFilesDir.getAbsolutePath() + File.separator + document.getName();
                String tempSubtitleName = HashUtils.concat(name, ".temp");
                OutputStream outputStream = null;
                try {
                    File externalSubtitle = new File(name);
                    // A name that canonicalizes outside the directory, for example one containing
                    // ../, returns null before any stream is opened; the finally block still runs,
                    // with both streams null.
                    if (!isInsideDirectory(externalFilesDir, externalSubtitle)) {
                        return null;
                    }
                    inputStream = context.getContentResolver().openInputStream(document.getUri());
                    // When a copy already exists, the new content goes to the temporary file
                    // first. It replaces the old file only after it has been fully written and
                    // closed, so a failed read leaves the old copy in place.
                    if (externalSubtitle.exists()) {
                        File tempSubtitleFile = new File(tempSubtitleName);
                        OutputStream tempOutputStream = outputStream = new BufferedOutputStream(new FileOutputStream(tempSubtitleFile));
                        // Each read fills at most 1024 bytes and only the count returned is
                        // written, so a 2500-byte file is copied as 1024, 1024 and 452 bytes; -1
                        // ends the loop.
                        final byte[] buf = new byte[1024];
                        while (true) {
                            int c = inputStream.read(buf);
                            if (c == -1) {
                                break;
                            }
                            tempOutputStream.write(buf, 0, c);
                        }
                        // Closing flushes the buffered bytes before the file is renamed over the
                        // old copy.
                        tempOutputStream.close();

                        externalSubtitle.delete();
                        tempSubtitleFile.renameTo(externalSubtitle);
                    } else {
                        // A new file is written in place; this stream is closed, and so flushed,
                        // in the finally block.
                        outputStream = new BufferedOutputStream(new FileOutputStream(externalSubtitle));
                        final byte[] buf = new byte[1024];
                        while (true) {
                            int c = inputStream.read(buf);
                            if (c == -1) {
                                break;
                            }
                            outputStream.write(buf, 0, c);
                        }
                    }

                    MediaWrapper mediaWrapper = PlaybackManager2.getCurrentMedia();
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    // The subtitle is registered as the file URI string of the copy's path.
                    String path = Uri.fromFile(externalSubtitle).toString();
                    KotlinSupport.checkNotNullExpressionValue(path, "toString(...)");
                    PlaylistManager.addSubtitle(mediaWrapper, path);
                    copiedUri = Uri.fromFile(externalSubtitle);
                } catch (IOException e) {
                    SystemUtils.reportCatchError("[copySubtitleToLibrary] " + uri, e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException ignored) {
                        // failures while closing are ignored
                    }
                }
            }
        }
        return copiedUri;
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // The trailing separator keeps sibling directories out: with a base of /a/subtitles/, the
        // path /a/subtitles2/x.srt does not start with it and fails.
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
