/*
 * Both methods walk providers in array order and stop at the first one whose isSupported accepts
 * the class.
 */
package app.core;

/** Asks its providers in order; the first that has information for a class gives it. */
public final class CompositeInfoProvider implements MessageInfoProvider {
    /**
     * Must be set before either method runs; with an empty array, messageInfoFor throws and
     * isSupported returns false.
     */
    public MessageInfoProvider[] providers;

    @Override
    public final MarkerInterface3 messageInfoFor(Class cls) {
        for (MessageInfoProvider provider : this.providers) {
            if (provider.isSupported(cls)) {
                return provider.messageInfoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoProvider provider : this.providers) {
            if (provider.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
