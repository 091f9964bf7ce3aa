package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData holding one untyped value, empty or with a starting value.
 */
public class ErrorHandler extends MutableLiveData<Object> {
    public ErrorHandler() {
        super();
    }

    public ErrorHandler(Object value) {
        super(value);
    }
}
