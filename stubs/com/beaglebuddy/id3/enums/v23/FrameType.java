/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): the ID3v2.3 frame types that
 * the stand-in reads.
 */
package com.beaglebuddy.id3.enums.v23;

public enum FrameType {
    ALBUM_TITLE("TALB"),
    BAND("TPE2"),
    CONTENT_TYPE("TCON"),
    LEAD_PERFORMER("TPE1"),
    LENGTH("TLEN"),
    TITLE("TIT2"),
    TRACK_NUMBER("TRCK"),
    USER_DEFINED_URL_LINK_FRAME("WXXX");

    private final String id;

    FrameType(String id) {
        this.id = id;
    }

    /** The four-character frame id. */
    public String getId() {
        return id;
    }

    /** The frame type of a frame id, or null for frames the stand-in does not read. */
    public static FrameType getFrameType(String id) {
        for (FrameType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }
}
