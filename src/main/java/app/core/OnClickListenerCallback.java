package app.core;

/** A binding whose views' text callbacks reach it through an OnClickListener. */
public interface OnClickListenerCallback {
}
