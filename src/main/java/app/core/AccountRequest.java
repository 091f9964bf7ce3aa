/*
 * Bundles an account, authority, token type, settings and scope sets into one immutable request.
 * The constructor builds scopes by copying the granted scopes into a fresh set and then walking
 * the extras map.
 */
package app.core;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AccountRequest {
    public final Account account;
    public final String authority;
    public final Set grantedScopes;
    public final SettingsKey options;
    public Integer requestCode;
    public final Set scopes;
    public final Map extras = Collections.emptyMap();
    public final String tokenType;

    public AccountRequest(Account account, ScopeArraySet scopeSet, String authority, String tokenType, SettingsKey settingsKey) {
        this.account = account;
        // A null scope set becomes the empty set, so grantedScopes and scopes are never null.
        this.grantedScopes = scopeSet == null ? Collections.emptySet() : Collections.unmodifiableSet(scopeSet);
        this.authority = authority;
        this.tokenType = tokenType;
        // Null settings fall back to the shared SettingsKey.INSTANCE.
        this.options = settingsKey == null ? SettingsKey.INSTANCE : settingsKey;
        HashSet hashSet = new HashSet(this.grantedScopes);
        Iterator it = this.extras.values().iterator();
        // extras is always the empty map, so this branch is always taken and scopes holds exactly
        // the granted scopes; for example, {a, b} in gives {a, b}.
        if (!it.hasNext()) {
            this.scopes = Collections.unmodifiableSet(hashSet);
            return;
        }
        HashUtils.reportUnexpected(it.next());
        throw null;
    }
}
