/*
 * Exposes one shared ScopeList; loading the class builds profile and email Scope objects.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {

    public static final ScopeList scopes = new ScopeList(4);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
