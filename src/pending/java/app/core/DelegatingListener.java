package app.core;

/**
 * Forwards each event unchanged to its own target. A null target throws NullPointerException only
 * when its event arrives.
 */
public final class DelegatingListener implements Attachable, SecondaryEventListener {
    public final Attachable primary;
    public final SecondaryEventListener secondary;

    public DelegatingListener(Attachable attachable, SecondaryEventListener secondaryEventListener) {
        this.primary = attachable;
        this.secondary = secondaryEventListener;
    }

    @Override // app.core.SecondaryEventListener
    public final void onSecondaryEvent(SecondEvent secondEvent) {
        this.secondary.onSecondaryEvent(secondEvent);
    }

    @Override // app.core.Attachable
    public final void onPrimaryEvent(ConsentFormHolder consentFormHolder) {
        this.primary.onPrimaryEvent(consentFormHolder);
    }
}
