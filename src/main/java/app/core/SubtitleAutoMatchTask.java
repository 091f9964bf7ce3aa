package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine step that looks for subtitle files in the folder of a media file and matches them to
 * the media through the subtitle store.
 */
public final class SubtitleAutoMatchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private static final String[] SUBTITLE_EXTENSIONS = {".srt", ".ass", ".ssa", ".vtt", ".ttml"};

    public final MediaWrapper media;

    public SubtitleAutoMatchTask(MediaWrapper media, Continuation continuation) {
        super(2, continuation);
        this.media = media;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubtitleAutoMatchTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubtitleAutoMatchTask(this.media, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        String uri = media.getPlayableUriString();
        Uri mediaUri = media.getOrLoadUri();
        String path = mediaUri != null ? mediaUri.getPath() : null;
        if (uri == null || path == null) {
            return Unit.INSTANCE;
        }
        File folder = new File(path).getParentFile();
        File[] files = folder != null ? folder.listFiles() : null;
        if (files == null) {
            return Unit.INSTANCE;
        }
        SubtitleMatcher store = PlaylistManager.getSubtitleStore();
        // The media joins the store's groups first, so a subtitle whose base name holds the
        // media's base name is matched to it, as an import does.
        store.addMedia(media);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            for (String extension : SUBTITLE_EXTENSIONS) {
                if (file.isFile() && name.endsWith(extension)) {
                    String baseName = AppHelper2.getBaseName(AppUtils4.decodeUrlToLowerCase(file.getPath()));
                    store.matchSubtitles(AppUtils4.decodeUrlToLowerCase(Uri.fromFile(file).toString()), baseName);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
