/*
 * One class with several roles, chosen by the constructor and recorded in kind. The four generic
 * fields are reused with a different meaning in each role. Kind 0 builds a Glide registry once.
 * Kind 1 edits a DiskLruCache entry. Kind 2 watches the default network. Kind 3 is a media
 * playlist with change listeners. Kind 4 caches one string preference. Kind 5 keeps a size-limited
 * key map. Each method casts the fields for its own role, so calling it on an object of another
 * kind fails with a ClassCastException.
 */
package app.core;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.util.Log;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaListController implements ValueProvider3, ConnectivityMonitorFactory {
    /**
     * Set by every constructor. toString only gives output for kind 3.
     */
    public int kind;
    /**
     * Means network availability for kind 2 and mirroring into backing for kind 3. For kinds 0 and
     * 4 it is a done-once flag, and for kind 5 it is the large flag.
     */
    public boolean connected;
    public final Object listeners;
    public final Object items;
    public Object backing;

    /**
     * Swaps in mediaWrapper at the first index where previous matches by equals. If previous is
     * absent, nothing changes.
     */
    public static void replace(MediaWrapper mediaWrapper, MediaWrapper previous, ArrayList arrayList) {
        int indexOf = arrayList.indexOf(previous);
        if (indexOf >= 0 && indexOf < arrayList.size()) {
            arrayList.set(indexOf, mediaWrapper);
        }
    }

    @Override
    public final boolean register() {
        // The active network is read before registering, so connected reflects the state at
        // registration time until the callback updates it.
        this.connected = ((ConnectivityManager) ((ValueProvider3) this.backing).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((ValueProvider3) this.backing).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.listeners);
            return true;
        } catch (RuntimeException e) {
            Log.isLoggable("ConnectivityMonitor", 5);
            return false;
        }
    }

    @Override
    public final void unregister() {
        ((ConnectivityManager) ((ValueProvider3) this.backing).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.listeners);
    }

    public final void commit() throws IOException {
        // Hands this editor back to its cache through completeEdit, with false as the flag.
        DiskLruCache.completeEdit((DiskLruCache) this.listeners, this, false);
    }

    /**
     * Items already in the list by equals are ignored. When notify is set, the insert is reported
     * at the last index; e.g. a list of 3 grows to 4 and reports index 3.
     */
    public final void addMedia(MediaWrapper mediaWrapper, boolean notify) {
        ArrayList arrayList = (ArrayList) this.items;
        if (!arrayList.contains(mediaWrapper)) {
            arrayList.add(mediaWrapper);
            if (mediaWrapper != null && this.connected && !((ArrayList) this.backing).contains(mediaWrapper)) {
                ((ArrayList) this.backing).add(mediaWrapper);
            }
            if (notify) {
                int size = arrayList.size() - 1;
                mediaWrapper.getPlayableUriString();
                notifyChange(0, size, -1);
            }
        }
    }

    public final void removeBackingMedia(MediaWrapper mediaWrapper) {
        // The mirror list in backing is only touched while connected is true.
        if (mediaWrapper != null && this.connected && ((ArrayList) this.backing).contains(mediaWrapper)) {
            ((ArrayList) this.backing).remove(mediaWrapper);
        }
    }

    /**
     * Holds the cache lock throughout. It throws IllegalStateException unless this object is the
     * entry's current editor. If the entry is not yet readable, it marks slot 0 in the boolean
     * array as written. It returns dirty file 0 after making sure the cache directory exists.
     */
    public final File getFile() {
        File file;
        DiskLruCache diskLruCache = (DiskLruCache) this.listeners;
        synchronized (diskLruCache) {
            Object obj = this.items;
            if (((JournalEntry) obj).currentEditor == this) {
                if (!((JournalEntry) obj).readable) {
                    ((boolean[]) this.backing)[0] = true;
                }
                file = ((JournalEntry) this.items).dirtyFiles[0];
                ((DiskLruCache) this.listeners).directory.mkdirs();
            } else {
                throw new IllegalStateException();
            }
        }
        return file;
    }

    public final String getMediaPath(int i) {
        if (!isValidIndex(i)) {
            return null;
        }
        return ((MediaWrapper) ((ArrayList) this.items).get(i)).getPlayableUriString();
    }

    @Override
    public final Object get() {
        // connected guards against re-entry: a second call, including one made from inside
        // registry creation, throws. The trace section ends in finally even if creation throws.
        if (!this.connected) {
            this.connected = true;
            Trace.beginSection("Glide registry");
            try {
                return com.bumptech.glide.RegistryFactoryAccess.createAndInitRegistry((com.bumptech.glide.Glide) this.items, (List) this.backing, (Checks) this.listeners);
            } finally {
                Trace.endSection();
            }
        } else {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
    }

    public final MediaWrapper getMedia(int i) {
        if (!isValidIndex(i)) {
            return null;
        }
        return (MediaWrapper) ((ArrayList) this.items).get(i);
    }

    /**
     * Inserts mediaWrapper at i, or moves it there if it is already in the list.
     */
    public final void addMediaAt(int i, MediaWrapper mediaWrapper) {
        ArrayList arrayList = (ArrayList) this.items;
        int existing = arrayList.indexOf(mediaWrapper);
        if (existing != -1) {
            arrayList.remove(existing);
            // i counts slots of the list before the removal; an item taken from before i shifts it.
            if (existing < i) {
                i--;
            }
        }
        // An index past the end becomes an append, and i is set to the real slot; e.g. with size 2
        // and i = 5 the item goes to index 2 and the insert is reported at 2.
        if (i + 1 > arrayList.size()) {
            i = arrayList.size();
            arrayList.add(mediaWrapper);
        } else {
            arrayList.add(i, mediaWrapper);
        }
        if (mediaWrapper != null && this.connected && !((ArrayList) this.backing).contains(mediaWrapper)) {
            ((ArrayList) this.backing).add(mediaWrapper);
        }
        mediaWrapper.getPlayableUriString();
        // A moved item is reported as a move, from its old index to the slot before which it now
        // sits in the old list.
        if (existing != -1) {
            // Example: moving B in [A,B,C,D] to i = 3 removes B, lowers i to 2 and gives
            // [A,C,B,D], reported as a move from 1 to 3. Moving D to 0 reports a move from 3 to 0.
            notifyChange(2, existing, i >= existing ? i + 1 : i);
        } else {
            notifyChange(0, i, -1);
        }
    }

    public final boolean isValidIndex(int i) {
        if (i < 0 || i >= ((ArrayList) this.items).size()) {
            return false;
        }
        return true;
    }

    /**
     * Removes every item whose playable URI equals str. Each removal is reported at the index it
     * had at that moment, and the mirror copy is dropped too. Items with a null URI never match.
     */
    public final void removeByPath(String str) {
        for (int i = 0; i < ((ArrayList) this.items).size(); i++) {
            String playableUriString = ((MediaWrapper) ((ArrayList) this.items).get(i)).getPlayableUriString();
            if (playableUriString != null && playableUriString.equals(str)) {
                MediaWrapper mediaWrapper = (MediaWrapper) ((ArrayList) this.items).remove(i);
                removeBackingMedia(mediaWrapper);
                notifyChange(1, i, -1);
                // After the removal, the next item has moved down into slot i, so the index steps
                // back to check that slot again.
                i--;
            }
        }
    }

    public final synchronized void notifyChange(int i, int i2, int i3) {
        dispatchChange(i, i2, i3, (ArrayList) null);
    }

    /**
     * Codes: 0 insert at i2, 1 remove at i2, 2 move from i2 to i3, 3 clear, 4 refresh the queue
     * and index through each handler's controller cache, 5 batch removal of arrayList. Any other
     * code does nothing. notifyChange always passes a null list.
     */
    public final synchronized void dispatchChange(int i, int i2, int i3, ArrayList arrayList) {
        for (PlaylistChangeHandler playlistChangeHandler : (ArrayList<PlaylistChangeHandler>) this.listeners) {
            if (i == 0) {
                playlistChangeHandler.onItemInserted(i2);
            } else if (i == 1) {
                playlistChangeHandler.onItemRemoved(i2);
            } else if (i == 2) {
                playlistChangeHandler.onItemMoved(i2, i3);
            } else if (i == 3) {
                playlistChangeHandler.clear();
            } else if (i != 4) {
                if (i == 5) {
                    boolean singleChange = true;
                    // The batch flag is true only when i2 is 1.
                    if (i2 != 1) {
                        singleChange = false;
                    }
                    playlistChangeHandler.onItemsRemoved(arrayList, singleChange);
                }
            } else {
                MediaQueueManager player = playlistChangeHandler.controller;
                ((QueueCallback) player.cache).notifyQueueChanged();
                ((QueueCallback) player.cache).notifyIndexChanged();
            }
        }
    }

    public final int mediaCount() {
        return ((ArrayList) this.items).size();
    }

    /**
     * Reads the preference, keyed by items, only on the first call and caches it in backing.
     * connected marks that the read is done.
     */
    public final String getStoredValue() {
        if (!this.connected) {
            this.connected = true;
            this.backing = ((PersistentConfig) this.listeners).getPrefs().getString((String) this.items, (String) null);
        }
        return (String) this.backing;
    }

    /**
     * apply writes asynchronously, but the in-memory preferences and backing are updated at once,
     * so later reads see str.
     */
    public final void storeValue(String str) {
        SharedPreferences.Editor edit = ((PersistentConfig) this.listeners).getPrefs().edit();
        edit.putString((String) this.items, str);
        edit.apply();
        this.backing = str;
    }

    @Override
    public final String toString() {
        // Example output: "Media List: {0: a, 1: b, }", with a ", " after every entry, including
        // the last.
        switch (this.kind) {
            case 3:
                StringBuilder builder = new StringBuilder("Media List: {");
                for (int i = 0; i < mediaCount(); i++) {
                    builder.append(Integer.valueOf(i).toString());
                    builder.append(": ");
                    builder.append(getMediaPath(i));
                    builder.append(", ");
                }
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public MediaListController(DiskLruCache diskLruCache, JournalEntry journalEntry) {
        this.kind = 1;
        this.listeners = diskLruCache;
        this.items = journalEntry;
        // An entry that is not yet readable gets one written flag per cache value; getFile sets
        // slot 0.
        this.backing = journalEntry.readable ? null : new boolean[diskLruCache.valueCount];
    }

    public MediaListController(DiskLruCache diskLruCache, JournalEntry journalEntry, int i) {
        this(diskLruCache, journalEntry);
        this.kind = 1;
    }

    public MediaListController(LazyRegistry lazyRegistry, ListenerBroadcaster listenerBroadcaster) {
        this.kind = 2;
        // The network callback holds this object. backing supplies the ConnectivityManager through
        // its get method, and items holds the broadcaster.
        this.listeners = new DefaultNetworkCallback(this);
        this.backing = lazyRegistry;
        this.items = listenerBroadcaster;
    }

    public MediaListController(CloudMessageBuilder owner, boolean large) {
        this.kind = 5;
        this.listeners = owner;
        this.backing = new AtomicReference((Object) null);
        this.connected = large;
        // The map holds up to 8192 keys when large, otherwise 1024, and starts with its mark
        // false.
        this.items = new AtomicMarkableReference(new LimitedKeyMap(large ? 8192 : 1024), false);
    }

    public MediaListController(PersistentConfig preferenceStore, String str) {
        this.kind = 4;
        this.listeners = preferenceStore;
        Checks.checkNotEmptyString(str);
        // The key used by getStoredValue and storeValue; backing stays null until the first read.
        this.items = str;
    }

    public MediaListController(com.bumptech.glide.Glide glide, List list, Checks checks) {
        this.kind = 0;
        this.items = glide;
        this.backing = list;
        this.listeners = checks;
    }

    /**
     * A media playlist: items is the list, backing is the mirror list, and listeners holds
     * PlaylistChangeHandler objects. connected starts false, so mirroring is off.
     */
    public MediaListController() {
        this.kind = 3;
        this.connected = false;
        this.listeners = new ArrayList();
        this.items = new ArrayList();
        this.backing = new ArrayList();
    }
}
