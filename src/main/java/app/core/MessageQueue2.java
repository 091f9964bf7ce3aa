package app.core;

// FIFO queue of nodes; request() forwards to a producer or posts to the looper thread
public final class MessageQueue2 implements Producer {

    // Queue head, or the upstream producer when used for requests
    public Object head;

    // Queue tail, or the looper holder when used for requests
    public Object tail;

    /**
     * Appends the node and wakes any thread blocked in take(). A head with no tail breaks the list
     * invariant, so this throws.
     */
    public final synchronized void enqueue(final QueueNode operation) {
        final Object currentTail = tail;

        if (currentTail != null) {
            ((QueueNode) currentTail).next = operation;
            tail = operation;
        }
        else if (head != null) {
            throw new IllegalStateException("Head present, but no tail");
        }
        else {
            tail = head = operation;
        }
        notifyAll();
    }

    public final synchronized QueueNode dequeue() {
        final Object currentHead = head;
        final QueueNode operation = (QueueNode) currentHead;
        if (currentHead != null) {
            head = ((QueueNode) currentHead).next;
            // Removing the last node also clears tail, so head and tail are null together.
            if (head == null) {
                tail = null;
            }
        }
        return operation;
    }

    /**
     * Waits at most once for 1 second. Returns null on timeout or on a wakeup with an empty queue,
     * so callers must handle null.
     */
    public final synchronized QueueNode take() throws InterruptedException {
        if (head == null) {
            wait(1000);
        }
        return dequeue();
    }

    @Override
    public final void request(final long n) {
        final Object currentTail = tail;
        // On the looper thread, or once the looper stops, the request goes straight upstream.
        // Otherwise it is posted so it runs on the looper thread.
        if ((((LooperHolder) currentTail).thread == Thread.currentThread()) || (!((LooperHolder) currentTail).running)) {
            ((Producer) head).request(n);
        }
        else ((LooperHolder) currentTail).handler.post(new ReleaseTask(this, n)::call);
    }
}
