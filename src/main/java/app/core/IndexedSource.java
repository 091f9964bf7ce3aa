/*
 * Pairs a DelayedTaskScheduler with an int index as an immutable EmptyMarker7 value.
 */
package app.core;

public final class IndexedSource implements EmptyMarker7 {

	public final int index;
	public final DelayedTaskScheduler source;

	public IndexedSource(DelayedTaskScheduler delayedTaskScheduler, int i) {
		this.index = i;
		this.source = delayedTaskScheduler;
	}
}
