package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Shortens stack traces. mode 0 trims a trace to limit elements; any other mode collapses directly
 * repeated blocks.
 */
public final class StackTraceCompactor implements StackTraceTransformer {
    public final int mode;
    public final int limit;

    public StackTraceCompactor(int limit,int mode) {
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] compact(StackTraceElement[] stackTrace) {
        StackTraceElement[] transformedTrace;
        switch (this.mode) {
            // Cuts an over-long trace down to the limit, keeping its start and its end
            case 0:
                transformedTrace = stackTrace;

                if (stackTrace.length > this.limit) {
                    // The start gets the extra element when limit is odd: limit 5 on a 10-element
                    // trace keeps indices 0 to 2 and 8 to 9. A trace no longer than limit is
                    // returned as the same array.
                    int top = this.limit / 2;
                    int bottom = this.limit - top;
                    transformedTrace = new StackTraceElement[this.limit];
                    System.arraycopy(stackTrace, 0, transformedTrace, 0, bottom); // first half
                    System.arraycopy(stackTrace, stackTrace.length - top, transformedTrace, bottom, top); // last half
                }

                return transformedTrace;
            // Collapses directly repeated blocks, keeping at most limit consecutive occurrences of each
            default:
                Map<StackTraceElement, Integer> lastPositionsMap = new HashMap<>();
                // Each input position is written at most once, so the buffer never needs to be
                // longer than the input.
                StackTraceElement[] optimizedStackTrace = new StackTraceElement[stackTrace.length];
                int optimizedIndex = 0;
                int sequentialCount = 1; // Number of similar sequentially identified repeating elements

                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    Integer lastPosition = lastPositionsMap.get(element);

                    // The block from the element's previous position up to i is compared with the
                    // same-length block starting at i, and only when that second block fits inside
                    // the trace.
                    if (lastPosition != null && i + (i - lastPosition) <= stackTrace.length) {
                        // check if the block before is equal element by element
                        boolean equals = true;

                        for (int j = 0; j < i - lastPosition; j++) {
                            if (!stackTrace[lastPosition + j].equals(stackTrace[i + j])) {
                                equals = false;
                                break;
                            }
                        }

                        if (equals) {
                            // Last sequential block is identical to current running sequence
                            int sequenceLength = i - lastPosition; // same as j in the loop above

                            // sequentialCount includes the first occurrence, so limit 2 keeps two
                            // copies in total. E.g. A B A B A B C with limit 2 becomes A B A B C.
                            if (sequentialCount < limit) {
                                // we add the current instance of the sequentially'ish identical block
                                System.arraycopy(stackTrace, i, optimizedStackTrace, optimizedIndex, sequenceLength);

                                // update the current optimized stack trace index to the current latest point
                                optimizedIndex += sequenceLength;

                                // and increment the count of identical runs
                                sequentialCount++;
                            }

                            // Only the block's first element gets its position moved; the other
                            // elements of the block keep their older positions.
                            lastPositionsMap.put(element, i);

                            // skip past the repeated block
                            i += sequenceLength - 1;
                            continue;
                        }
                    }

                    sequentialCount = 1; // Reset the count of identical runs
                    optimizedStackTrace[optimizedIndex++] = stackTrace[i];
                    lastPositionsMap.put(element, i);
                }

                transformedTrace = new StackTraceElement[optimizedIndex];
                System.arraycopy(optimizedStackTrace, 0, transformedTrace, 0, optimizedIndex);

                // When nothing was removed the input array itself is returned.
                if (optimizedIndex < stackTrace.length) {
                    return transformedTrace;
                } else {
                    return stackTrace;
                }
        }
    }
}
