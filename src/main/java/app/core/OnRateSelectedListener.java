package app.core;

/** Hears the rating that the user picks on a row of stars (1 for the first star). */
public interface OnRateSelectedListener {
    void onRateSelected(int rating);
}
