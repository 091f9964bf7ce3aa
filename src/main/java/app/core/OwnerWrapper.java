package app.core;

/** Wraps a saved-state owner, as AppHelper3.wrapOwner hands it out. */
public final class OwnerWrapper {
    public final SavedStateOwner owner;

    public OwnerWrapper(SavedStateOwner owner) {
        this.owner = owner;
    }
}
