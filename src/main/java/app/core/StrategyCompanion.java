package app.core;

/**
 * Fills a strategy's title or body template with the picked media: {title}, {artist}, {album}
 * and {playlist} are replaced, a null value by "".
 */
public final class StrategyCompanion {
    private StrategyCompanion() {
    }

    public static String fillTemplate(String template, String title, String artist, String album, String playlistName) {
        return template.replace("{title}", title != null ? title : "")
                .replace("{artist}", artist != null ? artist : "")
                .replace("{album}", album != null ? album : "")
                .replace("{playlist}", playlistName != null ? playlistName : "");
    }
}
