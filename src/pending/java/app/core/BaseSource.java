package app.core;

import app.core.cg3;
import app.core.yf3;

/**
 * Adds no behaviour. It passes the source to Observable2 and declares cg3.
 */
public abstract class BaseSource extends Observable2 implements cg3 {
    public BaseSource(yf3 source) {
        super(source);
    }
}
