package app.core;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Outcome of an Install Referrer fetch. Codes up to 6 are final answers of the service; the
 * states above 6 ask for another fetch at the next start.
 */
public enum ReferrerState {
    OK(InstallReferrerClient.InstallReferrerResponse.OK),
    SERVICE_UNAVAILABLE(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE),
    FEATURE_NOT_SUPPORTED(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED),
    DEVELOPER_ERROR(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR),
    PERMISSION_ERROR(InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR),
    NOT_FETCHED(7),
    DISCONNECTED(8);

    public final int code;

    ReferrerState(int code) {
        this.code = code;
    }

    /** The state of a stored or answered code; a code of no known state counts as not fetched. */
    public static ReferrerState of(int code) {
        for (ReferrerState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return code == InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED ? DISCONNECTED : NOT_FETCHED;
    }
}
