/*
 * Holds one PopupVideoController reference, fixed at construction.
 */
package app.core;

/**
 * 被封装的 ItemHolder
 */
public final class ItemHolder3 {
    public final PopupVideoController item;

    public ItemHolder3(PopupVideoController item) {
        super();
        this.item = item;
    }
}
