/*
 * Keeps scrap data for each view type in scrapCache and tracks which adapters are attached. When
 * the last adapter is released, every cached holder's view is notified through PoolingContainer.
 * The two timing checks read fetchStart and fetchEnd from each type's SendBuffer.
 */
package app.core;

import android.util.SparseArray;

import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Set;

public final class RecyclerViewCache {
    public SparseArray scrapCache;
    public Set attachedViews;
    public int attachedCount;

    public final void decrementAttached() {
        this.attachedCount--;
    }

    public final void releaseIfDetached(RecyclerView.Adapter adapter,
                                        boolean replacing) {
        Set set = this.attachedViews;
        set.remove(adapter);
        // Releases only when no adapter remains and no replacement is coming; otherwise the cached
        // views may still be reused.
        if (set.size() == 0 && !replacing) {
            for (int i = 0; i < this.scrapCache.size(); i++) {
                ArrayList arrayList = ((SendBuffer) this.scrapCache.get(this.scrapCache.keyAt(i))).rawItems;
                for (int j = 0; j < arrayList.size(); j++) {
                    PoolingContainer.callPoolingContainerOnRelease(((RecyclerView.ViewHolder) arrayList.get(j)).itemView);
                }
            }
        }
    }

    public final SendBuffer getScrapData(int viewType) {
        // Creates and stores an empty SendBuffer on first use, so this never returns null.
        SendBuffer sendBuffer = (SendBuffer) this.scrapCache.get(viewType);
        if (sendBuffer == null) {
            sendBuffer = new SendBuffer();
            this.scrapCache.put(viewType, sendBuffer);
        }
        return sendBuffer;
    }

    public final boolean isFrameExpired(int viewType, long approxCurrentNs, long deadlineNs) {
        long lastTime = getScrapData(viewType).fetchStart;
        // Returns true when no time is recorded (0) or when the recorded time still fits before
        // the deadline. For example, now 100 with recorded 30 and deadline 200 gives 130 < 200, so
        // true; recorded 150 gives 250, so false.
        if (lastTime == 0 || approxCurrentNs + lastTime < deadlineNs) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isFrameExpired, using fetchEnd.
     */
    public final boolean isTimeExpired(int viewType, long approxCurrentNs, long deadlineNs) {
        long startTime = getScrapData(viewType).fetchEnd;
        if (startTime == 0 || approxCurrentNs + startTime < deadlineNs) {
            return true;
        }
        return false;
    }
}
