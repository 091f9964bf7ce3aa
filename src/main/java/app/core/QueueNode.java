package app.core;

/** A node of MessageQueue2's singly linked FIFO list. */
public class QueueNode {
    public QueueNode next;
}
