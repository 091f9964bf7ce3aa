/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): a user defined URL link
 * (WXXX) frame body.
 */
package com.beaglebuddy.id3.v24.frame_body;

import com.beaglebuddy.id3.enums.v24.FrameType;

public class ID3v24FrameBodyUserDefinedURLLink extends ID3v24FrameBody {
    private final String description;
    private final String url;

    public ID3v24FrameBodyUserDefinedURLLink(String description, String url) {
        super(FrameType.USER_DEFINED_URL_LINK_FRAME);
        this.description = description;
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public String getURL() {
        return url;
    }
}
