/*
 * Static helpers for compare-and-set loops on field updaters and atomic references, int-code
 * lookup tables, ID3 frame-key builders, a subtitle parse wrapper, and guards that throw. The CAS
 * loops retry only while the field still holds the value they expect, so a competing write ends
 * them. The two name lookups return the string "null" for unknown codes, while isFinished,
 * unitMultiplier and mapToIndex throw.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.os.Parcelable;

import com.beaglebuddy.id3.enums.v23.FrameType;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Internals {
	/**
	 * Retries compareAndSet while the field still equals expected. Returns true on success and
	 * false once another writer has stored something else.
	 */
	public static boolean casUpdateWithRetry(AtomicReferenceFieldUpdater updater, Object target, Object expected, Listener update) {
		do {
			if(updater.compareAndSet(target, expected, update)) {
				return true;
			}
		} while(updater.get(target) == expected);

		return false;
	}

	/**
	 * Same retry rule as casUpdateWithRetry, applied to a Waiter.
	 */
	public static boolean casNodeWithRetry(AtomicReferenceFieldUpdater updater, Object target, Object expected, Waiter update) {
		do {
			if(updater.compareAndSet(target, expected, update)) {
				return true;
			}
		} while(updater.get(target) == expected);

		return false;
	}

	/**
	 * Throws ClassCastException for any non-null item, and a null item passes.
	 * rejectNonNullItemAlt and rejectParcelable follow the same rule.
	 */
	public static void rejectNonNullItem(BaseItem item) {
		if(item != null) {
			throw new ClassCastException();
		}
	}

	/**
	 * Codes 1 to 5 map to names, and any other code yields the literal string "null", not a null
	 * reference.
	 */
	public static String operationName(int operation) {
		if(operation == 1) {
			return "MERGE";
		} else if(operation == 2) {
			return "ADD";
		} else if(operation == 3) {
			return "SUBTRACT";
		} else if(operation == 4) {
			return "INTERSECT";
		} else {
			return operation == 5?"EXCLUDE_INTERSECTIONS":"null";
		}
	}

	/**
	 * States 1 to 4 follow the same pattern, and other values also give "null".
	 */
	public static String stateName(int state) {
		if(state == 1) {
			return "IDLE";
		} else if(state == 2) {
			return "QUEUING";
		} else if(state == 3) {
			return "QUEUED";
		} else {
			return state == 4?"RUNNING":"null";
		}
	}

	/**
	 * The builder is filled by the parser through the ActionDispatcher during parseSubtitle and
	 * built only afterwards, so the result holds what was emitted for that slice.
	 */
	public static ParsedTextResult readBytes(CueParser parser, byte[] data, int offset, int length) {
		ImmutableList.Builder builder = ImmutableList.builder();
		parser.parseSubtitle(data, offset, length, ParseOptions.ALL_ENTRIES, new ActionDispatcher(13, builder));
		return new ParsedTextResult(builder.build());
	}

	/**
	 * Multiplies before dividing to keep precision. For example, unit 4 with amount 3 gives
	 * 1024*3/1024 = 3, unit 3 with amount 2 gives 2048, and unit 5 with amount 1000 truncates to
	 * 0.
	 */
	public static final long unitsToBytes(int unit, long amount) {
		return unitMultiplier(unit) * amount / 1024L;
	}

	/**
	 * True for states 4 and 5 and false for 1 to 3. Other values throw NullPointerException.
	 */
	public static boolean isFinished(int state) {
		if(state != 1) {
			if(state != 2) {
				if(state != 3) {
					if(state != 4) {
						if(state == 5) {
							return true;
						} else {
							throw null;
						}
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Powers of 1024 by unit: 1 is 2^40, 2 is 2^30, 3 is 2^20, 4 is 1024 and 5 is 1. Other units
	 * throw NullPointerException.
	 */
	public static long unitMultiplier(int unit) {
		if(unit != 1) {
			if(unit != 2) {
				if(unit != 3) {
					if(unit != 4) {
						if(unit == 5) {
							return 1L;
						} else {
							throw null;
						}
					} else {
						return 1024L;
					}
				} else {
					return 1048576L;
				}
			} else {
				return 1073741824L;
			}
		} else {
			return 1099511627776L;
		}
	}

	/**
	 * Accepts only 1 or 2 and returns the value unchanged. Other values throw
	 * NullPointerException.
	 */
	public static int mapToIndex(int value) {
		if(value != 1) {
			if(value == 2) {
				return 2;
			} else {
				throw null;
			}
		} else {
			return 1;
		}
	}

	/**
	 * Appends to the caller's builder and returns its whole content, so any text already in the
	 * builder stays in front.
	 */
	public static String appendFrameKey(FrameType type, StringBuilder builder, String suffix) {
		builder.append(type.getId());
		builder.append(suffix);
		return builder.toString();
	}

	/**
	 * With separator ":" and index 2, the builder gains the id, ":", "2" and the suffix, in that
	 * order.
	 */
	public static String appendIndexedFrameKey(FrameType type, StringBuilder builder, String separator, int index, String suffix) {
		builder.append(type.getId());
		builder.append(separator);
		builder.append(index);
		builder.append(suffix);
		return builder.toString();
	}

	/**
	 * These are the same two builders for the ID3 v2.4 frame type enum.
	 */
	public static String appendFrameKeyV24(com.beaglebuddy.id3.enums.v24.FrameType type, StringBuilder builder, String suffix) {
		builder.append(type.getId());
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendIndexedFrameKeyV24(com.beaglebuddy.id3.enums.v24.FrameType type, StringBuilder builder, String separator, int index, String suffix) {
		builder.append(type.getId());
		builder.append(separator);
		builder.append(index);
		builder.append(suffix);
		return builder.toString();
	}

	/**
	 * Appends through StringBuilder.append(Object) and then the separator char, returning the
	 * builder's full text.
	 */
	public static String appendWithSeparator(StringBuilder builder, Object value, char separator) {
		builder.append(value);
		builder.append(separator);
		return builder.toString();
	}

	public static String appendListWithSeparator(StringBuilder builder, List list, char separator) {
		builder.append(list);
		builder.append(separator);
		return builder.toString();
	}

	public static void rejectParcelable(Parcelable parcelable) {
		if(parcelable != null) {
			throw new ClassCastException();
		}
	}

	public static void throwClassCast(Object value) {
		throw new ClassCastException();
	}

	/**
	 * Installs DefaultMarker.INSTANCE only while the reference reads null and stops once any value
	 * is present, so an existing value is never replaced.
	 */
	public static void setDefaultIfUnset(AtomicReference reference) {
		DefaultMarker marker = DefaultMarker.INSTANCE;

		do {
			if(reference.compareAndSet(null, marker)) {
				return;
			}
		} while(reference.get() == null);

	}

	/**
	 * Uses the same install-if-null loop with the caller's marker.
	 */
	public static void setIfUnset(AtomicReference reference, ReferenceMarker marker) {
		do {
			if(reference.compareAndSet(null, marker)) {
				return;
			}
		} while(reference.get() == null);

	}

	public static void setExtraIfUnset(AtomicReference reference, ExtraMarker marker) {
		do {
			if(reference.compareAndSet(null, marker)) {
				return;
			}
		} while(reference.get() == null);

	}

	/**
	 * Uses the same loop as casUpdateWithRetry, but the caller is not told whether the swap
	 * happened.
	 */
	public static void casReplaceCompletion(AtomicReferenceFieldUpdater updater, Object target, Object expected, CompletionHandler update) {
		do {
			if(updater.compareAndSet(target, expected, update)) {
				return;
			}
		} while(updater.get(target) == expected);

	}

	public static void casReplacePending(AtomicReferenceFieldUpdater updater, Object target, Object expected, PendingAction update) {
		do {
			if(updater.compareAndSet(target, expected, update)) {
				return;
			}
		} while(updater.get(target) == expected);

	}

	/**
	 * Stores the segment only into a null field and gives up once another value is there.
	 */
	public static void casSetIfNull(AtomicReferenceFieldUpdater updater, Object target, LockFreeQueueSegment update) {
		do {
			if(updater.compareAndSet(target, null, update)) {
				return;
			}
		} while(updater.get(target) == null);

	}

	public static void casReplaceSegment(AtomicReferenceFieldUpdater updater, Object target, LockFreeQueueSegment expected, LockFreeQueueSegment update) {
		do {
			if(updater.compareAndSet(target, expected, update)) {
				return;
			}
		} while(updater.get(target) == expected);

	}

	public static void rejectNonNullItemAlt(BaseItem item) {
		if(item != null) {
			throw new ClassCastException();
		}
	}

	public static void throwNull(SharedStateHolder holder) {
		throw null;
	}

	public static void rejectNonNullHandler(ErrorHandler handler) {
		if(handler != null) {
			throw new ClassCastException();
		}
	}

	public static void throwClassCastStatus(StatusSource source) {
		throw new ClassCastException();
	}

	/**
	 * Only queues the event on the ListenerSet, so listeners see it when the set's queued events
	 * are flushed.
	 */
	public static void requestWithIndex(MediaCallbacks callbacks, int index, androidx.media3.common.util.ListenerSet listeners, int eventId) {
		listeners.queueEvent(eventId, new IndexedCallbackEvent(callbacks, index));
	}

	/**
	 * Returns true if this call stored the executor, and false if one was already set.
	 */
	public static boolean setExecutorIfUnset(AtomicReference reference, ScheduledExecutorService service) {
		do {
			if(reference.compareAndSet((Object)null, service)) {
				return true;
			}
		} while(reference.get() == null);

		return false;
	}
}
