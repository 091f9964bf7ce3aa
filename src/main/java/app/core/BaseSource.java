package app.core;

import rx.Observable;
import app.core.yf3;

/**
 * Adds no behaviour. It passes the source to Observable and declares ResultEmitter.
 */
public abstract class BaseSource extends Observable implements ResultEmitter {
    public BaseSource(yf3 source) {
        super(source);
    }
}
