package app.core;

/** Where the result of a posted feedback ticket goes; onPosted may be null. */
public final class PostListener {
    public OneArgFunction onPosted;

    public PostListener(OneArgFunction onPosted) {
        this.onPosted = onPosted;
    }
}
