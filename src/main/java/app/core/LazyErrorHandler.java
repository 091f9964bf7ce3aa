package app.core;

/**
 * A LiveData of the elapsed-realtime moments at which playback was interrupted; observers on the
 * main screen react to each new moment.
 */
public class LazyErrorHandler extends ErrorHandler {

    /** Safe from any thread: the value reaches observers on the main thread. */
    public void recordTime(long elapsedRealtime) {
        postValue(elapsedRealtime);
    }
}
