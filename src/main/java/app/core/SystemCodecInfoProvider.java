/*
 * CodecList that reads the platform MediaCodecList directly; the CodecListAccess argument is
 * ignored. It reports no hardware acceleration and no encoder format support, and counts a feature
 * as supported only for secure-playback with video/avc.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

final class SystemCodecInfoProvider implements CodecList {
    private SystemCodecInfoProvider() {
    }

    public SystemCodecInfoProvider(CodecListAccess codecListAccess) {
        this();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isFormatSupportedByEncoder(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public boolean isHardwareAccelerated() {
        return false;
    }

    @Override
    public boolean isFormatSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Capabilities are never consulted: secure-playback with video/avc is true, while the same
        // feature with video/hevc is false.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }
}
