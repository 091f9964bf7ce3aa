package app.core;

import rx.Observable;
import app.core.ObservableOnSubscribe;

/**
 * Adds no behaviour. It passes the source to Observable and declares ResultEmitter.
 */
public abstract class BaseSource extends Observable implements ResultEmitter {
    public BaseSource(ObservableOnSubscribe source) {
        super(source);
    }
}
