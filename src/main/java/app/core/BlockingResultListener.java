/*
 * Releases a one-shot latch on success, completion or error, whichever comes first, so a thread
 * waiting on latch wakes up on any outcome.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class BlockingResultListener implements OnSuccessListener, ErrorCallback, Task2 {
    /**
     * With a count of 1, the first signal opens the latch and later signals change nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    @Override
    public final void execute() {
        this.latch.countDown();
    }

    @Override
    public final void onError(Exception exc) {
        this.latch.countDown();
    }
}
