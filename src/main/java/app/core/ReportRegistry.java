package app.core;

import java.util.HashSet;

/** The keys that ReportOnce has recorded, shared by every caller. */
public final class ReportRegistry {
    public static final HashSet reportedKeys = new HashSet();
}
