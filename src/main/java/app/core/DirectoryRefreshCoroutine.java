/*
 * Coroutine body that rescans the parent directory of one file, imports the scan result as
 * subtitles and then posts a follow-up task. invoke builds a fresh instance through create,
 * carrying the same owner and file, and runs invokeSuspend on it at once with Unit.
 */
package app.core;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DirectoryRefreshCoroutine extends SuspendLambda implements Function2 {
    public final File file;
    public final MediaScanner2 owner;

    public DirectoryRefreshCoroutine(MediaScanner2 mediaScanner2, File file, Continuation continuation) {
        super(2, continuation);
        this.owner = mediaScanner2;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DirectoryRefreshCoroutine) create((HasPlaybackConfig) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DirectoryRefreshCoroutine(this.owner, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any work is done.
        Intrinsics.throwOnFailure(obj);
        boolean z = this.owner.isScanning;
        File file = this.file;
        // While the owner is mid-scan, its tag is touched and a debug line is logged; the rescan
        // still goes ahead.
        if (z) {
            MediaScanner2.touchTag(this.owner);
            SystemUtils.logDebug();
        }
        String parent = file.getParent();
        Unit unit = Unit.INSTANCE;
        // A file with no parent, such as a bare name, ends the coroutine with nothing scanned.
        if (parent == null || parent.length() == 0) {
            return unit;
        }
        SharedLazy value = (SharedLazy) SharedLazy.lazyValue.getValue();
        value.getClass();
        File dir = new File(parent);
        // Only this one directory is scanned, through a MediaFileFilter.
        Map map = FileScanner.scanFiles(AppHelper2.singletonListOf(dir), new MediaFileFilter(), false, false);
        PlaylistManager.INSTANCE.importSubtitles(map, false);
        // Posted rather than run here, so PushTaskRunnable(6) runs later on the handler's thread,
        // after this import has returned.
        ListenerRegistry2.mainHandler.post(new PushTaskRunnable(6));
        return unit;
    }
}
