package app.core;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of the binder proxies. FLAG and token are only read by the callers, never used. */
public final class ParcelHelper {
    public static int FLAG;
    public static int token;

    private ParcelHelper() {
    }

    /** Writes the interface's binder, or a null binder for a null interface. */
    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
