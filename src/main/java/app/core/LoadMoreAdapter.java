package app.core;

/** The load-more footer setting of a list page; type says which footer it shows. */
public final class LoadMoreAdapter {
    public final int type;

    public LoadMoreAdapter(int type) {
        this.type = type;
    }
}
