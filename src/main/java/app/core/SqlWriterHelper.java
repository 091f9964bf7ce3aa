package app.core;

/** Writes a breakpoint store's cached breakpoints to its database through the writer. */
public final class SqlWriterHelper {
    public final BreakpointSqlWriter writer;

    public SqlWriterHelper(BreakpointSqlWriter writer) {
        this.writer = writer;
    }
}
