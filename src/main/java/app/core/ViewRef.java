/*
 * Abstract base holding one mutable View reference, which stays null until a subclass or caller
 * sets it.
 */
package app.core;

import android.view.View;

public abstract class ViewRef {

    public View view;
}
