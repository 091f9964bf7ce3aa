package app.core;

/** Tells whether a run of text reads right to left. */
public interface TextDirectionCheck {
    boolean isRtl(CharSequence cs, int start, int count);
}
