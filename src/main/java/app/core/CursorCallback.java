package app.core;

import android.database.Cursor;

/**
 * A function that the event store runs on its database or on a cursor; kind says which.
 */
public final class CursorCallback implements ResultFunction {
    public final int kind;
    public final EventStore store;

    public CursorCallback(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // Each row holds a count of events and their transport name.
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    this.store.recordLogEventDropped(cursor.getInt(0), cursor.getString(1));
                }
                return null;
            default:
                this.store.resetDroppedCounts();
                return null;
        }
    }
}
