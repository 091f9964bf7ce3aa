package app.core;

/**
 * An add of a list node that goes ahead only while its condition holds; filter tells it so.
 */
public abstract class ConditionBase {
    public final CoroutineJobBase newNode;

    public ConditionBase(CoroutineJobBase newNode) {
        this.newNode = newNode;
    }

    /**
     * Null lets the add go ahead; a marker stops it.
     */
    public abstract Object filter(Object affected);
}
