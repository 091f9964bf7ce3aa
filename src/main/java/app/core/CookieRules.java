package app.core;

import java.util.regex.Pattern;

/**
 * The patterns that cookie dates are read with; pattern matches the year.
 */
public final class CookieRules {
    public static final Pattern pattern = Pattern.compile("(\\d{2,4})[^\\d]*");
}
