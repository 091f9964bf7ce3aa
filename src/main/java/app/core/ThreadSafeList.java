package app.core;

/**
 * A lock-free list by its head. Declares no members of its own; every behaviour comes from
 * SentinelListNode.
 */
public final class ThreadSafeList extends SentinelListNode {
}
