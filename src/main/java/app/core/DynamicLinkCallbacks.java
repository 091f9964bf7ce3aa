package app.core;

/**
 * Binder callback that the dynamic links service answers a requestDynamicLink call through.
 */
public abstract class DynamicLinkCallbacks extends BinderStub {
    public DynamicLinkCallbacks() {
        super("com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
    }
}
