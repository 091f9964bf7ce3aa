/*
 * Dumps each user table of an open database to JSON, keyed by table name in the order
 * sqlite_master lists them. Integers become longs, floats doubles, blobs Base64 text without line
 * breaks, and nulls JSONObject.NULL.
 */
package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/** Reads a database's tables as JSON: each table an array of row objects keyed by column. */
object SqliteJsonExporter {
    @JvmStatic
    fun exportTables(database: SQLiteDatabase): Map<String, JSONArray> {
        val tables = LinkedHashMap<String, JSONArray>()
        // The LIKE pattern leaves out SQLite's internal tables, whose names start with sqlite_.
        database.rawQuery(
            "SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?",
            arrayOf("table", "sqlite_%")
        ).use { names ->
            while (names.moveToNext()) {
                val table = names.getString(0)
                val rows = JSONArray()
                // The name is quoted and any quote inside it doubled, so a table named a"b is
                // queried as "a""b".
                database.rawQuery("SELECT * FROM \"" + table.replace("\"", "\"\"") + "\"", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val row = JSONObject()
                        for (i in 0 until cursor.columnCount) {
                            // put overwrites, so when two columns share a name the later one wins.
                            row.put(cursor.getColumnName(i), cursor.jsonValue(i))
                        }
                        rows.put(row)
                    }
                }
                tables[table] = rows
            }
        }
        return tables
    }

    private fun Cursor.jsonValue(index: Int): Any = when (getType(index)) {
        Cursor.FIELD_TYPE_INTEGER -> getLong(index)
        Cursor.FIELD_TYPE_FLOAT -> getDouble(index)
        Cursor.FIELD_TYPE_STRING -> getString(index)
        Cursor.FIELD_TYPE_BLOB -> Base64.encodeToString(getBlob(index), Base64.NO_WRAP)
        else -> JSONObject.NULL
    }
}
