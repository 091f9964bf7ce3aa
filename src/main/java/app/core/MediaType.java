/*
 * get parses in two steps: PATTERN matches type/subtype at the start, then PARAMETER is matched
 * repeatedly from where the last match ended until the string is used up. Names and values go into
 * one flat array, and parameter scans it in pairs. The raw string is kept and is all that equals,
 * hashCode and toString use, so types that differ only in case or spacing are not equal.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HTTP content type such as "text/plain; charset=utf-8": its type, subtype and parameters.
 */
public final class MediaType {
    public static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final String QUOTED = "\"([^\"]*)\"";
    public static final Pattern PATTERN = Pattern.compile(TOKEN + "/" + TOKEN);
    /**
     * A parameter is a semicolon, optional whitespace and an optional name=value pair whose value
     * is a token or a double-quoted string, so a lone ";" also matches.
     */
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    public final String mediaType;
    public final String type;
    public final String subtype;
    /**
     * Even indexes hold names and odd indexes their values; "text/plain; charset=utf-8" gives
     * {"charset", "utf-8"}.
     */
    public final String[] parameterNamesAndValues;

    public MediaType(String mediaType, String type, String subtype, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    public final String parameter(String name) {
        for (int i = 0; i < parameterNamesAndValues.length; i += 2) {
            // Names match ignoring case, and when a name repeats the first one wins.
            if (parameterNamesAndValues[i].equalsIgnoreCase(name)) {
                return parameterNamesAndValues[i + 1];
            }
        }
        return null;
    }

    /** The charset parameter, or defaultValue when there is none or it is not supported. */
    public final Charset charset(Charset defaultValue) {
        String charset = parameter("charset");
        if (charset == null) {
            return defaultValue;
        }
        try {
            // Charset.forName's errors for bad or unsupported names are IllegalArgumentException
            // subclasses, so this catch covers both.
            return Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /** Throws IllegalArgumentException when the string is not a well-formed media type. */
    public static MediaType get(String string) {
        Matcher typeSubtype = PATTERN.matcher(string);
        // lookingAt anchors at the start but not at the end, so the text after the subtype is left
        // for the loop.
        if (!typeSubtype.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + string + '"');
        }
        String type = typeSubtype.group(1).toLowerCase(Locale.ROOT);
        String subtype = typeSubtype.group(2).toLowerCase(Locale.ROOT);
        ArrayList<String> parameters = new ArrayList<>();
        Matcher parameter = PARAMETER.matcher(string);
        int s = typeSubtype.end();
        while (s < string.length()) {
            // The region limits matching to the rest of the string, and lookingAt then anchors at
            // s; each match takes at least the semicolon, so the loop always advances.
            parameter.region(s, string.length());
            if (!parameter.lookingAt()) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + string.substring(s) + "\" for: \"" + string + '"');
            }
            String name = parameter.group(1);
            // A bare ";" adds nothing: "text/plain;" leaves an empty parameter array.
            if (name == null) {
                s = parameter.end();
                continue;
            }
            String token = parameter.group(2);
            String value;
            if (token == null) {
                // Group 3 is the quoted value without its double quotes.
                value = parameter.group(3);
            } else if (token.startsWith("'") && token.endsWith("'") && token.length() > 2) {
                value = token.substring(1, token.length() - 1);
            } else {
                value = token;
            }
            parameters.add(name);
            parameters.add(value);
            s = parameter.end();
        }
        return new MediaType(string, type, subtype, parameters.toArray(new String[0]));
    }

    /** Null when the string is not a well-formed media type. */
    public static MediaType parse(String string) {
        try {
            return get(string);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && ((MediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
