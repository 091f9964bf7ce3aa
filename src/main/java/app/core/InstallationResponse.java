/*
 * An immutable value object holding an installation response: uri, fid, refresh token, auth token
 * result and response code. equals, hashCode and toString each cover all five fields, and any
 * field may be null.
 */
package app.core;

public final class InstallationResponse {
    public final InstallationTokenResult authToken;
    public final String fid;
    public final String refreshToken;
    public final ResponseCode responseCode;
    public final String uri;

    public InstallationResponse(String uri, String fid, String refreshToken, InstallationTokenResult authToken, ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        InstallationTokenResult token;
        ResponseCode code;
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) obj;
            String uriValue = this.uri;
            // Each field is compared null-safely, so two nulls match and a null never matches a
            // non-null value. The first field that differs stops the check.
            if ((uriValue == null ? other.uri == null : uriValue.equals(other.uri)) && ((str = this.fid) == null ? other.fid == null : str.equals(other.fid)) && ((str = this.refreshToken) == null ? other.refreshToken == null : str.equals(other.refreshToken)) && ((token = this.authToken) == null ? other.authToken == null : token.equals(other.authToken)) && ((code = this.responseCode) == null ? other.responseCode == null : code.equals(other.responseCode))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String uriValue = this.uri;
        int codeHash = 0;
        // The hash starts from the uri hash (0 for null) XORed with 1000003, then multiplies by
        // 1000003. Each later field is XORed in and multiplied again, except the response code,
        // which is XORed in last with no multiply. The products wrap on int overflow, which is
        // harmless for hashing. This is consistent with equals, since equal fields give equal
        // steps.
        int hashUri = ((uriValue == null ? 0 : uriValue.hashCode()) ^ 1000003) * 1000003;
        String fidValue = this.fid;
        int hashFid = (hashUri ^ (fidValue == null ? 0 : fidValue.hashCode())) * 1000003;
        String tokenValue = this.refreshToken;
        int hashRefreshToken = (hashFid ^ (tokenValue == null ? 0 : tokenValue.hashCode())) * 1000003;
        InstallationTokenResult token = this.authToken;
        int hashAuthToken = (hashRefreshToken ^ (token == null ? 0 : token.hashCode())) * 1000003;
        ResponseCode code = this.responseCode;
        if (code != null) {
            codeHash = code.hashCode();
        }
        return hashAuthToken ^ codeHash;
    }

    @Override
    public final String toString() {
        // The text lists all five fields in declaration order, printing null for fields that are
        // unset.
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append("}");
        return sb.toString();
    }
}
