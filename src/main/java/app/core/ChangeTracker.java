package app.core;

import java.util.Arrays;

public final class ChangeTracker {

	public boolean collectPending;
	public boolean collectActive;
	public final long[] values;
	public final boolean[] previousStates;
	public final int[] changeCodes;

	public ChangeTracker(int size) {
		this.values = new long[size];
		this.previousStates = new boolean[size];
		this.changeCodes = new int[size];
		Arrays.fill(this.values, 0L);
		Arrays.fill(this.previousStates, false);
	}

	/**
	 * Returns per slot 1 when it became set, 2 when it became unset and 0 when unchanged,
	 * or null when no collection is pending or one is still active.
	 */
	public final int[] collectChanges() {
		synchronized (this) {
			if (!this.collectPending || this.collectActive)
				return null;
			int length = this.values.length;
			for (int i = 0; i < length; ++i) {
				boolean has = this.values[i] > 0L;
				if (has != this.previousStates[i]) {
					this.changeCodes[i] = has ? 1 : 2;
				} else {
					this.changeCodes[i] = 0;
				}
				this.previousStates[i] = has;
			}
			this.collectActive = true;
			this.collectPending = false;
			// Returns the shared array, so the caller must finish reading it before the next
			// collection overwrites it.
			return this.changeCodes;
		}
	}

	public final void endCollection() {
		synchronized (this) {
			this.collectActive = false;
		}
	}

	public final void beginCollection() {
		synchronized (this) {
			// Clearing the baseline makes the next collection report every slot holding a value
			// above zero as newly set.
			Arrays.fill(this.previousStates, false);
			this.collectPending = true;
		}
	}
}
