package app.core;

import com.trello.rxlifecycle.components.RxFragment;

/**
 * The extra that a page hands to its component rows: whether the debug panels show, the tag that
 * reports carry, the fragment whose lifecycle the exposure reports follow, the position the rows
 * report from, and the content type that a component holder sets for its children.
 */
public final class BannerExtra {
    public final boolean debugEnabled;
    public final String sourceTag;
    public final RxFragment fragment;
    public final String value;
    public String contentType;

    public BannerExtra(boolean debugEnabled, String sourceTag, RxFragment fragment, String value) {
        this.debugEnabled = debugEnabled;
        this.sourceTag = sourceTag;
        this.fragment = fragment;
        this.value = value;
    }
}
