/*
 * Plain mutable record of one media item's text metadata, position, artwork holder and an attached
 * callback, with no behaviour.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class MediaInfo2 {

    public String title;

    public String path;

    public String artist;

    public String album;

    public int index;

    public BiometricDialogHolder artwork;

    public Function0 extra;
}
