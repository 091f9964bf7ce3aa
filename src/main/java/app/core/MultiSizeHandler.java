package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data of a playback queue view model that any thread may update.
 */
public final class MultiSizeHandler extends MutableLiveData<Object> {
    /** Posts the value; observers get it on the main thread. */
    public final void update(Object value) {
        postValue(value);
    }
}
