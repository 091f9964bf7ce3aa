/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): one ID3v2.4 frame.
 */
package com.beaglebuddy.id3.v24;

import com.beaglebuddy.id3.enums.v24.FrameType;
import com.beaglebuddy.id3.v24.frame_body.ID3v24FrameBody;

public class ID3v24Frame {
    private ID3v24FrameBody body;

    public ID3v24Frame(ID3v24FrameBody body) {
        this.body = body;
    }

    public ID3v24FrameBody getBody() {
        return body;
    }

    public void setBody(ID3v24FrameBody body) {
        this.body = body;
    }

    public FrameType getFrameType() {
        return body.getFrameType();
    }
}
