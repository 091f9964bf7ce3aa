package androidx.media3.extractor.text.webvtt;

import android.text.SpannedString;

import androidx.media3.common.text.Cue;

import java.util.List;

/**
 * Reaches the cue settings and cue text parsers of WebvttCueParser, which the library keeps
 * package-private.
 */
public final class WebvttCueParserAccess {
    private WebvttCueParserAccess() {
    }

    public static Cue.Builder parseCueSettingsList(String cueSettingsList) {
        return WebvttCueParser.parseCueSettingsList(cueSettingsList);
    }

    public static SpannedString parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
        return WebvttCueParser.parseCueText(id, markup, styles);
    }
}
