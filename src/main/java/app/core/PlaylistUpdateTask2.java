/*
 * Background task that changes a stored playlist and then always posts a rename event through
 * ListenerRegistry2 with the old name and the resulting name. Kind 0 applies a CustomPlaylistInfo,
 * updating cover and create_time and renaming when allowed. Any other kind only renames, inside a
 * lock on the database instance. A rename touches playlist_table and playlist_media_table, since
 * media rows point at playlists by name.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tordevio.larkplayer.data.CustomPlaylistInfo;

import java.util.LinkedList;

public final class PlaylistUpdateTask2 implements Runnable {
    /**
     * 0 selects the CustomPlaylistInfo update; every other value selects the plain rename.
     */
    public final int kind;
    public final String name;
    public final Object data;
    public final long time;

    // data is a CustomPlaylistInfo for kind 0 and the new playlist name otherwise
    public PlaylistUpdateTask2(String name, Object data, long time, int kind) {
        this.kind = kind;
        this.name = name;
        this.data = data;
        this.time = time;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String name = this.name;
                CustomPlaylistInfo customPlaylistInfo = (CustomPlaylistInfo) data;
                long time = this.time;
                // Assumes the rename succeeds; it is reset to the old name when the target name is
                // taken.
                String postedName = customPlaylistInfo.getName();

                MediaDatabase mediaDatabase = MediaDatabase.getInstance();
                // An empty name or a missing playlist skips the database entirely, but the event
                // is still posted.
                if (!TextUtils.isEmpty(name) && mediaDatabase.playlistExists(name)) {
                    // Renames only when the info's name is non-empty, differs and is not taken by
                    // another playlist. Otherwise only cover and create_time change.
                    boolean shouldModifyPlaylistList = !name.equals(customPlaylistInfo.getName()) && !TextUtils.isEmpty(customPlaylistInfo.getName());
                    // Example: info name "B" for playlist "A" while "B" already exists, so only
                    // cover and time change and the event is ("A", "A").
                    if (shouldModifyPlaylistList && mediaDatabase.playlistExists(customPlaylistInfo.getName())) {
                        shouldModifyPlaylistList = false;
                        postedName = name;
                    }
                    // Any database exception is printed and swallowed, and the event below is
                    // still posted.
                    try {
                        SQLiteDatabase db = mediaDatabase.getWritableDb();
                        // A null database means no rows change at all.
                        if (db != null) {
                            ContentValues values = new ContentValues();
                            if (shouldModifyPlaylistList) {
                                values.put("name", customPlaylistInfo.getName());
                                values.put("playlist_cover", customPlaylistInfo.getCover());
                                values.put("create_time", time);

                                // Rows are matched by the old name, so this must run before
                                // anything else refers to the new name.
                                db.update("playlist_table", values, "name =?", new String[]{name});
                                values.clear();
                                values.put("playlist_name", customPlaylistInfo.getName());
                                // Media rows are moved to the new name so the renamed playlist
                                // keeps its entries.
                                db.update("playlist_media_table", values, "playlist_name =?", new String[]{name});
                            } else {
                                values.put("create_time", time);
                                values.put("playlist_cover", customPlaylistInfo.getCover());
                                db.update("playlist_table", values, "name =?", new String[]{name});
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LinkedList listeners = ListenerRegistry2.listeners;
                // Posted whether or not any row changed.
                ListenerRegistry2.postEvent(name, postedName);
                break;
            }
            default: {
                String playlistName = this.name;
                String newName = (String) data;
                long time = this.time;

                MediaDatabase mediaDatabase = MediaDatabase.getInstance();
                // Holding the database instance's lock keeps the two existence checks and both
                // updates together with respect to other code locking the same instance.
                synchronized (mediaDatabase) {
                    // Example: renaming "A" to "A" finds the new name taken, so nothing changes,
                    // yet ("A", "A") is still posted.
                    if (mediaDatabase.playlistExists(playlistName) && !mediaDatabase.playlistExists(newName)) {
                        SQLiteDatabase db = mediaDatabase.getWritableDb();
                        if (db != null) {
                            ContentValues values = new ContentValues();
                            values.put("name", newName);
                            values.put("create_time", time);
                            db.update("playlist_table", values, "name =?", new String[]{playlistName});
                            ContentValues plValue = new ContentValues();
                            plValue.put("playlist_name", newName);
                            db.update("playlist_media_table", plValue, "playlist_name =?", new String[]{playlistName});
                        }
                    }
                }
                // Listeners are told even when the rename was refused.
                ListenerRegistry2.postEvent(playlistName, newName);
                break;
            }
        }
    }
}
