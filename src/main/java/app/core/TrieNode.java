package app.core;

/**
 * A node in a trie.
 */
public final class TrieNode {
    /** Value held by a leaf; 0 for inner nodes. */
    public final int value;

    /** Number of bits a leaf matches (1 to 8); 0 for inner nodes. */
    public final int bits;

    /** Null if this is a leaf. */
    public final TrieNode[] children;

    /** Creates leaves. */
    public TrieNode(int value, int bits) {
        this.children = null;
        this.value = value;
        // Keeps the low three bits and turns 0 into 8: 8 stays 8, 3 stays 3 and 9 becomes 1.
        int masked = bits & 7;
        this.bits = masked != 0 ? masked : 8;
    }

    /** Creates non-leaves. */
    public TrieNode() {
        // All 256 child slots start out null.
        this.children = new TrieNode[256];
        this.value = 0;
        this.bits = 0;
    }
}
