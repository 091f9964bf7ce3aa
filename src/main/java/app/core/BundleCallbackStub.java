/*
 * Dispatches incoming binder transactions to the BundleCallback methods. Code 2 goes to
 * onRequestInfo and code 3 goes to onCompleteUpdate, and each carries an optional Bundle read from
 * the parcel. Any other code returns false, which reports the transaction as unhandled.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleCallbackStub extends ViewHolderBase implements BundleCallback
{
    public BundleCallbackStub(final String s, final int n) {
        super(s, n);
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel) {
        if (n != 2) {
            if (n != 3) {
                return false;
            }
            final int flag = ParcelHelper.FLAG;
            // A leading int of zero marks a null Bundle. Otherwise the Bundle follows in the
            // parcel and is read with its CREATOR.
            final Bundle bundle = (Bundle)((parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
            final int dataAvail = parcel.dataAvail();
            // Leftover bytes mean the parcel holds more than this call reads, so it fails instead
            // of acting on a partial read.
            if (dataAvail > 0) {
                throw new BadParcelableException(StringConcat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
            }
            this.onCompleteUpdate(bundle);
        }
        else {
            final int flag = ParcelHelper.FLAG;
            final Bundle bundle2 = (Bundle)((parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
            final int dataAvail = parcel.dataAvail();
            if (dataAvail > 0) {
                throw new BadParcelableException(StringConcat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
            }
            this.onRequestInfo(bundle2);
        }
        return true;
    }
}
