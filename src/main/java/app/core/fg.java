package app.core;

/**
 * The watchdog thread of the timeout queue: it waits for the first node's deadline and times that
 * node out, and ends once the queue has stayed empty for a whole idle period.
 */
public final class fg extends Thread {

    public fg(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                AsyncTimeout timedOut;
                synchronized (AsyncTimeout.class) {
                    timedOut = AppHelper.awaitTimeout();
                    if (timedOut == null) {
                        continue;
                    }
                    // The head itself comes back when the queue stayed empty: this thread ends.
                    if (timedOut == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                }
                timedOut.timedOut();
            } catch (InterruptedException ignored) {
                // keep watching
            }
        }
    }
}
