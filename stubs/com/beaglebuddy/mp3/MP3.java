/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): reads the ID3v2.3/2.4 tag at
 * the start of an MP3 file (text and user defined URL frames) and the audio duration from its
 * MPEG frames. Tags are kept in memory; nothing is written back to the file.
 */
package com.beaglebuddy.mp3;

import com.beaglebuddy.id3.enums.v23.Encoding;
import com.beaglebuddy.id3.enums.v23.FrameType;
import com.beaglebuddy.id3.v23.ID3v23Frame;
import com.beaglebuddy.id3.v23.ID3v23Tag;
import com.beaglebuddy.id3.v23.frame_body.ID3v23FrameBody;
import com.beaglebuddy.id3.v23.frame_body.ID3v23FrameBodyTextInformation;
import com.beaglebuddy.id3.v23.frame_body.ID3v23FrameBodyUserDefinedURLLink;
import com.beaglebuddy.id3.v24.ID3v24Frame;
import com.beaglebuddy.id3.v24.ID3v24Tag;
import com.beaglebuddy.id3.v24.frame_body.ID3v24FrameBody;
import com.beaglebuddy.id3.v24.frame_body.ID3v24FrameBodyTextInformation;
import com.beaglebuddy.id3.v24.frame_body.ID3v24FrameBodyUserDefinedURLLink;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class MP3 {
    private static final int[] BITRATES_V1_L1 = {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448, 0};
    private static final int[] BITRATES_V1_L2 = {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 0};
    private static final int[] BITRATES_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] BITRATES_V2_L1 = {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256, 0};
    private static final int[] BITRATES_V2_L23 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000, 0};

    protected ID3v23Tag id3v23Tag;
    protected ID3v24Tag id3v24Tag;
    private int audioDuration;

    public MP3(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            read(in);
        }
    }

    public MP3(InputStream inputStream) throws IOException {
        read(inputStream);
    }

    /** The audio's length in whole seconds. */
    public int getAudioDuration() {
        return audioDuration;
    }

    public String getAlbum() {
        return id3v23Tag != null ? getV23Text(FrameType.ALBUM_TITLE) : getV24Text(com.beaglebuddy.id3.enums.v24.FrameType.ALBUM_TITLE);
    }

    public String getBand() {
        return id3v23Tag != null ? getV23Text(FrameType.BAND) : getV24Text(com.beaglebuddy.id3.enums.v24.FrameType.BAND);
    }

    public String getLeadPerformer() {
        return id3v23Tag != null ? getV23Text(FrameType.LEAD_PERFORMER) : getV24Text(com.beaglebuddy.id3.enums.v24.FrameType.LEAD_PERFORMER);
    }

    public String getMusicType() {
        return id3v23Tag != null ? getV23Text(FrameType.CONTENT_TYPE) : getV24Text(com.beaglebuddy.id3.enums.v24.FrameType.CONTENT_TYPE);
    }

    public String getTitle() {
        return id3v23Tag != null ? getV23Text(FrameType.TITLE) : getV24Text(com.beaglebuddy.id3.enums.v24.FrameType.TITLE);
    }

    /** The track number, the part before a "/" in "3/12"; 0 when absent or not a number. */
    public int getTrack() {
        String track = id3v23Tag != null ? getV23Text(FrameType.TRACK_NUMBER) : getV24Text(com.beaglebuddy.id3.enums.v24.FrameType.TRACK_NUMBER);
        if (track == null) {
            return 0;
        }
        int slash = track.indexOf('/');
        try {
            return Integer.parseInt((slash >= 0 ? track.substring(0, slash) : track).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public List<ID3v23Frame> getV23Frames(FrameType frameType) {
        List<ID3v23Frame> frames = new ArrayList<>();
        if (id3v23Tag != null) {
            for (ID3v23Frame frame : id3v23Tag.getFrames()) {
                if (frame.getFrameType() == frameType) {
                    frames.add(frame);
                }
            }
        }
        return frames;
    }

    public List<ID3v24Frame> getV24Frames(com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        List<ID3v24Frame> frames = new ArrayList<>();
        if (id3v24Tag != null) {
            for (ID3v24Frame frame : id3v24Tag.getFrames()) {
                if (frame.getFrameType() == frameType) {
                    frames.add(frame);
                }
            }
        }
        return frames;
    }

    public ID3v23Frame getV23Frame(FrameType frameType) {
        List<ID3v23Frame> frames = getV23Frames(frameType);
        return frames.isEmpty() ? null : frames.get(0);
    }

    public ID3v24Frame getV24Frame(com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        List<ID3v24Frame> frames = getV24Frames(frameType);
        return frames.isEmpty() ? null : frames.get(0);
    }

    protected String getV23Text(FrameType frameType) {
        ID3v23Frame frame = getV23Frame(frameType);
        return frame == null ? null : ((ID3v23FrameBodyTextInformation) frame.getBody()).getText();
    }

    protected String getV24Text(com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        ID3v24Frame frame = getV24Frame(frameType);
        return frame == null ? null : ((ID3v24FrameBodyTextInformation) frame.getBody()).getText();
    }

    protected ID3v23Frame setV23Text(String text, FrameType frameType) {
        return setV23Text(Encoding.ISO_8859_1, text, frameType);
    }

    protected ID3v24Frame setV24Text(String text, com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        return setV24Text(com.beaglebuddy.id3.enums.v24.Encoding.ISO_8859_1, text, frameType);
    }

    /** Sets the text of the first frame of the type, adding the frame (and a v2.3 tag) if needed. */
    protected ID3v23Frame setV23Text(Encoding encoding, String text, FrameType frameType) {
        if (id3v23Tag == null) {
            id3v23Tag = new ID3v23Tag();
        }
        ID3v23Frame frame = getV23Frame(frameType);
        ID3v23FrameBodyTextInformation body = new ID3v23FrameBodyTextInformation(frameType, encoding, text);
        if (frame == null) {
            frame = new ID3v23Frame(body);
            id3v23Tag.getFrames().add(frame);
        } else {
            frame.setBody(body);
        }
        return frame;
    }

    protected ID3v24Frame setV24Text(com.beaglebuddy.id3.enums.v24.Encoding encoding, String text,
                                     com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        if (id3v24Tag == null) {
            id3v24Tag = new ID3v24Tag();
        }
        ID3v24Frame frame = getV24Frame(frameType);
        ID3v24FrameBodyTextInformation body = new ID3v24FrameBodyTextInformation(frameType, encoding, text);
        if (frame == null) {
            frame = new ID3v24Frame(body);
            id3v24Tag.getFrames().add(frame);
        } else {
            frame.setBody(body);
        }
        return frame;
    }

    private void read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        byte[] data = out.toByteArray();
        int audioStart = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            int version = data[3];
            int flags = data[5] & 0xFF;
            int tagSize = syncsafe(data, 6);
            audioStart = Math.min(data.length, 10 + tagSize + ((flags & 0x10) != 0 ? 10 : 0));
            if (version == 3 || version == 4) {
                readFrames(data, version, flags, Math.min(data.length, 10 + tagSize));
            }
        }
        audioDuration = readDuration(data, audioStart);
    }

    private void readFrames(byte[] data, int version, int flags, int end) {
        int pos = 10;
        // The extended header is skipped: its size counts itself in v2.4 but not in v2.3.
        if ((flags & 0x40) != 0 && pos + 4 <= end) {
            pos += version == 4 ? syncsafe(data, pos) : 4 + readInt(data, pos);
        }
        if (version == 3) {
            id3v23Tag = new ID3v23Tag();
        } else {
            id3v24Tag = new ID3v24Tag();
        }
        while (pos + 10 <= end && data[pos] != 0) {
            String id = new String(data, pos, 4, Charset.forName("ISO-8859-1"));
            int size = version == 4 ? syncsafe(data, pos + 4) : readInt(data, pos + 4);
            int bodyStart = pos + 10;
            if (size < 0 || bodyStart + size > end) {
                break;
            }
            if (version == 3) {
                ID3v23FrameBody body = readV23Body(id, data, bodyStart, size);
                if (body != null) {
                    id3v23Tag.getFrames().add(new ID3v23Frame(body));
                }
            } else {
                ID3v24FrameBody body = readV24Body(id, data, bodyStart, size);
                if (body != null) {
                    id3v24Tag.getFrames().add(new ID3v24Frame(body));
                }
            }
            pos = bodyStart + size;
        }
    }

    private static ID3v23FrameBody readV23Body(String id, byte[] data, int start, int size) {
        FrameType type = FrameType.getFrameType(id);
        if (type == null || size < 1) {
            return null;
        }
        int encoding = data[start];
        if (type == FrameType.USER_DEFINED_URL_LINK_FRAME) {
            int descEnd = terminator(data, start + 1, start + size, encoding);
            return new ID3v23FrameBodyUserDefinedURLLink(decode(data, start + 1, descEnd, encoding),
                    decode(data, skipTerminator(descEnd, start + size, encoding), start + size, 0));
        }
        // Every known frame type except WXXX is read here as a text information body, so a picture
        // or comment frame ends up as a text body of decoded bytes. Beaglebuddy instead gives each
        // such frame type its own body class.
        Encoding textEncoding = encoding == 1 ? Encoding.UTF_16 : Encoding.ISO_8859_1;
        return new ID3v23FrameBodyTextInformation(type, textEncoding, decode(data, start + 1, start + size, encoding));
    }

    private static ID3v24FrameBody readV24Body(String id, byte[] data, int start, int size) {
        com.beaglebuddy.id3.enums.v24.FrameType type = com.beaglebuddy.id3.enums.v24.FrameType.getFrameType(id);
        if (type == null || size < 1) {
            return null;
        }
        int encoding = data[start];
        if (type == com.beaglebuddy.id3.enums.v24.FrameType.USER_DEFINED_URL_LINK_FRAME) {
            int descEnd = terminator(data, start + 1, start + size, encoding);
            return new ID3v24FrameBodyUserDefinedURLLink(decode(data, start + 1, descEnd, encoding),
                    decode(data, skipTerminator(descEnd, start + size, encoding), start + size, 0));
        }
        // As in readV23Body, every known frame type except WXXX becomes a text information body,
        // where Beaglebuddy uses a body class per frame type.
        com.beaglebuddy.id3.enums.v24.Encoding textEncoding = com.beaglebuddy.id3.enums.v24.Encoding.values()[
                encoding >= 0 && encoding <= 3 ? encoding : 0];
        return new ID3v24FrameBodyTextInformation(type, textEncoding, decode(data, start + 1, start + size, encoding));
    }

    /** Where the string starting at start ends: its null terminator (two bytes for UTF-16), or end. */
    private static int terminator(byte[] data, int start, int end, int encoding) {
        boolean wide = encoding == 1 || encoding == 2;
        for (int i = start; i < end; i += wide ? 2 : 1) {
            if (data[i] == 0 && (!wide || (i + 1 < end && data[i + 1] == 0))) {
                return i;
            }
        }
        return end;
    }

    private static int skipTerminator(int pos, int end, int encoding) {
        return Math.min(end, pos + (encoding == 1 || encoding == 2 ? 2 : 1));
    }

    /** Decodes a string in the frame's encoding, dropping trailing null characters. */
    private static String decode(byte[] data, int start, int end, int encoding) {
        String charset;
        switch (encoding) {
            case 1:
                charset = "UTF-16";
                break;
            case 2:
                charset = "UTF-16BE";
                break;
            case 3:
                charset = "UTF-8";
                break;
            default:
                charset = "ISO-8859-1";
                break;
        }
        String text = new String(data, start, Math.max(0, end - start), Charset.forName(charset));
        int length = text.length();
        while (length > 0 && text.charAt(length - 1) == 0) {
            length--;
        }
        return text.substring(0, length);
    }

    /** Sums the play time of the MPEG audio frames from start on, in whole seconds. */
    private static int readDuration(byte[] data, int pos) {
        double seconds = 0;
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 0xFF;
            int b2 = data[pos + 2] & 0xFF;
            int version = (b1 >> 3) & 3;
            int layer = (b1 >> 1) & 3;
            int bitrateIndex = (b2 >> 4) & 0xF;
            int rateIndex = (b2 >> 2) & 3;
            if ((data[pos] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || layer == 0
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int sampleRate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int padding = (b2 >> 1) & 1;
            int bitrate;
            int length;
            int samples;
            if (layer == 3) {
                bitrate = (mpeg1 ? BITRATES_V1_L1 : BITRATES_V2_L1)[bitrateIndex];
                length = (12000 * bitrate / sampleRate + padding) * 4;
                samples = 384;
            } else {
                bitrate = mpeg1 ? (layer == 2 ? BITRATES_V1_L2 : BITRATES_V1_L3)[bitrateIndex] : BITRATES_V2_L23[bitrateIndex];
                boolean half = !mpeg1 && layer == 1;
                length = (half ? 72000 : 144000) * bitrate / sampleRate + padding;
                samples = half ? 576 : 1152;
            }
            seconds += (double) samples / sampleRate;
            pos += Math.max(length, 4);
        }
        return (int) seconds;
    }

    private static int syncsafe(byte[] data, int pos) {
        return (data[pos] & 0x7F) << 21 | (data[pos + 1] & 0x7F) << 14 | (data[pos + 2] & 0x7F) << 7 | (data[pos + 3] & 0x7F);
    }

    private static int readInt(byte[] data, int pos) {
        return (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | (data[pos + 3] & 0xFF);
    }
}
