package app.core;

import com.alvatix.base.alarm.AbstractAlarmService;

/** Waits for the alarm service's worker to finish its alarms, then stops the service. */
public final class AlarmThread extends Thread {
    public final AbstractAlarmService service;

    public AlarmThread(AbstractAlarmService service) {
        super("AlarmThread");
        this.service = service;
    }

    @Override
    public final void run() {
        AlarmWorkerThread worker = this.service.serviceThread;
        if (worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                return;
            }
        }
        this.service.stopSelf();
    }
}
