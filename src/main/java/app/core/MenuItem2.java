package app.core;

/**
 * One item of a MenuNode, as its presenters and list adapters pass it around.
 */
public class MenuItem2 {
    /** Flag bits of the item; 0x20 marks an item shown as an action button. */
    public int flags;

    public boolean isActionButton() {
        return (flags & 0x20) == 0x20;
    }
}
