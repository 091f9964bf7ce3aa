/*
 * A watchdog thread that starts itself when constructed and waits on a one-count latch for up to
 * timeoutMs. If the latch does not reach zero in time, or the wait is interrupted, it calls zza on
 * the AdvertisingIdClient and sets timedOut. It skips both when the client has already been
 * collected.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class TimeoutWatcher extends Thread {
	/**
	 * A weak reference, so this watcher does not keep the client reachable.
	 */
	public final WeakReference ref;
	public final long timeoutMs;
	public final CountDownLatch latch;
	public boolean timedOut;

	public TimeoutWatcher(AdvertisingIdClient adIdInfoProvider, long j) {
		this.ref = new WeakReference(adIdInfoProvider);
		this.timeoutMs = j;
		this.latch = new CountDownLatch(1);
		this.timedOut = false;
		// Called last, after every field is set, so run sees them initialised.
		this.start();
	}

	public final void run() {
		AdvertisingIdClient adIdInfoProvider;
        Reference weakReference = this.ref;
        try {
            // A false result from await means the timeout passed before the count reached zero.
            if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS) && (adIdInfoProvider = (AdvertisingIdClient) weakReference.get()) != null) {
                adIdInfoProvider.zza();
                this.timedOut = true;
            }
        } catch (InterruptedException unused) {
            // An interrupt is handled the same way as a timeout.
            AdvertisingIdClient adIdInfoProvider2 = (AdvertisingIdClient) weakReference.get();
            if (adIdInfoProvider2 != null) {
                adIdInfoProvider2.zza();
                this.timedOut = true;
            }
        }
	}
}
