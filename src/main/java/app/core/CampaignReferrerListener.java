package app.core;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Reads the Play install referrer once the client is connected, hands it to the tracker as a Play
 * referrer and stores the outcome, so that a final answer is not asked for again.
 */
public final class CampaignReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final CampaignTracker tracker;

    public CampaignReferrerListener(InstallReferrerClient client, CampaignTracker tracker) {
        this.client = client;
        this.tracker = tracker;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerState state = ReferrerState.of(responseCode);
        String referrer = null;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = client.getInstallReferrer();
                referrer = details.getInstallReferrer();
                tracker.storeReferrer(referrer, ReferrerSource.GP_FACEBOOK);
            } catch (RemoteException e) {
                SystemUtils.reportCaughtException(e);
                state = ReferrerState.DISCONNECTED;
            }
        }
        tracker.saveRecord(new ReferrerRecord(state, referrer));
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        tracker.saveRecord(new ReferrerRecord(ReferrerState.DISCONNECTED, null));
    }
}
