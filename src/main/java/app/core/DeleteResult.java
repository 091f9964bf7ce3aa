/*
 * Holds the outcome of a delete as two lists: MediaSuccessData entries and MediaFailData entries,
 * each carrying a MediaWrapper. getSuccessWrappers and containsMedia answer from the success list.
 * findResult looks up the FailReason for a media item in the fail list. showResultTip picks one of
 * three toasts from the two list sizes. Equality and hash cover both lists in order.
 */
package app.core;

import android.content.res.Resources;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class DeleteResult {
    /**
     * Elements are read as MediaSuccessData, so any other element type fails with
     * ClassCastException during iteration.
     */
    public final List successList;
    /**
     * findResult reads each element as MediaFailData.
     */
    public final List failList;

    public DeleteResult(List list, List list2) {
        this.successList = list;
        this.failList = list2;
    }

    /**
     * Builds a new list on each call, presized with CollectionUtils.sizeOf and kept in
     * success-list order.
     */
    public final ArrayList getSuccessWrappers() {
        Iterable<MediaSuccessData> iterable = this.successList;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
        for (MediaSuccessData mediaSuccessData : iterable) {
            arrayList.add(mediaSuccessData.mediaWrapper);
        }
        return arrayList;
    }

    public final boolean containsMedia(MediaWrapper mediaWrapper) {
        if (mediaWrapper != null) {
            // The wrapper list is rebuilt on every check, so each check is linear in the success
            // count. Matching uses equals.
            return getSuccessWrappers().contains(mediaWrapper);
        }
        Intrinsics.throwParameterIsNullNPE("mediaWrapper");
        throw null;
    }

    public final FailReason findResult(MediaWrapper mediaWrapper) {
        if (mediaWrapper != null) {
            // Linear scan that returns the first matching fail entry's reason. It returns null
            // when nothing matches, which includes media that succeeded, and also when the matched
            // entry's reason is null.
            Iterator it = this.failList.iterator();
            Object obj3;
            while (true) {
                if (!it.hasNext()) {
                    obj3 = null;
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((MediaFailData) next).mediaWrapper, mediaWrapper)) {
                    obj3 = next;
                    break;
                }
            }
            MediaFailData mediaFailData = (MediaFailData) obj3;
            if (mediaFailData != null) {
                return mediaFailData.failReason;
            }
            return null;
        }
        Intrinsics.throwParameterIsNullNPE("mediaWrapper");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteResult)) {
            return false;
        }
        DeleteResult other = (DeleteResult) obj;
        if (!Intrinsics.areEqual(this.successList, other.successList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.failList, other.failList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the success-list hash plus the fail-list hash. For example, hashes
        // 2 and 5 give 67.
        int hashCode = this.successList.hashCode() * 31;
        return this.failList.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("DeleteResult(successList=").append(this.successList).append(", failList=");
        return StringBuilders.appendWithSuffix(append, this.failList, ')');
    }

    public final void showResultTip() {
        // Resources come from LarkPlayerApplication.instance, so that instance must be set before
        // this is called.
        Resources resources = LarkPlayerApplication.instance.getResources();
        List<MediaSuccessData> list = this.successList;
        boolean isEmpty = list.isEmpty();
        List list2 = this.failList;
        // With no successes the all-fail plural is used, chosen by the fail count. This branch
        // also runs when both lists are empty, with count 0.
        if (isEmpty) {
            String quantityString = resources.getQuantityString(R.plurals.delete_tip_all_fail, list2.size());
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            ToastUtils.postToast(0, quantityString, 0, 0);
            return;
        }
        // Every item succeeded, so a fixed success string is shown.
        if (list2.isEmpty()) {
            String string = resources.getString(R.string.delete_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils.postToast(0, string, 0, 0);
            return;
        }
        // Mixed outcome: the plural is chosen by the success count and formatted with the success
        // count, then the fail count. For example, 3 deleted and 1 failed gives quantity 3 with
        // arguments (3, 1).
        String quantityString2 = resources.getQuantityString(R.plurals.delete_tip_part_fail, list.size(), Integer.valueOf(list.size()), Integer.valueOf(list2.size()));
        Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
        ToastUtils.postToast(0, quantityString2, 0, 0);
    }
}
