package app.core;

/**
 * The values that a builder collects, picked by kind. Kind 4 collects a request's metadata: a
 * uri, a media type and extras, all unset at first.
 */
public final class IncludedLayouts {
    public final int kind;
    public Object uri;
    public Object mediaType;
    public Object extras;

    public IncludedLayouts(int kind, int flags) {
        this.kind = kind;
    }

    /** Kind 5 is a Play services API: its name in uri, its client key in mediaType, its client builder in extras. */
    public IncludedLayouts(String name, ScopeList clientKey, ServiceProvider2 clientBuilder) {
        this.kind = 5;
        this.uri = name;
        this.mediaType = clientKey;
        this.extras = clientBuilder;
    }
}
