package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reading the replies of binder calls: an optional parcelable, then the check that nothing was
 * left unread.
 */
public final class ParcelUtils {
    /** Flags for writing parcelables: none. */
    public static final int flags = 0;

    private ParcelUtils() {
    }

    /** A parcelable written after a presence flag; null when the flag is 0. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void finishRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
