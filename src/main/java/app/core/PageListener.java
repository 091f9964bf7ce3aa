package app.core;

/** Listener of page changes that a {@link com.tordevio.uikits.widget.viewpager.plus.ViewPagerPlus} accepts. */
public interface PageListener {
}
