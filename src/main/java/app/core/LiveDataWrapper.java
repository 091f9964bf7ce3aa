/*
 * Groups four ErrorHandler holders for title, time, duration and play-error status. The
 * constructor seeds each holder with a starting value, and hashCode and equals both cover exactly
 * these four fields.
 */
package app.core;

public final class LiveDataWrapper {

    public final ErrorHandler titleLiveData;

    public final ErrorHandler timeLiveData;

    public final ErrorHandler durationLiveData;

    public final ErrorHandler playErrorStatusLiveData;

    public LiveDataWrapper() {
        this.titleLiveData = new ErrorHandler("");
        this.timeLiveData = new ErrorHandler(Long.valueOf(-1L));
        this.durationLiveData = new ErrorHandler(Long.valueOf(-1L));
        this.playErrorStatusLiveData = new ErrorHandler(Integer.valueOf(0));
    }

    public int hashCode() {
        // Standard 31-multiplier fold taken in field order, consistent with equals, which compares
        // the same four fields.
        return (((((this.titleLiveData.hashCode() * 31) + this.timeLiveData.hashCode()) * 31) + this.durationLiveData.hashCode()) * 31) + this.playErrorStatusLiveData.hashCode();
    }

    public String toString() {
        return "LiveDataWrapper(titleLiveData=" + this.titleLiveData + ", timeLiveData=" + this.timeLiveData + ", durationLiveData=" + this.durationLiveData + ", playErrorStatusLiveData=" + this.playErrorStatusLiveData + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveDataWrapper)) {
            return false;
        }
        LiveDataWrapper other = (LiveDataWrapper) obj;
        // Each !(x ^ true) is just x, so this requires all four holders to match pairwise under
        // Checks.areEqual.
        return !(Checks.areEqual(this.titleLiveData, other.titleLiveData) ^ true) && !(Checks.areEqual(this.timeLiveData, other.timeLiveData) ^ true) && !(Checks.areEqual(this.durationLiveData, other.durationLiveData) ^ true) && !(Checks.areEqual(this.playErrorStatusLiveData, other.playErrorStatusLiveData) ^ true);
    }
}
