/*
 * Gathers static factories for list and media objects. These build subtitle tracks from a URI,
 * pick view-holder classes from typesetting codes, wrap data in ItemData rows, and create
 * fragments with their argument bundles. Another factory writes an image into MediaStore through a
 * pending row that becomes visible only after its bytes are written. The instance methods
 * implement seek-map and subtitle-parser-factory interfaces that support no formats and no
 * seeking. getInstance lazily creates the shared ScopedFlowHolder under a lock.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.other.scan.AudioScanFilesViewHolder;
import com.tordevio.larkplayer.module.other.scan.VideoScanFilesViewHolder;
import com.tordevio.larkplayer.module.trending.AbsComponentViewHolder;
import com.tordevio.larkplayer.module.trending.SongItemViewHolder;
import com.tordevio.larkvideo.fragment.AndUStorageGuideFragment;
import com.tordevio.v4.gui.fragment.AbsComponentsFragment;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.SearchContentFragment;
import com.tordevio.v4.gui.fragment.SheetHeaderBean;
import com.tordevio.v4.gui.fragment.StorageGuideFragment;
import com.tordevio.v4.gui.fragment.VideoPlaylistFragment;
import com.tordevio.v4.gui.fragment.bottomsheet.SimpleMediaOperation;
import com.tordevio.v4.gui.fragment.bottomsheet.SortBottomSheetFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.DraggableAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.DraggableVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HotSearchViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalSearchVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoGridViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistMostlyAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.RecommendSitesViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHiddenAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHistoryViewHolder;
import com.tordevio.v4.gui.model.RemoteComponent;
import com.tordevio.v4.gui.model.RemoteContent;
import com.trello.rxlifecycle.components.RxFragment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MediaFactory implements SeekMap, androidx.media3.extractor.text.SubtitleParser.Factory, ContextKey2 {
    /**
     * Both arguments are ignored, and the instance holds no state.
     */
    public MediaFactory(int[] values, ValueAnimator animator) {}

    /**
     * The label falls back to a name derived from the URI when it is null or empty. The URI string
     * itself is stored in language. The format code comes from the extension with its leading dot:
     * .ttml gives 1, .ass 2, .ssa 3 and .vtt 4, and any other or null extension gives 0. addedTime
     * uses uptimeMillis, so it can be compared only within one boot.
     */
    public static SubtitleTrack createSubtitle(int matchType, String subtitleUriString, String label) {
        SubtitleTrack subtitleTrack = new SubtitleTrack();
        subtitleTrack.matchType = matchType;
        if (label == null || label.length() == 0) {
            label = AppHelper2.getFileNameWithoutExtension(FileUtils.getFileName(subtitleUriString));
        }
        subtitleTrack.label = label;
        subtitleTrack.language = subtitleUriString;
        String extension = AppUtils3.getFileExtension(subtitleUriString);
        int i = 0;
        if (extension != null) {
            switch (extension) {
                case ".ass":
                    i = 2;
                    break;
                case ".ssa":
                    i = 3;
                    break;
                case ".vtt":
                    i = 4;
                    break;
                case ".ttml":
                    i = 1;
                    break;
                default:
                    i = 0;
                    break;
            }
        }
        subtitleTrack.format = i;
        subtitleTrack.addedTime = SystemClock.uptimeMillis();
        return subtitleTrack;
    }

    /**
     * Passing a null label makes the track take its label from the file name.
     */
    public static SubtitleTrack createSubtitle(int matchType, String subtitleUriString) {
        return createSubtitle(matchType, subtitleUriString, null);
    }

    /**
     * viewType indexes the shared registry directly. A negative value, or one at or past its size,
     * falls back to the empty holder. Example: with 3 registered factories, viewType 3 gives
     * EmptyViewHolder.
     */
    public static ListItemViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            ArrayList list = RegisteredViewFactory.registry;
            if (viewType < list.size()) {
                Object obj = list.get(viewType);
                return ((RegisteredViewFactory) obj).createView(context, parent);
            }
        }
        return EmptyViewHolder.EMPTY_FACTORY.createView(context, parent);
    }

    /**
     * Only the codes 3, 4, 5, 7, 9, 11 and 12 choose a specific audio holder; any other code, such
     * as 0 or 6, gets AudioViewHolder.
     */
    public static Class getViewHolderClass(int typesetting) {
        if (typesetting == 3) {
            return PlaylistAudioViewHolder.class;
        }
        if (typesetting == 4) {
            return PlaylistMostlyAudioViewHolder.class;
        }
        if (typesetting == 5) {
            return DraggableAudioViewHolder.class;
        }
        if (typesetting == 7) {
            return SongItemViewHolder.class;
        }
        if (typesetting == 9) {
            return SearchAudioViewHolder.class;
        }
        if (typesetting == 11) {
            return AudioScanFilesViewHolder.class;
        }
        if (typesetting != 12) {
            return AudioViewHolder.class;
        }
        return SearchHiddenAudioViewHolder.class;
    }

    /**
     * The "grid" view type overrides any typesetting, and Objects.equals accepts a null viewType.
     * createVideoItems passes only "list" or null, so from there the choice rests on typesetting
     * alone.
     */
    public static Class getVideoViewHolderClass(int typesetting, String viewType) {
        if (Objects.equals(viewType, "grid")) {
            return LocalVideoGridViewHolder.class;
        }
        if (typesetting == 1) {
            return LocalSearchVideoViewHolder.class;
        }
        if (typesetting == 2) {
            return VideoScanFilesViewHolder.class;
        }
        if (typesetting == 5) {
            return DraggableVideoViewHolder.class;
        }
        return LocalVideoViewHolder.class;
    }

    /**
     * Inserts an image row, lets fromDescriptor write its bytes, and returns the row URI. It
     * returns null and removes the row if the insert or the write fails.
     */
    public static Uri insertMediaStoreFile(Context context, ContentValues contentValues, OneArgFunction fromDescriptor) {
        Uri uri = null;
        // From API 29 the primary external volume is named explicitly; older releases use the
        // generic external volume.
        String str = Build.VERSION.SDK_INT >= 29 ? "external_primary" : "external";
        Uri contentUri = MediaStore.Images.Media.getContentUri(str);
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // While is_pending is 1, the new row stays hidden from other apps until the write
                // finishes.
                contentValues.put("is_pending", Integer.valueOf(1));
            }
            uri = contentResolver.insert(contentUri, contentValues);
            if (uri == null) {
                // A failed insert returns null here without any cleanup, because no row exists.
                return uri;
            }
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "w", null);
            // If no descriptor is returned, nothing is written, but the row is still published and
            // its URI returned.
            if (openFileDescriptor != null) {
                try {
                    fromDescriptor.invoke(new FileOutputStream(openFileDescriptor.getFileDescriptor()));
                } catch (Throwable t) {
                    // The descriptor is closed before rethrowing, and the outer handler then
                    // deletes the row.
                    CoreUtils.closeFinally(openFileDescriptor, t);
                    throw t;
                }
                CoreUtils.closeFinally(openFileDescriptor, null);
            }
            // Publish the entry once its content has been written
            if (Build.VERSION.SDK_INT >= 29) {
                // The caller's ContentValues is cleared and reused, so the update changes only
                // is_pending, and the caller's values are lost.
                contentValues.clear();
                contentValues.put("is_pending", Integer.valueOf(0));
                contentResolver.update(uri, contentValues, null, null);
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            // Cleanup deletes the half-written row, and a failed delete is only logged, so the
            // result is null either way.
            if (uri != null) {
                try {
                    contentResolver.delete(uri, null, null);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * The flag is passed through the fragment arguments under need_request_notify.
     */
    public static AndUStorageGuideFragment createAndUStorageGuideFragment(boolean needRequestNotify) {
        AndUStorageGuideFragment andUStorageGuideFragment = new AndUStorageGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_request_notify", needRequestNotify);
        andUStorageGuideFragment.setArguments(bundle);
        return andUStorageGuideFragment;
    }

    /**
     * Header and items resource go into the arguments bundle, while the provider and item source
     * are set directly on the fragment and are not part of its saved arguments.
     */
    public static BottomSheetFragment createBottomSheetFragment(SheetHeaderBean headerBean, int itemsRes, SimpleMediaOperation provider, ItemsProvider sheetItemBuilder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("HEADER_BEAN", headerBean);
        bundle.putInt("HEADER_RES_ID", itemsRes);
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.setProvider(provider);
        bottomSheetFragment.setItemSource(sheetItemBuilder);
        return bottomSheetFragment;
    }

    public static SearchContentFragment createSearchContentFragment(String from, String tag) {
        Bundle bundle = new Bundle();
        SearchContentFragment searchContentFragment = new SearchContentFragment();
        bundle.putString("search_tag", tag);
        // A null origin is stored as "Music"; the tag is stored as given, even if null.
        if (from == null) {
            from = "Music";
        }
        bundle.putString("search_from", from);
        searchContentFragment.setArguments(bundle);
        return searchContentFragment;
    }

    public static StorageGuideFragment createStorageGuideFragment(boolean needRequestNotify) {
        StorageGuideFragment storageGuideFragment = new StorageGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_request_notify", needRequestNotify);
        storageGuideFragment.setArguments(bundle);
        return storageGuideFragment;
    }

    /**
     * Both values travel in the arguments bundle under key_source and playlist_name.
     */
    public static VideoPlaylistFragment createVideoPlaylistFragment(String playlistName, String source) {
        Bundle bundle = new Bundle();
        VideoPlaylistFragment videoPlaylistFragment = new VideoPlaylistFragment();
        bundle.putString("key_source", source);
        bundle.putString("playlist_name", playlistName);
        videoPlaylistFragment.setArguments(bundle);
        return videoPlaylistFragment;
    }

    public static SortBottomSheetFragment createSortBottomSheetFragment(String source) {
        SortBottomSheetFragment sortBottomSheetFragment = new SortBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_source", source);
        sortBottomSheetFragment.setArguments(bundle);
        return sortBottomSheetFragment;
    }

    public static ArrayList createAudioItems(List data, String source, int typesetting, PlaylistFetchAction action) {
        // One factory is resolved per call and shared by every row, so all items in the list use
        // the same holder.
        RegisteredViewFactory viewHolderOrDefault = ViewHolderRegistry.getViewHolderOrDefault(getViewHolderClass(typesetting));
        // The list is presized from the data size, and each element is wrapped with the same
        // source and action.
        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSize(data));
        Iterator it = data.iterator();
        while (it.hasNext()) {
            arrayList.add(new ItemData(viewHolderOrDefault, it.next(), source, action));
        }
        return arrayList;
    }

    public static ItemData createAudioItem(MediaWrapper data, String source, int typesetting, PlaylistFetchAction action) {
        return new ItemData(ViewHolderRegistry.getViewHolderOrDefault(getViewHolderClass(typesetting)), data, source, action);
    }

    public static ItemData createHotSearchItem(HotSearchData data, boolean z, RxFragment fragment, String str) {
        String str2 = data.type;
        int fragmentState = AbsComponentsFragment.DEFAULT_STATE;
        List componentTypes = ListUtils.listOf(new String[]{"ARTIST", "BANNER", "PLAYLIST", "CHART_PLAYLIST"});
        // Types ARTIST, BANNER, PLAYLIST and CHART_PLAYLIST become remote component rows. Only
        // items that are RemoteContent are kept, and a null subtitle becomes an empty string.
        if (!componentTypes.isEmpty()) {
            Iterator it = componentTypes.iterator();
            while (it.hasNext()) {
                if (Objects.equals(it.next(), str2)) {
                    int viewHolderState = AbsComponentViewHolder.DEFAULT_STATE;
                    ArrayList<RemoteContent> contents = new ArrayList<>();
                    for (Object item : data.items) {
                        RemoteContent content = item instanceof RemoteContent ? (RemoteContent) item : null;
                        if (content != null) {
                            contents.add(content);
                        }
                    }
                    String subtitle = data.subtitle;
                    RemoteComponent remoteComponent = new RemoteComponent(contents, data.title, subtitle == null ? "" : subtitle, data.id, data.type);
                    return Analytics3.Companion.createComponentItem(remoteComponent, z, "hot_search", fragment);
                }
            }
        }
        Class viewHolderClass;
        // The hash narrows the choice, and equals confirms the exact string. Any other type gets
        // EmptyViewHolder, so data.type must not be null here.
        int hashCode = str2.hashCode();
        if (hashCode == -1163376419) {
            viewHolderClass = str2.equals("SEARCH_HISTORY") ? SearchHistoryViewHolder.class : EmptyViewHolder.class;
        } else if (hashCode == -1096408582) {
            viewHolderClass = str2.equals("HOT_SEARCH") ? HotSearchViewHolder.class : EmptyViewHolder.class;
        } else if (hashCode == 1113288970 && str2.equals("RECOMMEND_SITE")) {
            viewHolderClass = RecommendSitesViewHolder.class;
        } else {
            viewHolderClass = EmptyViewHolder.class;
        }
        // Non-component rows carry the flag, id, fragment and extra string in a BannerExtra and
        // are always tagged with the source "hot_search".
        BannerExtra bannerExtra = new BannerExtra(z, data.id, fragment, str);
        return new ItemData(ViewHolderRegistry.getViewHolderOrDefault(viewHolderClass), data, "hot_search", bannerExtra);
    }

    // Bit 8 of defaults resets the typesetting, bit 16 selects the "list" layout
    public static ArrayList createVideoItems(List data, String source, PlaylistExposureTask action, int typesetting, int defaults) {
        Bundle bundle = AbsVideoViewHolder.sharedArgs;
        // Example: defaults 0x18 with typesetting 5 resets typesetting to 0 and picks "list", so
        // LocalVideoViewHolder is used.
        if ((defaults & 8) != 0) {
            typesetting = 0;
        }
        String viewType;
        if ((defaults & 0x10) != 0) {
            viewType = "list";
        } else {
            viewType = null;
        }
        // Every row shares the one factory chosen here, wrapped with the given source and action.
        RegisteredViewFactory viewHolderOrDefault = ViewHolderRegistry.getViewHolderOrDefault(getVideoViewHolderClass(typesetting, viewType));
        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSize(data));
        Iterator it = data.iterator();
        while (it.hasNext()) {
            arrayList.add(new ItemData(viewHolderOrDefault, it.next(), source, action));
        }
        return arrayList;
    }

    @Override
    public final int getCueReplacementBehavior(androidx.media3.common.Format format) {
        return 1;
    }

    @Override
    public final long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public final FrameSource createSeekMap() {
        // Duration left unset
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public final androidx.media3.extractor.text.SubtitleParser create(androidx.media3.common.Format format) {
        // supportsFormat always returns false, so callers that check it first never reach this
        // exception.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public final void startSeek(long startTimeUs) {
    }

    /**
     * The first read avoids the lock once the holder exists. The second read, under the lock,
     * stops a caller that waited on the same monitor from building a second holder.
     */
    public final ScopedFlowHolder getInstance() {
        ScopedFlowHolder scopedFlowHolder = ScopedFlowHolder.INSTANCE;
        if (scopedFlowHolder == null) {
            synchronized (this) {
                scopedFlowHolder = ScopedFlowHolder.INSTANCE;
                if (scopedFlowHolder == null) {
                    MediaRepository mediaRepository = MediaRepository.getInstance();
                    scopedFlowHolder = new ScopedFlowHolder(mediaRepository);
                    ScopedFlowHolder.INSTANCE = scopedFlowHolder;
                }
            }
        }
        return scopedFlowHolder;
    }

    @Override
    public final boolean supportsFormat(androidx.media3.common.Format format) {
        return false;
    }

    public MediaFactory() {}
}
