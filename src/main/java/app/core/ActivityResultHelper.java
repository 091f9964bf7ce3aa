package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordevio.larkplayer.module.base.util.ResultFragment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs permission requests and activity results through a ResultFragment child tagged
 * {@link #RESULT_FRAGMENT_TAG}, which is removed again when the result arrives.
 */
public final class ActivityResultHelper {
    public static final String RESULT_FRAGMENT_TAG = "com.tordevio.larkplayer.ResultFragment";

    private static final AtomicInteger nextRequestKey = new AtomicInteger();

    private ActivityResultHelper() {
    }

    /**
     * Starts the pending intent's sender for a result; onResult gets whether it came back RESULT_OK,
     * onError runs when the sender can't be started.
     */
    public static void startForResult(ComponentActivity activity, PendingIntent pendingIntent,
                                      Function1<Boolean, Unit> onResult, Function0<Unit> onError) {
        final ActivityResultLauncher<IntentSenderRequest>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(
                "start_for_result#" + nextRequestKey.getAndIncrement(),
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    holder[0].unregister();
                    onResult.invoke(result.getResultCode() == Activity.RESULT_OK);
                });
        try {
            holder[0].launch(new IntentSenderRequest.Builder(pendingIntent).build());
        } catch (RuntimeException e) {
            holder[0].unregister();
            onError.invoke();
        }
    }

    /**
     * Starts the intent's activity for a result; onResult gets the returned data intent, onError runs
     * when the activity can't be started.
     */
    public static void startForResult(ComponentActivity activity, Intent intent, Function1 onResult, Function0 onError) {
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(
                "start_for_result#" + nextRequestKey.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    holder[0].unregister();
                    onResult.invoke(result.getData());
                });
        try {
            holder[0].launch(intent);
        } catch (RuntimeException e) {
            holder[0].unregister();
            onError.invoke();
        }
    }

    /** The callback gets the map of permission names to whether each was granted. */
    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionResultHandler callback) {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment found = manager.findFragmentByTag(RESULT_FRAGMENT_TAG);
        ResultFragment resultFragment;
        if (found instanceof ResultFragment) {
            resultFragment = (ResultFragment) found;
        } else {
            resultFragment = new ResultFragment();
            manager.beginTransaction().add(resultFragment, RESULT_FRAGMENT_TAG).commitNow();
        }
        resultFragment.onGrantedCallback = new PermissionResultHandler(fragment, callback);
        resultFragment.requestNormalPermission(permissions);
    }

    /**
     * Makes the intent the activity's current one, as onNewIntent needs, so getIntent() returns it, and plays the song
     * that it names (key_intent_data, as NavigationUtils.startMainWithIntent puts it) in the playback service.
     */
    public static void launch(Activity activity, Intent intent) {
        if (activity != null && intent != null) {
            activity.setIntent(intent);
            android.net.Uri song = intent.getParcelableExtra("key_intent_data");
            if (song != null) {
                MusicPlayerLauncher.play(song, intent.getStringExtra("key_source"));
            }
        }
    }

    /** Member injection of a card holder's services. */
    public static void injectAnalytics(BaseCardHolder holder, Analytics2 analytics) {
        holder.analytics = analytics;
    }

    /** Member injection of the playlist loader's API service. */
    public static void inject(BiometricPromptHelper helper, com.tordevio.larkplayer.data.remote.JsonApiService jsonApiService) {
        helper.target = jsonApiService;
    }

    public static void injectProtoApiService(BaseCardHolder holder,
            com.tordevio.larkplayer.data.remote.ProtoBufApiService protoApiService) {
        holder.protoApiService = protoApiService;
    }

    /** The file path in a content URI's data column, or null when the provider gives none. */
    public static String getPath(android.net.Uri uri, android.content.Context context) {
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** Groups the media by their parent folder; each folder keeps its media in the given order. */
    public static FolderCollection groupByFolder(java.util.List medias) {
        java.util.LinkedHashMap<String, java.util.List> byFolder = new java.util.LinkedHashMap<>();
        for (Object item : medias) {
            String parentPath = ((com.tordevio.larkplayer.media.MediaWrapper) item).getParentPath();
            if (parentPath == null) {
                continue;
            }
            java.util.List folderMedias = byFolder.get(parentPath);
            if (folderMedias == null) {
                folderMedias = new java.util.ArrayList();
                byFolder.put(parentPath, folderMedias);
            }
            folderMedias.add(item);
        }
        FolderCollection folders = new FolderCollection();
        for (java.util.Map.Entry<String, java.util.List> entry : byFolder.entrySet()) {
            java.io.File file = new java.io.File(entry.getKey());
            folders.add(new MediaFolderItem(file, file.getName(), false, entry.getValue().size(), entry.getValue(), 0));
        }
        return folders;
    }

    /** Marks as hidden the folders whose path the scan filter lists (the filter holds lower-case paths). */
    public static void applyFilter(java.util.List folders, java.util.List filter) {
        if (filter == null) {
            return;
        }
        for (Object item : folders) {
            MediaFolderItem folder = (MediaFolderItem) item;
            folder.isHidden = filter.contains(folder.file.getPath().toLowerCase(java.util.Locale.ENGLISH));
        }
    }

    /**
     * Sorts the media inside each folder by the sort type (see MediaComparators.create), in
     * ascending order when ascending is set, else descending.
     */
    public static void adjustLevels(int sortBy, java.util.ArrayList folders, boolean ascending) {
        java.util.Comparator comparator = com.tordevio.larkplayer.gui.helpers.MediaComparators.create(sortBy);
        for (Object item : folders) {
            AtomicHelper.sortList(((MediaFolderItem) item).dataList, ascending ? comparator : java.util.Collections.reverseOrder(comparator));
        }
    }

    /** Whether the list of hidden folders holds the path (as given or in lower case). */
    public static boolean isFolderHidden(String path, java.util.List hiddenPaths) {
        return hiddenPaths != null && path != null && (hiddenPaths.contains(path) || hiddenPaths.contains(path.toLowerCase(java.util.Locale.ENGLISH)));
    }

    /** The folders whose path the given list of hidden folders does not hold. */
    public static java.util.List removeHidden(java.util.List folders, java.util.List hiddenPaths) {
        java.util.ArrayList visible = new java.util.ArrayList();
        for (Object item : folders) {
            String path = ((MediaFolderItem) item).file.getPath();
            if (hiddenPaths == null || (!hiddenPaths.contains(path) && !hiddenPaths.contains(path.toLowerCase(java.util.Locale.ENGLISH)))) {
                visible.add(item);
            }
        }
        return visible;
    }

    /** The folders as one titled group; an empty list of folders gives no group. */
    public static java.util.ArrayList buildFolderItems(android.content.Context context, java.util.List folders) {
        java.util.ArrayList groups = new java.util.ArrayList();
        if (!folders.isEmpty()) {
            groups.add(new FolderItem(0, context.getString(video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.folders), folders));
        }
        return groups;
    }

    /** The given source, or defaultSource when there is none. */
    public static String getSourceOrDefault(String source, String defaultSource) {
        return source == null || source.length() == 0 ? defaultSource : source;
    }
}
