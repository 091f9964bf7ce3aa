/*
 * Keeps consent answers read from a preferences-backed store, alongside the form loader and flow
 * controller. Reads of stored answers are gated by isInitialized, so before initialization they
 * report no consent and an UNKNOWN requirement without touching preferences. reset removes both
 * stored answers and clears initialization. The initialized and formShown flags each have their
 * own lock, so either can be read or written from any thread without blocking on the other.
 */
package app.core;

public final class ConsentManager2 {

    public final StoredInfoProvider store;
    public final ConsentClient formLoader;
    public final ConsentController flowController;

    /**
     * stateLock guards initialized; consentLock guards formShown.
     */
    public final Object stateLock = new Object();
    public final Object consentLock = new Object();

    public boolean initialized = false;
    public boolean formShown = false;

    public FlagState cachedState;

    /** The parameters of the last consent information request. */
    public ConsentRequestParams requestParameters;
    public final ConsentRequester requester = new ConsentRequester();

    public ConsentManager2(StoredInfoProvider store, ConsentClient formLoader,
                           ConsentController flowController) {
        // cachedState starts disabled, with null label and null target.
        FlagState state = new FlagState();
        state.enabled = false;
        state.label = null;
        state.target = null;
        this.cachedState = state;
        this.store = store;
        this.formLoader = formLoader;
        this.flowController = flowController;
    }

    public final boolean hasConsent() {
        // Only stored values 1 and 3 count as consent: a stored 2 gives false, and an
        // uninitialized manager reads 0 and gives false.
        int status = (isInitialized()) ? store.preferences.getInt("consent_status", 0) : 0;
        return status == 1 || status == 3;
    }

    public final ConsentStatus getPrivacyOptionsRequirement() {
        if (!isInitialized()) return ConsentStatus.UNKNOWN;
        String value = store.preferences.getString("privacy_options_requirement_status", "UNKNOWN");
        // valueOf throws IllegalArgumentException if the stored string names no ConsentStatus
        // constant.
        return ConsentStatus.valueOf(value);
    }

    public final boolean isInitialized() {
        synchronized (stateLock) {
            return initialized;
        }
    }

    /** Forgets the stored consent answers; the next request starts from scratch. */
    public final void reset() {
        // apply writes the removal asynchronously; the in-memory flag is cleared right after the
        // edit is queued.
        store.preferences.edit().remove("consent_status").remove("privacy_options_requirement_status").apply();
        synchronized (stateLock) {
            initialized = false;
        }
    }

    public final boolean isFormShown() {
        synchronized (consentLock) {
            return formShown;
        }
    }

    public final void setFormShown(boolean shown) {
        synchronized (consentLock) {
            formShown = shown;
        }
    }
}
