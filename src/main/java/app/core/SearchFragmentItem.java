package app.core;

import kotlin.jvm.functions.Function0;

/**
 * One tab of a search pager: its title, a tag naming the tab, and what builds its fragment.
 */
public final class SearchFragmentItem {
    public final String title;
    public final String tag;
    public final Function0 fragmentGetter;

    public SearchFragmentItem(String title, String tag, Function0 fragmentGetter) {
        this.title = title;
        this.tag = tag;
        this.fragmentGetter = fragmentGetter;
    }
}
