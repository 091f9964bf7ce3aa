package app.core;

import java.util.Arrays;

public final class CacheKey {
    public final int cachedHash;

    public final com.google.android.gms.common.api.Api first;

    public final com.google.android.gms.common.api.Api.ApiOptions second;
    public final String tag;

    public CacheKey(com.google.android.gms.common.api.Api source, com.google.android.gms.common.api.Api.ApiOptions options, String tag) {
        this.first = source;
        this.second = options;
        this.tag = tag;
        // The hash is computed once. The fields are final, so it stays consistent with equals
        // while the three parts themselves do not change.
        this.cachedHash = Arrays.hashCode(new Object[]{source, options, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // All three parts must match.
        return java.util.Objects.equals(this.first, cacheKey.first) && java.util.Objects.equals(this.second, cacheKey.second) && java.util.Objects.equals(this.tag, cacheKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
