package androidx.lifecycle;

/**
 * Reaches the posted-value handoff of a LiveData (its lock, pending value and NOT_SET marker),
 * which the library keeps package-private, and its protected setValue.
 */
public final class LiveDataAccess {
    private LiveDataAccess() {
    }

    public static Object getDataLock(LiveData liveData) {
        return liveData.mDataLock;
    }

    public static Object getPendingData(LiveData liveData) {
        return liveData.mPendingData;
    }

    public static void setPendingData(LiveData liveData, Object value) {
        liveData.mPendingData = value;
    }

    public static Object notSet() {
        return LiveData.NOT_SET;
    }

    public static void setValue(LiveData liveData, Object value) {
        liveData.setValue(value);
    }
}
