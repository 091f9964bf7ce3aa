package app.core;

/** Set on the share sheet's adapter by a host that follows its actions. */
public interface ShareActionListener {
    void onItemClick(ShareTarget target, int position);
}
