package com.liulishuo.okdownload.core.breakpoint;

import java.io.File;

/**
 * Reaches the SQLite helper and cache of a BreakpointStoreOnSQLite, and the parent folder and
 * parent-path flag of a BreakpointInfo, which the library keeps protected or package-private.
 */
public final class BreakpointStoreOnSQLiteAccess {
    private BreakpointStoreOnSQLiteAccess() {
    }

    public static BreakpointSQLiteHelper getHelper(BreakpointStoreOnSQLite store) {
        return store.helper;
    }

    public static BreakpointStoreOnCache getOnCache(BreakpointStoreOnSQLite store) {
        return store.onCache;
    }

    public static File getParentFile(BreakpointInfo info) {
        return info.parentFile;
    }

    public static boolean isTaskOnlyProvidedParentPath(BreakpointInfo info) {
        return info.isTaskOnlyProvidedParentPath();
    }
}
