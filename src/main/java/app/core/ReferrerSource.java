package app.core;

/**
 * Where an install campaign was learned from. Each source keeps its campaign under its own key
 * prefix; the declaration order is the order of trust.
 */
public enum ReferrerSource {
    FIREBASE("firebase_"),
    GOOGLE_DDL("google_ddl_"),
    GP_FACEBOOK("gp_facebook_"),
    GP_BROADCAST("gp_broadcast_"),
    UNKNOWN("unknown_");

    public final String prefix;

    ReferrerSource(String prefix) {
        this.prefix = prefix;
    }
}
