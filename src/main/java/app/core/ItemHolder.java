/*
 * Holds one BridgeMethodInvoker in a final field and has no behavior of its own.
 */
package app.core;

public final class ItemHolder {

    public final BridgeMethodInvoker target;

    public ItemHolder(BridgeMethodInvoker target) {
        this.target = target;
    }
}
