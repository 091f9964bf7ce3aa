/*
 * Plain mutable holder of dialog settings, read and written through its public fields with no
 * checks.
 */
package app.core;

public final class DialogParams {
    public int themeResId;
    
    public boolean cancelable;
    public boolean canceledOnTouchOutside;

    public CharSequence titleText;
    public CharSequence messageText;
    
    public CharSequence positiveText;
    public CharSequence negativeText;

    public boolean[] mCheckedItems;
}
