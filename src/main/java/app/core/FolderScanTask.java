/*
 * Coroutine body that assembles the rows of a folder-scan settings list and hands them to the main
 * thread. It reads local, unlocked media entries of type 0 from MediaDatabase and, when only
 * partial media permission is granted, keeps just the readable ones. It then groups them by
 * folder, filters, sorts and hides folders, and turns each folder group into a title row plus
 * scan-folder rows. A permission section chosen by the current permission state is appended, and
 * UpdateListTask is launched on the main dispatcher with the finished list. The view model's scan
 * holder must be set before this runs.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.other.scan.ScanFileFoldersViewHolder;
import com.tordevio.larkvideo.feature.scan.PartialPermissionScanHolder;
import com.tordevio.larkvideo.feature.scan.PermissionScanAllowHolder;
import com.tordevio.larkvideo.feature.scan.PermissionTitleViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.FolderTitleViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;

public final class FolderScanTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope the task runs in; invokeSuspend launches its main-thread
     * follow-up from this scope.
     */
    public Object scope;
    public final ScanFoldersViewModel scanHolder;
    public final boolean showPermissions;

    public FolderScanTask(ScanFoldersViewModel scanFoldersViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.scanHolder = scanFoldersViewModel;
        this.showPermissions = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point used by the coroutine machinery: it builds a fresh task bound to the given
        // scope and continuation, then runs its body once.
        return ((FolderScanTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries over the view model and the permission flag, so each launch
        // gets its own scope field.
        FolderScanTask folderScanTask = new FolderScanTask(this.scanHolder, this.showPermissions, continuation);
        folderScanTask.scope = obj;
        return folderScanTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher2;
        // Rethrows if the resume value carries a failure, so the body runs only after a successful
        // resume.
        Intrinsics.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        List mutableListOf = new ArrayList();
        ScanFoldersViewModel scanFoldersViewModel = this.scanHolder;
        ListHolder2 listHolder = scanFoldersViewModel.scan;
        // A null scan holder skips all list building and reaches the throw at the end.
        if (listHolder != null) {
            List filter = listHolder.items;
            // Selects entries whose id does not start with http and whose type is 0. A null result
            // leaves the map null, which yields an empty folder list.
            MediaMap queryMediaMap = MediaDatabase.getInstance().queryMedias("_id NOT LIKE 'http%' AND type = 0");
            Map linkedHashMap = queryMediaMap != null ? new LinkedHashMap() : null;
            if (queryMediaMap != null) {
                for (Map.Entry next : (java.util.Set<Map.Entry>) queryMediaMap.entrySet()) {
                    // Locked media are dropped here, so they never reach the folder grouping.
                    if (!((MediaWrapper) next.getValue()).isLocked()) {
                        linkedHashMap.put(next.getKey(), next.getValue());
                    }
                }
            }
            Iterable iterable;
            if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
                // When the holder has no items list, the stored scan filter preference is used
                // instead.
                if (filter == null) {
                    filter = AppPrefs.getFolderFilter("key_video_scan_filter");
                }
                Collection collection;
                // With partial media permission, an entry is kept only if it can be read.
                // Document-provider URIs are checked through CoverResolver and file URIs through
                // the file system. Any other URI is kept without a check.
                if (AppUtils4.hasPartialMediaPermission()) {
                    ArrayList readableMedia = new ArrayList<>();
                    collection = readableMedia;
                    for (Object value : linkedHashMap.values()) {
                        MediaWrapper wrapper = (MediaWrapper) value;
                        Uri uri = Uri.parse(wrapper.getLocation());
                        Uri contentUri = wrapper.getContentUri();
                        Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");
                        if (Intrinsics.areEqual("com.android.externalstorage.documents", contentUri.getAuthority())) {
                            LarkPlayerApplication application = LarkPlayerApplication.appContext;
                            if (!CoverResolver.fromUri(wrapper.getContentUri(), application).canRead()) {
                                continue;
                            }
                        } else if (UriHelper.isFileUri(uri)) {
                            Intrinsics.checkNotNull(uri);
                            if (!FileHelper.toFile(uri).canRead()) {
                                continue;
                            }
                        }
                        readableMedia.add(value);
                    }
                } else {
                    collection = linkedHashMap.values();
                }
                // Grouping, filtering, level adjustment starting at 0, sorting, and removal of
                // folders matched by the stored hide filter run in this order before the folder
                // items are built.
                FolderCollection folders = ActivityResultHelper.groupByFolder(CollectionFunctions.toMutableList(collection));
                ActivityResultHelper.applyFilter(folders, filter);
                ArrayList folderList = CollectionFunctions.toMutableList(folders);
                ActivityResultHelper.adjustLevels(0, folderList, true);
                List visibleFolders = ActivityResultHelper.removeHidden(CollectionFunctions.sortedWith(folderList, new ValueSelector(24)), AppPrefs.getFolderFilter("key_hide_folder_has_video"));
                LarkPlayerApplication application = LarkPlayerApplication.appContext;
                Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
                iterable = ActivityResultHelper.buildFolderItems(application, visibleFolders);
            } else {
                iterable = kotlin.collections.EmptyList.INSTANCE;
            }
            for (FolderItem folderItem : (Iterable<FolderItem>) iterable) {
                List<MediaFolderItem> subFolders = folderItem.folders;
                // Only folder items with at least one subfolder contribute rows. Each contributes
                // a title row followed by one scan row per subfolder.
                if (subFolders != null && !subFolders.isEmpty()) {
                    String string = AppGlobals.appContext.getString(R.string.folder_settings);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    mutableListOf.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(FolderTitleViewHolder.class), string, null, null));
                    List arrayList = new ArrayList<>(CollectionUtil.sizeOf(subFolders));
                    for (MediaFolderItem mediaFolderItem : subFolders) {
                        arrayList.add(new ScanFolderItem(mediaFolderItem));
                    }
                    // Every row in this group shares one VisibilityState, which carries the
                    // permission flag and a hide action bound to the view model.
                    VisibilityState mixListLoggingData = new VisibilityState(new OptionHideAction(14, scanFoldersViewModel), this.showPermissions);
                    mutableListOf.addAll(Analytics3.createItems(ScanFileFoldersViewHolder.class, arrayList, null, mixListLoggingData));
                }
            }
            // Three permission cases. If the check fails, the list gets a title, an allow row, and
            // scan options with both flags false. With no video permission, it gets a title and a
            // partial-permission row but no scan options. Otherwise it gets only scan options with
            // both flags true.
            if (!AppUtils4.checkAndRunPermissionCallback()) {
                String string2 = AppGlobals.appContext.getString(R.string.permission_management);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                mutableListOf.add(AppUtils5.createViewHolderItem(PermissionTitleViewHolder.class, string2, 12));
                mutableListOf.add(AppUtils5.createViewHolderItem(PermissionScanAllowHolder.class, (Object) null, 14));
                ScanFoldersViewModel.addScanOptions(mutableListOf, false, false);
            } else if (!AppUtils4.hasVideoPermission()) {
                String string3 = AppGlobals.appContext.getString(R.string.permission_management);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                mutableListOf.add(AppUtils5.createViewHolderItem(PermissionTitleViewHolder.class, string3, 12));
                mutableListOf.add(AppUtils5.createViewHolderItem(PartialPermissionScanHolder.class, (Object) null, 14));
            } else {
                ScanFoldersViewModel.addScanOptions(mutableListOf, true, true);
            }
            coroutineDispatcher2 = CoroutineDispatchers.DEFAULT;
            // The finished list is passed to UpdateListTask through a launch on the main
            // dispatcher.
            AppUtils4.launchCoroutine(coroutineScope2, kotlinx.coroutines.Dispatchers.getMain(), 0, new UpdateListTask(scanFoldersViewModel, mutableListOf, (Continuation) null), 2);
            // The list is handed off by the launch above; the body returns Unit without waiting
            // for the update.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scan");
        throw null;
    }
}
