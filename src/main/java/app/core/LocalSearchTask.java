/*
 * Runs one local search against the fragment's current query, picked by the type given at
 * construction, and returns the result from call. Types 0 and 2 read paths from a MediaDatabase
 * cursor while holding the database instance's lock, then map each path to media through
 * PlaylistManager. Type 1 queries audio by a GLOB selection on title and file name, type 3 filters
 * loaded albums by a case-insensitive substring, and any other type returns playlists. Results of
 * type 0, type 1 and the playlist search are sorted by a ValueSelector; types 2 and 3 keep their
 * source order.
 */
package app.core;

import android.database.Cursor;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.v4.gui.fragment.LocalSearchFragment;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public final class LocalSearchTask implements Callable {

    public final int searchType;
    public final LocalSearchFragment fragment;

    public LocalSearchTask(LocalSearchFragment localSearchFragment, int i) {
        searchType = i;
        fragment = localSearchFragment;
    }

    // Media whose title matches the query, grouped by media type.
    private static LinkedHashMap searchMediaGroupedByType(LocalSearchFragment this$0) {
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        String str = this$0.query;
        // A null query ends the search with the exception from throwUninitialized before the
        // database is touched.
        if (str == null) {
            Checks.throwUninitialized("query");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        MediaDatabase mediaPlaylistDatabase = MediaDatabase.getInstance();
        ArrayList arrayList2;
        // The cursor is read and closed entirely inside the lock on the shared database instance,
        // and only the path strings from column 0 leave it.
        synchronized (mediaPlaylistDatabase) {
            arrayList2 = new ArrayList();
            Cursor cursor = null;
            try {
                cursor = mediaPlaylistDatabase.searchMedias(str);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        arrayList2.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any failure while querying is printed and swallowed, keeping the paths read so
                // far; the later steps then work on that partial or empty list.
                e.printStackTrace();
            } finally {
                AppHelper2.closeQuietly(cursor);
            }
        }
        if (!arrayList2.isEmpty()) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                MediaWrapper mediaByPath = PlaylistManager.getMediaByPath((String) it.next());
                // Paths that map to no media are skipped, and media already in the list is not
                // added again, so two paths resolving to equal media give one entry.
                if (mediaByPath != null && !arrayList.contains(mediaByPath)) {
                    arrayList.add(mediaByPath);
                }
            }
        }
        // Sorting comes before grouping, so each type's list keeps the sorted order and the map's
        // keys follow the order in which each type's first item sorted.
        Iterable sortedWith = CollectionHelpers.sortedWith(arrayList, new ValueSelector(19));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = sortedWith.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Integer key = ((MediaWrapper) next).getMediaType();
            Object obj = linkedHashMap.get(key);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(key, obj);
            }
            ((List) obj).add(next);
        }
        return linkedHashMap;
    }

    /**
     * Reads paths from the database's album search cursor. Unlike searchMediaGroupedByType, it
     * does not catch query errors, so they reach the caller of call, and the list comes back
     * unsorted.
     */
    private static ArrayList searchMedia(LocalSearchFragment localSearchFragment) {
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        String str = localSearchFragment.query;
        if (str == null) {
            Checks.throwUninitialized("query");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        MediaDatabase mediaPlaylistDatabase = MediaDatabase.getInstance();
        ArrayList arrayList2;
        synchronized (mediaPlaylistDatabase) {
            arrayList2 = new ArrayList();
            Cursor cursor = null;
            try {
                cursor = mediaPlaylistDatabase.searchAlbums(str);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        arrayList2.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            } finally {
                AppHelper2.closeQuietly(cursor);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            MediaWrapper mediaByPath = PlaylistManager.getMediaByPath((String) it.next());
            if (mediaByPath != null && !arrayList.contains(mediaByPath)) {
                arrayList.add(mediaByPath);
            }
        }
        return arrayList;
    }

    private static Object searchPlaylists(LocalSearchFragment this$0) {
        String str = this$0.query;
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        ArrayList arrayList = new ArrayList();
        // Here a null query is not an error: it gives an empty playlist list that still goes
        // through the mapping and the sort.
        if (str != null) {
            MediaDatabase mediaPlaylistDatabase = MediaDatabase.getInstance();
            ArrayList<String> arrayList2;
            synchronized (mediaPlaylistDatabase) {
                arrayList2 = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = mediaPlaylistDatabase.searchPlaylists(str);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            arrayList2.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    AppHelper2.closeQuietly(cursor);
                }
            }
            for (String playlistName : arrayList2) {
                // Names with the INVALID_ prefix are left out before any playlist lookup.
                if (!StringUtils.startsWith(playlistName, "INVALID_", false)) {
                    // A lookup that returns null is dropped rather than added to the list.
                    PlaylistWrapper playlist = PlaylistManager.getPlaylist(0, playlistName);
                    if (playlist != null) {
                        arrayList.add(playlist);
                    }
                }
            }
        }
        // Sized from the playlist count; each playlist becomes one PlaylistItem carrying its name,
        // description, playable media, date added and order.
        ArrayList arrayList3 = new ArrayList(CollectionUtil.sizeOf(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PlaylistWrapper playlistWrapper = (PlaylistWrapper) it.next();
            arrayList3.add(new PlaylistItem("", playlistWrapper.name, "", playlistWrapper.description, playlistWrapper.getPlayableMediaList(), 6, playlistWrapper.dateAdded, playlistWrapper.order, false, null));
        }
        return CollectionHelpers.sortedWith(arrayList3, new ValueSelector(18));
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.searchType) {
            case 0:
                return searchMediaGroupedByType(this.fragment);
            case 1:
                LocalSearchFragment this$0 = this.fragment;
                MediaDatabase mediaPlaylistDatabase = MediaDatabase.getInstance();
                String str = this$0.query;
                // single quotes are doubled so the query stays inside the SQL literal
                if (StringUtils.contains(str, "'", false)) {
                    Pattern pattern = Pattern.compile("'");
                    str = pattern.matcher(str).replaceAll("''");
                }
                // The escaped query becomes a glob keyword wrapped in * on both sides, so it
                // matches anywhere in the text rather than only the whole value.
                String globPattern = "*" + SearchUtils.toGlobKeyword(str) + "*";
                // Matches the lowercased title, or the lowercased file name up to its first dot;
                // for song.mp3, only song is tested in that second branch.
                String selection = String.format(Locale.US, "(LOWER(%s) GLOB '%s' OR LOWER(SUBSTR(%s, 1, INSTR(%s, '.')-1)) GLOB '%s')", "title", globPattern, "file_name", "file_name", globPattern);
                // The audio-only condition is required alongside the match. A null map is treated
                // as empty before its values are sorted.
                MediaMap resultMap = mediaPlaylistDatabase.queryMedias(MediaDatabase.getAudioOnlyCondition() + " AND " + selection);
                return CollectionHelpers.sortedWith((resultMap == null ? new MediaMap() : resultMap).values(), new ValueSelector(20));
            case 2:
                return searchMedia(this.fragment);
            case 3:
                LocalSearchFragment this$02 = this.fragment;
                PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                String str2 = this$02.query;
                if (str2 == null) {
                    Checks.throwUninitialized("query");
                    throw null;
                }
                ArrayList arrayList = new ArrayList();
                // Flag 2 is Pattern.CASE_INSENSITIVE. The query is quoted, so characters like
                // '(' or '*' are matched literally as a substring.
                Pattern compile = Pattern.compile(Pattern.quote(str2), 2);
                // Every album from the default media list load is scanned, and albums with a null
                // title are skipped.
                Iterator it = ((ArrayList) MediaListLoader.load(AppGlobals.getAppContext(), LoadOption.DEFAULT)).iterator();
                while (it.hasNext()) {
                    AlbumListData album = (AlbumListData) it.next();
                    String str3 = album.title;
                    if (str3 != null && compile.matcher(str3).find()) {
                        arrayList.add(album);
                    }
                }
                return arrayList;
            // Every other type value, not only one, falls through to the playlist search.
            default:
                return searchPlaylists(this.fragment);
        }
    }
}
