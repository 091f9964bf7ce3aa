package app.core;

import rx.Observable;
import app.core.cg3;
import app.core.yf3;

/**
 * Adds no behaviour. It passes the source to Observable and declares cg3.
 */
public abstract class BaseSource extends Observable implements cg3 {
    public BaseSource(yf3 source) {
        super(source);
    }
}
