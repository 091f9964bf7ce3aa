/*
 * Duration filter for the media scan screen. currentSelection offers second values, and buildItems
 * turns them into labelled ScanFilterProgressData items plus the saved choice. loadMedia fetches
 * media through a duration condition built from 180000 and passes them through removeNotExist.
 * filterMedia keeps the items within a chosen value, and applyFilter saves the choice to shared
 * preferences.
 */
package app.core;

import android.content.SharedPreferences;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ScanFilterTimeProvider extends ScanFilterViewModel {
    /**
     * Passed as the tag to removeNotExist in loadMedia.
     */
    public final String TAG = "ScanFilterTimeViewModel";

    @Override
    public final List currentSelection() {
        // Duration choices. filterMedia multiplies each one by 1000 before comparing it with
        // media duration.
        return AppHelper2.listOfElements(new Integer[]{30, 60, 90, 120, 180});
    }

    @Override
    public final String getAction() {
        return "click_filter_duration";
    }

    @Override
    public final String getFilterName() {
        return "Filter_Time";
    }

    @Override
    public final kotlin.Pair buildItems(List list) {
        if (list != null) {
            int filterTimeValue = CustomFolders.getFilterTimeValue();
            if (!list.contains(Integer.valueOf(filterTimeValue))) {
                // A saved value outside the choices falls back to 60. With choices from 30 to 180,
                // a saved 45 becomes 60.
                filterTimeValue = 60;
            }
            ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                int intValue2 = ((Number) iterator.next()).intValue();
                String string = LarkPlayerApplication.appContext.getString(R.string.filter_x_s, new Object[]{Integer.valueOf(intValue2)});
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Each item keeps the raw number as its value; only the label is formatted.
                arrayList.add(new ScanFilterProgressData(string, intValue2));
            }
            String string2 = LarkPlayerApplication.appContext.getString(R.string.filter_x_s, new Object[]{Integer.valueOf(filterTimeValue)});
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The selected item is built apart from the list entries, so it is a different object
            // from the matching list item.
            return new kotlin.Pair(arrayList, new ScanFilterProgressData(string2, filterTimeValue));
        }
        Intrinsics.checkNotNullParameter("rangeList");
        throw null;
    }

    @Override
    public final List loadMedia() {
        // The threshold is 180 * 1000 = 180000, the largest default choice scaled the same way as
        // in filterMedia.
        MediaMap queryMediaMap = MediaDatabase.getInstance().queryMedias(MediaDatabase.getSizeDurationCondition(((long) 180) * 1000, true));
        if (queryMediaMap == null || queryMediaMap.isEmpty()) {
            // Null or empty query results skip removeNotExist and return an empty list.
            return CollectionsKt.emptyList();
        }
        MediaFilter2.INSTANCE.removeNotExist(queryMediaMap, this.TAG);
        return CollectionsKt.sortedWith(CollectionsKt.toList(queryMediaMap.values()), new ValueSelector(26));
    }

    @Override
    public final ArrayList filterMedia(int i, List list) {
        ArrayList obj;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                // The bound is inclusive. A choice of 90 keeps media whose duration is at most
                // 90000, so 90000 is kept and 90001 is dropped.
                if (((MediaWrapper) next).getDuration() <= ((long) i) * 1000) {
                    arrayList.add(next);
                }
            }
            obj = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) arrayList);
        } else {
            // A null list gives an empty, mutable result instead of failing.
            obj = new ArrayList();
        }
        return obj;
    }

    @Override
    public final void applyFilter(ScanFilterProgressData scanFilterProgressData, boolean z) {
        if (scanFilterProgressData != null) {
            SharedPreferences.Editor edit = AppVersions.getPermissionPrefs().edit();
            // z can only turn the flag on; false leaves any stored flag as it was.
            if (z) {
                edit.putBoolean("scan_filter_by_time", true);
            }
            edit.putInt("scan_filter_time_value", scanFilterProgressData.value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without returning a result.
            edit.apply();
            return;
        }
        Intrinsics.checkNotNullParameter("scanFilterProgressData");
        throw null;
    }
}
