/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): a text information (T***)
 * frame body.
 */
package com.beaglebuddy.id3.v24.frame_body;

import com.beaglebuddy.id3.enums.v24.Encoding;
import com.beaglebuddy.id3.enums.v24.FrameType;

public class ID3v24FrameBodyTextInformation extends ID3v24FrameBody {
    private Encoding encoding;
    private String text;

    public ID3v24FrameBodyTextInformation(FrameType frameType, Encoding encoding, String text) {
        super(frameType);
        this.encoding = encoding;
        this.text = text;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public String getText() {
        return text;
    }

    public void setEncoding(Encoding encoding) {
        this.encoding = encoding;
    }

    public void setText(String text) {
        this.text = text;
    }
}
