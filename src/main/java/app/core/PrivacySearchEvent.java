package app.core;

/** Posted on the event bus when the privacy folder's search changes: the sort and the query text. */
public final class PrivacySearchEvent {
    public final int sort;
    public final String text;

    public PrivacySearchEvent(int sort, String text) {
        this.sort = sort;
        this.text = text;
    }
}
