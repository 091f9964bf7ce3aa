/*
 * Holds an ObjectProvider that may start as the UNINITIALIZED sentinel, queuing listeners in a
 * chain until a real provider is present and handing later listeners the provider at once; get()
 * simply forwards to whatever provider is current.
 */
package app.core;

public final class LazySingleton implements ObjectProvider, EventBus {
	public static final Sentinel UNINITIALIZED = new Sentinel(1);
	public static final SplashDelegateImpl EMPTY_FACTORY = new SplashDelegateImpl(28);
	public ResultCallback8 listeners;
	public volatile ObjectProvider provider;

	public LazySingleton(SplashDelegateImpl instance, ObjectProvider provider) {
		this.listeners = instance;
		this.provider = provider;
	}

	@Override
	public void addListener(ResultCallback8 listener) {
		ObjectProvider current = this.provider;
		Sentinel uninitialized = UNINITIALIZED;
		if (current != uninitialized) {
			listener.onResult(current);
			return;
		}
		ObjectProvider latest;
		ObjectProvider toDeliver;
		// Rechecks under the lock because the provider may have been set between the unlocked read
		// and here; the listener runs only after the lock is released.
		synchronized (this) {
			latest = this.provider;
			if (latest != uninitialized) {
				toDeliver = latest;
			} else {
				// Still waiting: chain the new listener after the existing ones.
				ResultCallback8 previous = this.listeners;
				this.listeners = new ChainedResultCallback(previous, listener);
				toDeliver = null;
			}
		}
		if (toDeliver != null) {
			listener.onResult(latest);
		}
	}

	@Override
	public Object get() {
		return provider.get();
	}
}
