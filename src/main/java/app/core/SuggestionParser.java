package app.core;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the body of the suggestion service: a JSON array, bare or wrapped in a script call, whose
 * first element is the query and whose second lists the suggestions, each an array that starts
 * with its text (or the text itself).
 */
public final class SuggestionParser {
    private SuggestionParser() {
    }

    /** Null when the body holds no array; malformed JSON throws. */
    public static SuggestionResult parse(String body) throws JSONException {
        if (body == null) {
            return null;
        }
        int start = body.indexOf('[');
        int end = body.lastIndexOf(']');
        if (start < 0 || end < start) {
            return null;
        }
        JSONArray root = new JSONArray(body.substring(start, end + 1));
        List<SuggestionItem> items = new ArrayList<>();
        JSONArray entries = root.optJSONArray(1);
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                JSONArray entry = entries.optJSONArray(i);
                String text = entry != null ? entry.optString(0, null) : entries.optString(i, null);
                if (text != null) {
                    items.add(new SuggestionItem(text));
                }
            }
        }
        return new SuggestionResult(root.optString(0, null), items);
    }
}
