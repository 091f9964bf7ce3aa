package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFunction implements ResultFunction {
    public final int kind;
    public final long millis;
    public final Object target;

    public DatabaseFunction(long j, TransportContext transportContext) {
        this.kind = 1;
        this.millis = j;
        this.target = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        TransportContext transportContext;
        EventStore eventStore;
        switch (this.kind) {
            case 0:
                eventStore = (EventStore) this.target;
                long j = this.millis;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                String[] strArr = {String.valueOf(j)};
                EventStore.processCursor(sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new CursorCallback(eventStore, 1));
                return Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", strArr));
            default:
                long j2 = this.millis;
                transportContext = (TransportContext) this.target;
                SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) obj;
                ContentValues contentValues = new ContentValues();
                contentValues.put("next_request_ms", Long.valueOf(j2));
                String[] strArr2 = {transportContext.backendName, String.valueOf(PriorityMapping.toValue(transportContext.priority))};
                // Insert the row when no existing context was updated
                if (sQLiteDatabase2.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr2) < 1) {
                    contentValues.put("backend_name", transportContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.priority)));
                    sQLiteDatabase2.insert("transport_contexts", (String) null, contentValues);
                }
                return null;
        }
    }

    public DatabaseFunction(EventStore eventStore, long j) {
        this.kind = 0;
        this.target = eventStore;
        this.millis = j;
    }
}
