/*
 * Keeps a random order of the indices 0 to n-1 together with its inverse, so the next and previous
 * index in that order are found in constant time. cloneAndInsert returns a new order with fresh
 * indices added and leaves this one unchanged, apart from the random state it draws from.
 */
package app.core;

import java.util.Arrays;
import java.util.Random;

public final class ShuffleOrder {
    public final Random random;
    public final int[] shuffled;
    /**
     * indexInShuffled[v] is the position of value v in shuffled. The array passed in must hold
     * each of 0 to n-1 exactly once: a value out of range throws, and a duplicate leaves a gap.
     */
    public final int[] indexInShuffled;

    public ShuffleOrder() {
        this(new Random());
    }

    public ShuffleOrder(Random random) {
        this(new int[0], random);
    }

    public ShuffleOrder(int[] moveFrom, Random random) {
        // The array is stored, not copied.
        this.shuffled = moveFrom;
        this.random = random;
        indexInShuffled = new int[moveFrom.length];
        for (int i = 0; i < moveFrom.length; i++) {
            indexInShuffled[moveFrom[i]] = i;
        }
    }

    // Inserts count new indices at random positions; existing indices are shifted up by count.
    public final ShuffleOrder cloneAndInsert(int count) {
        int length;
        int nextInserted;
        int outIndex = 0;
        int[] insertionPoints = new int[count];
        int[] insertedValues = new int[count];
        int index = 0;
        while (true) {
            length = this.shuffled.length;
            Random random = this.random;
            if (index >= count) {
                break;
            }
            insertionPoints[index] = random.nextInt(length + 1);
            int next = index + 1;
            // An inside-out shuffle, so insertedValues ends as a random permutation of 0 to
            // count-1.
            int swapIndex = random.nextInt(next);
            insertedValues[index] = insertedValues[swapIndex];
            insertedValues[swapIndex] = index;
            index = next;
        }
        // Sorted points let a single merge pass place them; equal points put several new values
        // side by side.
        Arrays.sort(insertionPoints);
        int[] result = new int[length + count];
        int inserted = 0;
        int oldIndex = 0;
        while (true) {
            if (outIndex >= this.shuffled.length + count) {
                // For example, shuffled [1, 0], count 1, point 1 and inserted value 0 give [2, 0,
                // 1].
                return new ShuffleOrder(result, new Random(this.random.nextLong()));
            }
            if (inserted < count && oldIndex == insertionPoints[inserted]) {
                result[outIndex] = insertedValues[inserted];
                nextInserted = inserted + 1;
            } else {
                nextInserted = inserted;
                result[outIndex] = this.shuffled[oldIndex];
                if (result[outIndex] >= 0) {
                    result[outIndex] = result[outIndex] + count;
                }
                oldIndex++;
            }
            outIndex++;
            inserted = nextInserted;
        }
    }

    public final int getNextIndex(int index) {
        int next = this.indexInShuffled[index] + 1;
        int[] order = this.shuffled;
        if (next < order.length) {
            return order[next];
        }
        // -1 marks the end of the order, and getPreviousIndex returns it at the start.
        return -1;
    }

    public final int getPreviousIndex(int index) {
        int previous = this.indexInShuffled[index] - 1;
        if (previous >= 0) {
            return this.shuffled[previous];
        }
        return -1;
    }
}
