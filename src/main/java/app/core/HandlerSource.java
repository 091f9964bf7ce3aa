package app.core;

/** A source of crash breadcrumbs: it hands each registered handler the breadcrumbs that it sees. */
public interface HandlerSource {
    void register(EventHandler handler);
}
