/*
 * Receives IGmsCallbacks binder transactions for one GmsClient and hands connection setup to that
 * client's Handler. Transaction codes 1 and 3 each read a status int, a service binder and a
 * Bundle, then post a ConnectionInitMessage with what 1 and arg1 set to callbackId. Code 3 first
 * stores the connection info on the client, and may pass its telemetry settings on. The client
 * reference is cleared after a post, so a second init callback fails the null check. Code 2 is
 * read and only logged.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.internal.zzkAccess;

public final class GmsCallbacksStub extends GmsBinderStub {
    /**
     * Non-null until the first init callback is posted; then set to null so a repeated
     * onPostInitComplete throws from checkNotNull instead of posting twice.
     */
    public GmsClient client;
    /**
     * Carried as arg1 of the posted message.
     */
    public final int callbackId;

    public GmsCallbacksStub(GmsClient gmsClient, int i) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.client = gmsClient;
        this.callbackId = i;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            // The reads must follow the caller's parcel layout in this order: int, strong binder,
            // then an optional Bundle.
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.finishRead(parcel);
            CommonUtils.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsClient gmsClient = this.client;
            gmsClient.getClass();
            ConnectionInitMessage connectionInitMessage = new ConnectionInitMessage(gmsClient, readInt, readStrongBinder, bundle);
            Handler handler = gmsClient.handler;
            handler.sendMessage(handler.obtainMessage(1, this.callbackId, -1, connectionInitMessage));
            this.client = null;
        } else if (i == 2) {
            // The payload is read off the parcel and discarded; this callback is only logged.
            parcel.readInt();
            Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.finishRead(parcel);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        } else if (i != 3) {
            // Codes other than 1, 2 and 3 return false and write no reply.
            return false;
        } else {
            int readInt2 = parcel.readInt();
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            // Code 3 carries a connection-info parcelable in place of the plain Bundle; the Bundle
            // handed to the client is taken out of it below.
            zzk connectionInfo = (zzk) ParcelUtils.readParcelable(parcel, zzk.CREATOR);
            ParcelUtils.finishRead(parcel);
            GmsClient gmsClient2 = this.client;
            CommonUtils.checkNotNull(gmsClient2, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            CommonUtils.checkNotNull(connectionInfo);
            gmsClient2.connectionInfo = connectionInfo;
            // Telemetry is forwarded only when the client enables it; a missing telemetry
            // configuration is passed on as null.
            if (gmsClient2.isTelemetryEnabled()) {
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = zzkAccess.telemetry(connectionInfo);
                RootTelemetryConfigManager.getInstance().zza(connectionTelemetryConfiguration == null ? null : connectionTelemetryConfiguration.zza());
            }
            Bundle bundle3 = zzkAccess.bundle(connectionInfo);
            CommonUtils.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsClient gmsClient3 = this.client;
            gmsClient3.getClass();
            // The rest mirrors code 1, so both codes reach the client's handler the same way.
            ConnectionInitMessage connectionInitMessage2 = new ConnectionInitMessage(gmsClient3, readInt2, readStrongBinder2, bundle3);
            Handler handler2 = gmsClient3.handler;
            handler2.sendMessage(handler2.obtainMessage(1, this.callbackId, -1, connectionInitMessage2));
            this.client = null;
        }
        // Each handled code writes an empty no-exception reply and returns true.
        parcel2.writeNoException();
        return true;
    }
}
