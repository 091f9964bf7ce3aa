package app.core;

import android.content.res.Resources;
import android.util.SparseArray;

import java.util.WeakHashMap;

/**
 * Theme resources kept per theme; a theme that is no longer used drops out. entries holds the
 * theme holders by theme id.
 */
public final class ThemeCache extends WeakHashMap<Resources.Theme, Object> {
    public static final SparseArray entries = new SparseArray();
}
