/*
 * Reads and writes ID3 text and URL frames of an MP3 opened from a path or stream, on top of the
 * library's MP3 class. getReferrerUrl searches v2.3 frames when a v2.3 tag exists and otherwise
 * v2.4 frames. It returns the URL of the first user-defined URL link frame whose description is
 * "M3P-META Referrer URL", or null if none matches. The text getters return null for an absent
 * frame, and the text setters always write UTF-16.
 */
package app.core;

import android.text.TextUtils;

import com.beaglebuddy.id3.enums.v23.Encoding;
import com.beaglebuddy.id3.enums.v23.FrameType;
import com.beaglebuddy.id3.v23.ID3v23Frame;
import com.beaglebuddy.id3.v23.ID3v23Tag;
import com.beaglebuddy.id3.v23.frame_body.ID3v23FrameBodyTextInformation;
import com.beaglebuddy.id3.v23.frame_body.ID3v23FrameBodyUserDefinedURLLink;
import com.beaglebuddy.id3.v24.ID3v24Frame;
import com.beaglebuddy.id3.v24.frame_body.ID3v24FrameBodyTextInformation;
import com.beaglebuddy.id3.v24.frame_body.ID3v24FrameBodyUserDefinedURLLink;
import com.beaglebuddy.mp3.MP3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;

public final class Mp3Metadata extends MP3 {

    static {
        Charset.forName("ISO-8859-1");
        Charset.forName("UTF-8");
    }

    public final String getReferrerUrl() {
        final ID3v23Tag id3v23Tag = this.id3v23Tag;
        final String s = null;
        // The tag version picks the branch: when a v2.3 tag is present, v2.4 frames are never
        // consulted.
        if (id3v23Tag == null) {
            final Iterator<ID3v24Frame> iterator = this.getV24Frames(com.beaglebuddy.id3.enums.v24.FrameType.USER_DEFINED_URL_LINK_FRAME).iterator();
            ID3v24Frame next;
            while (true) {
                final boolean hasNext = iterator.hasNext();
                // next is reset to null before each hasNext check, so after the loop it is
                // non-null only when a matching frame caused the break. Three frames with no match
                // leave it null and the method returns null.
                next = null;
                if (!hasNext) {
                    break;
                }
                next = iterator.next();
                // TextUtils.equals accepts null, so a frame whose description is null just fails
                // to match.
                if (!TextUtils.equals((CharSequence)((ID3v24FrameBodyUserDefinedURLLink)next.getBody()).getDescription(), (CharSequence)"M3P-META Referrer URL")) {
                    continue;
                }
                break;
            }
            String s2 = s;
            if (next != null) {
                // Only the first matching frame counts; later frames with the same description are
                // ignored.
                s2 = ((ID3v24FrameBodyUserDefinedURLLink)next.getBody()).getURL();
            }
            return s2;
        }
        final Iterator<ID3v23Frame> iterator2 = this.getV23Frames(FrameType.USER_DEFINED_URL_LINK_FRAME).iterator();
        ID3v23Frame next2;
        while (true) {
            final boolean hasNext2 = iterator2.hasNext();
            next2 = null;
            if (!hasNext2) {
                break;
            }
            next2 = iterator2.next();
            if (!TextUtils.equals((CharSequence)((ID3v23FrameBodyUserDefinedURLLink)next2.getBody()).getDescription(), (CharSequence)"M3P-META Referrer URL")) {
                continue;
            }
            break;
        }
        String s3 = s;
        if (next2 != null) {
            s3 = ((ID3v23FrameBodyUserDefinedURLLink)next2.getBody()).getURL();
        }
        return s3;
    }

    @Override
    public final String getV23Text(final FrameType frameType) {
        final ID3v23Frame v23Frame = this.getV23Frame(frameType);
        String text;
        if (v23Frame == null) {
            text = null;
        }
        else {
            // frameType must name a text-information frame, because the body is cast to that type.
            text = ((ID3v23FrameBodyTextInformation)v23Frame.getBody()).getText();
        }
        return text;
    }

    @Override
    public final String getV24Text(final com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        final ID3v24Frame v24Frame = this.getV24Frame(frameType);
        String text;
        if (v24Frame == null) {
            text = null;
        }
        else {
            text = ((ID3v24FrameBodyTextInformation)v24Frame.getBody()).getText();
        }
        return text;
    }

    @Override
    public final ID3v23Frame setV23Text(final String s, final FrameType frameType) {
        // UTF-16 can hold any Unicode text, unlike ID3's ISO-8859-1 option, so any title written
        // through here keeps its characters.
        return this.setV23Text(Encoding.UTF_16, s, frameType);
    }

    @Override
    public final ID3v24Frame setV24Text(final String s, final com.beaglebuddy.id3.enums.v24.FrameType frameType) {
        return this.setV24Text(com.beaglebuddy.id3.enums.v24.Encoding.UTF_16, s, frameType);
    }

    /**
     * The library parses the file here; a read failure surfaces as IOException.
     */
    public Mp3Metadata(final InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public Mp3Metadata(final String s) throws IOException {
        super(s);
    }
}
