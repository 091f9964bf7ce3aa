package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** File name extensions by kind of media, lower-cased with their dot, e.g. ".mp4". */
public final class FormatRegistry {
    public static final Set<String> videoExtensions = setOf(
        ".3g2", ".3gp", ".3gp2", ".3gpp", ".amv", ".asf", ".avi", ".divx", ".dv", ".f4v", ".flv", ".m2t", ".m2ts",
        ".m2v", ".m4v", ".mkv", ".mov", ".mp4", ".mpeg", ".mpg", ".mts", ".mxf", ".ogm", ".ogv", ".rm", ".rmvb",
        ".ts", ".vob", ".webm", ".wmv");
    public static final Set<String> audioExtensions = setOf(
        ".aac", ".ac3", ".aif", ".aiff", ".amr", ".ape", ".flac", ".m4a", ".m4b", ".mka", ".mp2", ".mp3", ".mpc",
        ".oga", ".ogg", ".opus", ".ra", ".wav", ".wma", ".wv");
    public static final Set<String> playlistExtensions = setOf(".m3u", ".m3u8", ".pls", ".xspf", ".asx", ".wpl");
    public static final Set<String> subtitleSuffixes = setOf(".srt", ".ass", ".ssa", ".vtt", ".sub", ".smi", ".idx", ".ttml", ".dfxp");
    /** Video and audio: the files a scan adds to the library. */
    public static final Set<String> mediaExtensions = union(videoExtensions, audioExtensions);
    /** Media extensions that are never added. */
    public static final Set<String> excludedExtensions = Collections.emptySet();
    /** Extensions also used by other kinds of file, whose content is checked before the file counts as media. */
    public static final Set<String> verifiedSuffixes = setOf(".ts");
    /** Formats the player decodes. */
    public static final Set<String> supportedFormats = mediaExtensions;
    /** Formats decoded only with the optional extra decoder. */
    public static final Set<String> extraSupportedFormats = Collections.emptySet();

    private FormatRegistry() {
    }

    private static Set<String> setOf(String... values) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(values)));
    }

    private static Set<String> union(Set<String> first, Set<String> second) {
        HashSet<String> all = new HashSet<>(first);
        all.addAll(second);
        return Collections.unmodifiableSet(all);
    }
}
