/*
 * Abstracts access to MediaCodecInfo entries by index and count, plus capability checks that take
 * two strings and a CodecCapabilities, one of them for encoders.
 */
package app.core;

import android.media.MediaCodecInfo;

interface CodecList {
    MediaCodecInfo getCodecInfoAt(int i2);

    boolean isFormatSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isFormatSupportedByEncoder(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);

    int getCodecCount();

    boolean isHardwareAccelerated();
}
