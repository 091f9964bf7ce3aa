/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): an ID3v2.4 tag, the frames
 * that the stand-in reads.
 */
package com.beaglebuddy.id3.v24;

import java.util.ArrayList;
import java.util.List;

public class ID3v24Tag {
    private final List<ID3v24Frame> frames = new ArrayList<>();

    public List<ID3v24Frame> getFrames() {
        return frames;
    }
}
