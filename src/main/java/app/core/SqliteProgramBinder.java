/*
 * Adapts an SQLiteProgram to the Playable binding interface, forwarding each bind and the close
 * call to the wrapped program.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements Playable {

    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void bindLong(long j, int i) {
        // The interface puts the value before the index here and in bindBlob, while SQLiteProgram
        // takes the 1-based index first, so the arguments are swapped.
        program.bindLong(i, j);
    }

    @Override
    public final void bindDouble(int i, double d) {
        program.bindDouble(i, d);
    }

    @Override
    public final void bindString(int i, String str) {
        program.bindString(i, str);
    }

    @Override
    public final void bindBlob(byte[] bArr, int i) {
        program.bindBlob(i, bArr);
    }

    @Override
    public final void bindNull(int i) {
        program.bindNull(i);
    }

    @Override
    public final void close() {
        program.close();
    }
}
