/*
 * Process-wide media facade in which each interface method forwards to one of the sources passed
 * to the constructor, so callers deal with a single object. getInstance builds the one instance
 * lazily under a lock. The few methods with their own logic either launch coroutines and return at
 * once, block on a coroutine or flow, or, like loadFoldersDirectly, do the work on an io worker
 * and post the result to videoLiveData.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.tordevio.larkplayer.gui.helpers.MediaComparators;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import app.core.CoroutineDispatchers;
import app.core.SuspendCallContinuation;
import kotlin.jvm.functions.Function0;

public final class MediaRepository implements MediaDeleteCallback, MediaDataSource2, DataSourceStore, ItemSource, UriResolver, MediaMapSource {
    /**
     * Guards creation of instance and also builds it, through createGraph.
     */
    public static final AppHelper3 lock;
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
     * repository.
     */
    public static volatile MediaRepository instance;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MediaStore2 localSource;
    public final MediaDeleteCallback playlistSource;
    public final DataSourceStore queueSource;
    public final ItemSource historySource;
    public final UriResolver scanSource;
    public final MediaMapSource cacheSource;
    public final MediaScanner2 fileSource;
    public final MixlistStore mixlistStore = new MixlistStore();
    /** The video folder rows, each list tagged with the folder order it was sorted by. */
    public static final MutableLiveData<kotlin.Pair<Integer, List<ListRow>>> videoLiveData = new MutableLiveData<>();

    static {
        lock = new AppHelper3();
    }

    public MixlistStore getMixlistStore() {
        return mixlistStore;
    }

    /** The one repository of the process, built on first use. */
    public static MediaRepository getInstance() {
        // Double-checked locking: the first read skips the lock once the instance exists, and the
        // second read inside the lock stops two racing threads from each building one.
        MediaRepository repository = instance;
        if (repository == null) {
            synchronized (lock) {
                repository = instance;
                if (repository == null) {
                    repository = AppHelper3.createGraph();
                    instance = repository;
                }
            }
        }
        return repository;
    }

    /**
     * Each source is kept for the life of the repository; scope runs the repository's own jobs,
     * such as the one started by updateProgress.
     */
    public MediaRepository(final kotlinx.coroutines.CoroutineScope scope, final MediaStore2 localSource, final MediaDeleteCallback playlistSource, final DataSourceStore queueSource, final ItemSource historySource, final UriResolver scanSource, final MediaMapSource cacheSource, final MediaScanner2 fileSource) {
        this.scope = scope;
        this.localSource = localSource;
        this.playlistSource = playlistSource;
        this.queueSource = queueSource;
        this.historySource = historySource;
        this.scanSource = scanSource;
        this.cacheSource = cacheSource;
        this.fileSource = fileSource;
    }

    @Override
    public Object addMedias(final Collection collection, final Continuation continuation) {
        return this.localSource.addMedias(collection, continuation);
    }

    @Override
    public Object findMedias(final Collection collection, final String[] array, final Continuation continuation) {
        return this.localSource.findMedias(collection, array, continuation);
    }

    /**
     * Fire-and-forget: CacheFileJob runs on the scanner's own scope with dispatcher CoroutineDispatchers.IO, and the
     * method returns before the job runs. No result or error reaches the caller.
     */
    public void deleteCacheFile(final File file) {
        final MediaScanner2 scanner = this.fileSource;
        final kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.IO;
        final CacheFileJob job = new CacheFileJob(scanner, file, null);
        AppUtils4.launchCoroutine(scanner.scanConfig, dispatcher, 0, job, 2);
    }

    @Override
    public MediaWrapper getMedia(final String s) {
        return this.localSource.getMedia(s);
    }

    @Override
    public void removeMedias(final Collection collection) {
        // A null argument never reaches the store. Intrinsics.throwParameterIsNullNPE is called with the parameter name, and
        // if it returns, throw null raises a NullPointerException.
        if (collection != null) {
            this.localSource.removeMedias(collection);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("media");
        throw null;
    }

    /**
     * Blocks the calling thread until the local source's flow yields its first map, then looks s
     * up in it; a missing map or a missing key gives null.
     */
    public MediaWrapper findCachedMedia(final String s) {
        final CacheMap cacheMap = (CacheMap) AppUtils3.firstValueBlocking(this.localSource.getFlow());
        if (cacheMap != null) {
            final Map entries = cacheMap.map;
            if (entries != null) {
                return (MediaWrapper) entries.get(s);
            }
        }
        return null;
    }

    @Override
    public Object isReachable(final MediaWrapper mediaWrapper, final Uri uri, final Continuation continuation) {
        return this.scanSource.isReachable(mediaWrapper, uri, continuation);
    }

    /**
     * Points the stored media at uri through the scan source; blocks until it answers.
     */
    public boolean updateUri(final MediaWrapper mediaWrapper, final Uri uri) {
        try {
            // runBlocking makes the calling thread wait until isReachable's answer comes back, and
            // that answer is unboxed as the result.
            return (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.scanSource.isReachable(mediaWrapper, uri, continuation));
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so code further up can still see that
            // the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public void updateProgress(final int n) {
        // Launches UpdateProgressJob on the repository scope and returns at once; n is used only
        // by the job.
        AppUtils4.launchCoroutine(this.scope, null, 0, new UpdateProgressJob(this, n, null), 3);
    }

    @Override
    public Object resolveUri(final MediaWrapper mediaWrapper, final Uri uri, final String s, final UnlockCallback2 unlockCallback2, final Continuation continuation) {
        return this.scanSource.resolveUri(mediaWrapper, uri, s, unlockCallback2, continuation);
    }

    @Override
    public void putMediaMap(final Map map) {
        this.cacheSource.putMediaMap(map);
    }

    @Override
    public Object updateMediaMap(final Map map, final Continuation continuation) {
        return this.cacheSource.updateMediaMap(map, continuation);
    }

    /**
     * Same null guard as removeMedias, here naming the parameter "medias".
     */
    @Override
    public void update(final List list, final boolean b) {
        if (list != null) {
            this.queueSource.update(list, b);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("medias");
        throw null;
    }

    public Object fetchMediaPage(final ArrayList list, final boolean b, final int n, final String s, final Continuation continuation) {
        // Forwards to the file scanner's folder scan and returns its suspend result through
        // continuation.
        return this.fileSource.scanFolderList(list, true, n, s, continuation);
    }

    @Override
    public Object refreshMedia(final List list, final boolean b, final Continuation continuation) {
        return this.historySource.refreshMedia(list, b, continuation);
    }

    @Override
    public Object removeMediasSuspend(final Collection collection, final Continuation continuation) {
        return this.localSource.removeMediasSuspend(collection, continuation);
    }

    @Override
    public ArrayList getAllMedias() {
        return this.localSource.getAllMedias();
    }

    @Override
    public void deleteByUri(final Uri uri, final kotlin.jvm.functions.Function1 function1) {
        this.playlistSource.deleteByUri(uri, function1);
    }

    @Override
    public List getAudios() {
        return this.localSource.getAudios();
    }

    @Override
    public Object replaceItems(final Collection collection, final boolean b, final Continuation continuation) {
        return this.queueSource.replaceItems(collection, b, continuation);
    }

    @Override
    public void deleteMediaList(final List list, final kotlin.jvm.functions.Function1 function1, final boolean b) {
        if (list != null) {
            this.playlistSource.deleteMediaList(list, function1, b);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("medias");
        throw null;
    }

    @Override
    public void addMediasWithCallback(final Collection collection, final Function0 function0) {
        if (collection != null) {
            this.localSource.addMediasWithCallback(collection, function0);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("media");
        throw null;
    }

    @Override
    public Collection getItems() {
        return this.queueSource.getItems();
    }

    @Override
    public void updateMedias(final Collection collection, final String[] array) {
        if (collection != null) {
            this.localSource.updateMedias(collection, array);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("media");
        throw null;
    }

    /**
     * Groups the local videos by folder, sorts the folders by the saved folder order and posts the
     * rows (one per folder, then a closing row) to videoLiveData from the io scheduler.
     */
    public static void loadFoldersDirectly(final Context context) {
        // The sign of the saved value picks the direction and its absolute value picks the
        // comparator. When nothing is saved, -9 means comparator 9 in reverse order, while 9 would
        // mean the same comparator ascending.
        final int sortBy = AppPrefs.getPrefs().getInt("KEY_VIDEO_FOLDER_SORT_BY", -9);
        final rx.Scheduler.Worker worker = SchedulerProvider.getInstance().io.createWorker();
        // The body runs later on the io worker, so this method returns before any rows are built.
        worker.schedule(() -> {
            // LinkedHashMap keeps folders in the order their first video is met, and because
            // Collections.sort is stable, folders that compare equal stay in that order.
            LinkedHashMap<File, List<MediaWrapper>> byFolder = new LinkedHashMap<>();
            // Media come from the shared component held by lock rather than from an instance's
            // fields, since this method is static.
            for (Object item : lock.getSharedComponent().getAllMedias()) {
                MediaWrapper media = (MediaWrapper) item;
                // Skips media that are not video and media whose uri or path is missing, since no
                // folder can be derived for them.
                if (!media.isVideo() || media.getOrLoadUri() == null
                        || media.getOrLoadUri().getPath() == null) {
                    continue;
                }
                File folder = new File(media.getOrLoadUri().getPath()).getParentFile();
                // A path with no parent directory, such as a bare file name, has no folder and is
                // skipped.
                if (folder == null) {
                    continue;
                }
                List<MediaWrapper> medias = byFolder.get(folder);
                if (medias == null) {
                    medias = new ArrayList<>();
                    byFolder.put(folder, medias);
                }
                medias.add(media);
            }
            List<MediaFolderItem> folders = new ArrayList<>();
            for (Map.Entry<File, List<MediaWrapper>> entry : byFolder.entrySet()) {
                // Files inside each folder are sorted descending by key 3, as in the folder page.
                Collections.sort(entry.getValue(), Collections.reverseOrder(MediaComparators.create(3)));
                // Each folder item takes the folder itself, its name, its file count and the
                // sorted file list.
                folders.add(new MediaFolderItem(entry.getKey(), entry.getKey().getName(), false,
                        entry.getValue().size(), entry.getValue(), 0));
            }
            Comparator<MixItem> comparator = MediaComparators.getComparator(Math.abs(sortBy));
            Collections.sort(folders, sortBy > 0 ? comparator : Collections.reverseOrder(comparator));
            List<ListRow> rows = new ArrayList<>();
            for (MediaFolderItem folder : folders) {
                rows.add(new ListRow(1, folder));
            }
            // The closing row of type 2 is added only when at least one folder exists, so an empty
            // library posts an empty list.
            if (!rows.isEmpty()) {
                rows.add(new ListRow(2, new Object()));
            }
            // postValue is used because this runs off the main thread; the pair carries sortBy so
            // observers know which order the rows are in.
            videoLiveData.postValue(new kotlin.Pair<>(sortBy, rows));
            // Releases the worker once its single task has posted.
            worker.unsubscribe();
        });
    }

    public void notifyPositionSource(final String s, final boolean b) {
        // A non-null source name is handed to the file scanner as a scan request; null is rejected
        // the same way as in the other guarded methods.
        if (s != null) {
            this.fileSource.requestScan(s, b);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("positionSource");
        throw null;
    }

}
