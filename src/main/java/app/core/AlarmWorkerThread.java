/*
 * A worker thread that runs the alarm service's Runnable alarms in order, holding the service's
 * running flag true while it does so.
 */
package app.core;

import com.alvatix.base.alarm.AbstractAlarmService;

import java.util.ArrayList;
import java.util.List;

/** Runs the alarm service's alarms, the Runnable ones, one after another. */
public final class AlarmWorkerThread extends Thread {
    public final AbstractAlarmService service;

    public AlarmWorkerThread(AbstractAlarmService service) {
        super("AlarmWorkerThread");
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.running = true;
        try {
            // A copy of the shared list is walked, so changes to that list during the run do not
            // affect this pass.
            List alarms = new ArrayList(AbstractAlarmService.alarms);
            for (Object alarm : alarms) {
                // Interruption is checked only between alarms; an alarm that is already running
                // goes on to its end.
                if (isInterrupted()) {
                    return;
                }
                if (alarm instanceof Runnable) {
                    ((Runnable) alarm).run();
                }
            }
        } finally {
            // The flag is cleared even when an alarm throws or the thread was interrupted.
            this.service.running = false;
        }
    }
}
