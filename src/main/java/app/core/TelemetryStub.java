/*
 * A Play services feature call that sends the TelemetryData held by its client to the remote
 * telemetry service in one Binder transaction, then completes the result handler with null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryStub extends FeatureCall {
    public final SideSheetSettleHelper client;

    public TelemetryStub(SideSheetSettleHelper sideSheetSettleHelper, Feature[] featureArr, boolean z, int i) {
        super(featureArr, z, i);
        this.client = sideSheetSettleHelper;
    }

    @Override // app.core.FeatureCall
    public final void execute(Listenable listenable, CallbackResultHandler callbackResultHandler) {
        try {
            ((TypedDelegate2) this.client.settleTask).getClass();
            TelemetryServiceProxy binderStub = (TelemetryServiceProxy) ((BaseGmsClient) listenable).getService();
            Parcelable parcelable = (TelemetryData) ((TypedDelegate2) this.client.settleTask).target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binderStub.descriptor);
            int i = ParcelUtils.flags;
            // A presence flag comes before the data: 0 for null, or 1 followed by the parcelled
            // data.
            if (parcelable == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelable.writeToParcel(obtain, 0);
            }
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and the call does
                // not wait for the service.
                binderStub.remote.transact(1, obtain, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                obtain.recycle();
            }
            callbackResultHandler.setResult(null);
        } catch (Throwable th) {
            // Any failure, checked or not, reaches the caller unchanged, and the handler is then
            // not completed.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
