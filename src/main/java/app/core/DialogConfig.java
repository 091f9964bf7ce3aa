/*
 * Mutable holder of dialog settings with no logic. It carries the context, the title and message
 * both as resource ids and as strings, theme and image resources, cancel behaviour and text, and
 * the listeners to attach.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogConfig {
    public Context context;
    public DialogCallback callback;
    public int titleResId;
    public boolean cancelable;
    public String title;
    public DialogInterface.OnDismissListener onDismissListener;
    public int messageResId;
    public String message;
    public DialogListener listener;
    public int themeResId;
    public int viewType;
    public boolean canExit;
    public int imageRes;
    public String cancelText;
    public DialogInterface.OnCancelListener cancelListener;
}
