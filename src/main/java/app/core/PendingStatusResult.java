package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class PendingStatusResult extends BasePendingResult implements ResultHolder {
    public abstract void doExecute(Listenable listenable) throws RemoteException;

    public PendingStatusResult(GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final void setFailedResult(Status status) {
        // Only a status whose code is above zero counts as a failure; zero or less throws here.
        Checks.checkArgumentWithMessage("Failed result must not be success", !(status.getStatusCode() <= 0));
        
        setResult(createFailedResult(status));
    }
}
