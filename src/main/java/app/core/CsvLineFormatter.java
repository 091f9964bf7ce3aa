/*
 * Turns one MediaWrapper into a double-quoted line of the form date,title for export from
 * YourInformationFragment. The function is built with a map from playable URI string to a time in
 * milliseconds, one reusable Date, the fragment that formats that Date, and a type code; invoke
 * casts its argument and calls formatCsvLine, which branches on the type. Each call writes the
 * looked-up time into the shared Date before formatting, so the Date holds the last media's time.
 */
package app.core;

import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

public final class CsvLineFormatter extends Lambda<Object> implements OneArgFunction {

    public final Date date;
    public final YourInformationFragment fragment;
    public final int type;
    /**
     * Keyed by getPlayableUriString(); a media with no entry gets time 0, the epoch.
     */
    public final Map dates;

    public CsvLineFormatter(HashMap hashMap, Date date, YourInformationFragment yourInformationFragment, int i) {
        super(1);
        this.type = i;
        this.dates = hashMap;
        this.date = date;
        this.fragment = yourInformationFragment;
    }

    public final String formatCsvLine(MediaWrapper mediaWrapper) {
        int i = this.type;
        YourInformationFragment yourInformationFragment = this.fragment;
        Date date = this.date;
        long defaultTime = 0;
        Map map = this.dates;
        switch (i) {
            case 0:
                // A null media argument never produces a line: Intrinsics.throwParameterIsNullNPE gets the parameter name,
                // then null is thrown.
                if (mediaWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("media");
                    throw null;
                }
                Long time = (Long) map.get(mediaWrapper.getPlayableUriString());
                // Example: a map entry of 1000 for this media's URI sets the Date to 1000 ms after
                // the epoch; an unmapped URI sets it to 0.
                date.setTime(time != null ? time.longValue() : defaultTime);
                StringBuilder sb = new StringBuilder("\"");
                int flag = YourInformationFragment.DEFAULT_FLAG;
                sb.append(yourInformationFragment.formatDate(date));
                sb.append(',');
                String joinedArtistNames = mediaWrapper.getJoinedArtistNames();
                String title = mediaWrapper.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                // Type 0 alone prefixes artist names with " - ", unless they are null or blank.
                if (joinedArtistNames != null && !kotlin.text.StringsKt.isBlank(joinedArtistNames)) {
                    title = joinedArtistNames + " - " + title;
                }
                // Example: artists "A" and title "Song" give <date>,A - Song inside double quotes;
                // with blank artists the line is <date>,Song.
                return sb.append(title).append('\"').toString();
            case 1:
                if (mediaWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("media");
                    throw null;
                }
                Long time1 = (Long) map.get(mediaWrapper.getPlayableUriString());
                date.setTime(time1 != null ? time1.longValue() : defaultTime);
                int flag1 = YourInformationFragment.DEFAULT_FLAG;
                // Types other than 0 never add artist names; getTitle() is appended as returned,
                // so a null title appears as the text null.
                return "\"" + yourInformationFragment.formatDate(date) + "," + mediaWrapper.getTitle() + "\"";
            default:
                if (mediaWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("media");
                    throw null;
                }
                Long time2 = (Long) map.get(mediaWrapper.getPlayableUriString());
                date.setTime(time2 != null ? time2.longValue() : defaultTime);
                int flag2 = YourInformationFragment.DEFAULT_FLAG;
                return "\"" + yourInformationFragment.formatDate(date) + "," + mediaWrapper.getTitle() + "\"";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every type code reaches the same formatCsvLine; an argument that is not a MediaWrapper
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return formatCsvLine((MediaWrapper) obj);
            case 1:
                return formatCsvLine((MediaWrapper) obj);
            default:
                return formatCsvLine((MediaWrapper) obj);
        }
    }
}
