package app.core;

/** An SQL query with the arguments it binds. */
public interface DatabaseQuery {
    String getSql();

    void bindTo(Playable program);
}
