/*
 * Size-based scan filter. It offers thresholds of 10, 50, 100 and 200 and builds labelled options
 * with the stored selection. It loads media from the database and keeps the files at or under a
 * chosen threshold. It also saves a chosen threshold to shared preferences.
 */
package app.core;

import android.content.SharedPreferences;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ScanFilterSizeViewModel extends ScanFilterViewModel {
    public final String logTag = "ScanFilterSizeViewModel";

    @Override
    public final void applyFilter(ScanFilterProgressData progressData, boolean replaceScan) {
        if (progressData == null) {
            NullChecks.throwParameterIsNull("scanFilterProgressData");
            throw null;
        }
        SharedPreferences.Editor edit = AppVersions.getPermissionPrefs().edit();
        // A false replaceScan leaves scan_filter_by_length as it was; only true writes it.
        if (replaceScan) {
            edit.putBoolean("scan_filter_by_length", true);
        }
        edit.putInt("scan_filter_size_value", progressData.value);
        edit.apply();
    }

    @Override
    public final List currentSelection() {
        return AppHelper2.listOfElements(new Integer[]{10, 50, 100, 200});
    }

    @Override
    public final String getFilterName() {
        return "Filter_Size";
    }

    @Override
    public final kotlin.Pair buildItems(List rangeList) {
        if (rangeList == null) {
            NullChecks.throwParameterIsNull("rangeList");
            throw null;
        }
        int filterSizeValue = CustomFolders.getFilterSizeValue();
        // A stored value that is not among the offered ranges falls back to 100; with ranges 10,
        // 50, 100 and 200, a stored 75 becomes 100.
        if (!rangeList.contains(Integer.valueOf(filterSizeValue))) {
            filterSizeValue = 100;
        }
        ArrayList options = new ArrayList(CollectionUtil.sizeOf(rangeList));
        Iterator it = rangeList.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // Each range value becomes an option labelled through the filter_x_k string with that
            // value.
            String label = LarkPlayerApplication.instance.getString(R.string.filter_x_k, Integer.valueOf(intValue));
            NullChecks.checkNotNullExpressionValue(label, "getString(...)");
            options.add(new ScanFilterProgressData(label, intValue));
        }
        String selectedLabel = LarkPlayerApplication.instance.getString(R.string.filter_x_k, Integer.valueOf(filterSizeValue));
        NullChecks.checkNotNullExpressionValue(selectedLabel, "getString(...)");
        // The selected option is built on its own, so it is a separate object from the matching
        // entry in the list.
        ScanFilterProgressData scanFilterProgressData = new ScanFilterProgressData(selectedLabel, filterSizeValue);
        return new kotlin.Pair(options, scanFilterProgressData);
    }

    @Override
    public final List loadMedia() {
        MediaDatabase database = MediaDatabase.getInstance();
        // The query condition takes 204800 and false; the rows are then checked for files that no
        // longer exist before sorting.
        MediaMap mediaList = database.queryMedias(MediaDatabase.getSizeDurationCondition(204800L, false));
        if (mediaList == null || mediaList.isEmpty()) {
            // A null or empty result yields an immutable empty list.
            return kotlin.collections.CollectionsKt.emptyList();
        }
        MediaFilter2.INSTANCE.removeNotExist(mediaList, this.logTag);
        return kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.toList(mediaList.values()), new ValueSelector(25));
    }

    @Override
    public final ArrayList filterMedia(int sizeKb, List mediaWrappers) {
        ArrayList result;
        if (mediaWrappers != null) {
            ArrayList matching = new ArrayList();
            Iterator it = mediaWrappers.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                // The long literal keeps the multiplication from overflowing int; sizeKb 50 keeps
                // files of up to 51200.
                if (((MediaWrapper) item).getFileSize() <= sizeKb * 1024L) {
                    matching.add(item);
                }
            }
            result = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) matching);
        } else {
            // A null list yields a new empty ArrayList rather than null.
            result = new ArrayList();
        }
        return result;
    }

    @Override
    public final String getAction() {
        return "click_filter_size";
    }
}
