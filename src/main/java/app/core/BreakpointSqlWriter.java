/*
 * Writes one download breakpoint, held in the cache of a BreakpointStoreOnSQLite, into that
 * store's SQLite tables. The constructor takes the cache and the open helper from the store.
 * writeBreakpoint reads the cached BreakpointInfo by id, inserts one block row per block and then
 * one breakpoint row. A failed insert raises SQLiteException.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointSQLiteHelper;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnCache;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLite;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLiteAccess;
import com.liulishuo.okdownload.core.exception.SQLiteException;

public final class BreakpointSqlWriter implements IndexSource {
    public final BreakpointStoreOnCache cache;
    public final BreakpointSQLiteHelper helper;

    public BreakpointSqlWriter(BreakpointStoreOnSQLite storeOnSQLite) {
        new SqlWriterHelper(this);
        this.cache = BreakpointStoreOnSQLiteAccess.getOnCache(storeOnSQLite);
        this.helper = BreakpointStoreOnSQLiteAccess.getHelper(storeOnSQLite);
    }

    // Replaces the stored rows of a breakpoint with its cached state, blocks first.
    public final void writeBreakpoint(int id) throws SQLiteException {
        // Deleting first means that an id whose cached info is missing or incomplete ends with no
        // stored rows rather than stale ones.
        this.helper.removeInfo(id);
        BreakpointInfo breakpointInfo = ((BreakpointInfo) this.cache.get(id));
        // Only complete infos are written. A null info, a missing filename, or a total length of 0
        // or less (as for a download whose size is not yet known) returns right after the delete.
        if (breakpointInfo == null || breakpointInfo.getFilename() == null || breakpointInfo.getTotalLength() <= 0) {
            return;
        }
        int blockCount = breakpointInfo.getBlockCount();
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        // Block rows carry the loop position as block_index, so a breakpoint with three blocks
        // gets rows 0, 1 and 2.
        for (int i = 0; i < blockCount; i++) {
            BlockInfo breakpointBlock = breakpointInfo.getBlock(i);
            ContentValues contentValues = new ContentValues();
            contentValues.put("breakpoint_id", Integer.valueOf(breakpointInfo.getId()));
            contentValues.put("block_index", Integer.valueOf(i));
            contentValues.put("start_offset", Long.valueOf(breakpointBlock.getStartOffset()));
            contentValues.put("content_length", Long.valueOf(breakpointBlock.getContentLength()));
            contentValues.put("current_offset", Long.valueOf(breakpointBlock.getCurrentOffset()));
            // SQLiteDatabase.insert returns -1 when the row could not be inserted.
            if (writableDatabase.insert("block", null, contentValues) == -1) {
                throw new SQLiteException("insert block " + breakpointBlock + " failed!");
            }
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("id", Integer.valueOf(breakpointInfo.getId()));
        contentValues2.put("url", breakpointInfo.getUrl());
        contentValues2.put("etag", breakpointInfo.getEtag());
        contentValues2.put("parent_path", BreakpointStoreOnSQLiteAccess.getParentFile(breakpointInfo).getAbsolutePath());
        contentValues2.put("filename", breakpointInfo.getFilename());
        // Booleans are stored as integers, 1 for true and 0 for false.
        contentValues2.put("task_only_parent_path", Integer.valueOf(!BreakpointStoreOnSQLiteAccess.isTaskOnlyProvidedParentPath(breakpointInfo) ? 0 : 1));
        contentValues2.put("chunked", Integer.valueOf(!breakpointInfo.isChunked() ? 0 : 1));
        if (writableDatabase.insert("breakpoint", null, contentValues2) == -1) {
            throw new SQLiteException("insert info " + breakpointInfo + " failed!");
        }
    }
}
