package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Lambda;

/** The parcelled size of one list item, in bytes; an item that is not Parcelable counts as 0. */
public final class AppSupport extends Lambda<Object> implements OneArgFunction {
    public AppSupport() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        if (!(item instanceof Parcelable)) {
            return 0;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable((Parcelable) item, 0);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }
}
