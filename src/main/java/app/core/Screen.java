package app.core;

/**
 * One screen that measurement reports in a screen_view: its name, its class and its id.
 */
public final class Screen {
    public final String name;
    public final String className;
    public final long id;

    public Screen(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
