package app.core;

import android.text.TextUtils;

import com.tordevio.v4.gui.model.RemoteComponent;
import com.tordevio.v4.gui.model.RemoteContent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Log parameters and sources for the cards of the trending page.
 */
public final class ClickLogger {
    private ClickLogger() {
    }

    /** The holder's own source, or the component's name when the holder has none. */
    public static String joinSource(String source, String component) {
        return TextUtils.isEmpty(source) ? component : source;
    }

    /** The chart playlists of a component that open inside the app. */
    public static List<RemoteContent> extractItems(RemoteComponent component) {
        ArrayList<RemoteContent> items = new ArrayList<>();
        List<RemoteContent> contents = component.getContents();
        if (contents == null) {
            return items;
        }
        for (RemoteContent content : contents) {
            if ("CHART_PLAYLIST".equals(content.getContentType()) && Analytics3.isLarkScheme(content.getAction(), true)) {
                items.add(content);
            }
        }
        return items;
    }

    /** The click on a card's content, carried to the page that the content's action opens. */
    public static LogParams buildLogParams(RemoteContent content, String source, String playlistType, String position, String sourceTag) {
        LinkedHashMap properties = new LinkedHashMap();
        properties.put("position_source", source);
        properties.put("playlist_type", playlistType);
        properties.put("position", position);
        properties.put("playlist_name", content.getTitle());
        properties.put("playlist_id", content.getId());
        properties.put("tag", sourceTag);
        return new LogParams("Playlist", "click_playlist", properties);
    }
}
