/*
 * Holds one Cursor reference in a public mutable field that callers read and replace directly.
 */
package app.core;

import android.database.Cursor;

public final class CursorHolder {
   public Cursor cursor;
}
