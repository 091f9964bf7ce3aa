/*
 * Builds display names for media tracks from media3 Format fields and localized resource strings.
 * formatTrackName first settles the track kind from the sample MIME type, falling back to the
 * codecs list and then to dimensions or audio parameters. It then joins the parts through
 * joinNonEmpty: video gets roles, resolution and bitrate; audio gets the language label, channel
 * layout and bitrate; anything else gets the language label alone. An empty result falls back to
 * an unknown-track string, which names the language when one is set.
 */
package app.core;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.Format;
import androidx.media3.ui.R;

import java.util.Locale;

public final class TrackNameFormatter implements TrackNameSource {
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        // getClass() on a null argument throws NullPointerException, so a null Resources fails
        // here rather than at first use.
        resources.getClass();
        this.resources = resources;
    }

    public final String formatBitrate(Format format) {
        int i = format.bitrate;
        // -1 marks an unknown bitrate and yields an empty part, which joinNonEmpty drops.
        // Otherwise bits per second are scaled to megabits, so 1500000 is passed as 1.5.
        if (i == -1) {
            return "";
        }
        Resources resources = this.resources;
        int i2 = R.string.exo_track_bitrate;
        return resources.getString(i2, new Object[]{Float.valueOf(i / 1000000.0f)});
    }

    public final String formatRoles(Format format) {
        String str;
        // Role bits are checked in a fixed order (alternate, supplementary, commentary, closed
        // captions), so the joined text always lists them in that order. Any bit of mask 1088 adds
        // closed captions.
        if ((format.roleFlags & 2) != 0) {
            str = this.resources.getString(R.string.exo_track_role_alternate);
        } else {
            str = "";
        }
        int i = format.roleFlags;
        if ((i & 4) != 0) {
            str = joinNonEmpty(str, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            str = joinNonEmpty(str, this.resources.getString(R.string.exo_track_role_commentary));
        }
        if ((i & 1088) != 0) {
            return joinNonEmpty(str, this.resources.getString(R.string.exo_track_role_closed_captions));
        }
        return str;
    }

    public final String formatTrackLabel(Format format) {
        String displayName;
        Locale forLanguageTag;
        Locale locale;
        String str2 = format.language;
        // An empty tag or the code und gives no language name.
        if (TextUtils.isEmpty(str2) || "und".equals(str2)) {
            displayName = "";
        } else {
            int i2 = AndroidAudio.sdkInt;
            // forLanguageTag is used only from SDK 21, and the bare language constructor before
            // that. Before SDK 24, the display locale falls back to the default locale.
            if (i2 >= 21) {
                forLanguageTag = Locale.forLanguageTag(str2);
            } else {
                forLanguageTag = new Locale(str2);
            }
            if (i2 >= 24) {
                locale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                locale = Locale.getDefault();
            }
            displayName = forLanguageTag.getDisplayName(locale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Only the first code point is upper-cased, in the display locale, so a name
                    // such as français becomes Français and a leading surrogate pair stays intact.
                    int i = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, i).toUpperCase(locale) + displayName.substring(i);
                } catch (IndexOutOfBoundsException unused) {
                    // keep the name uncapitalized
                }
            } else {
                displayName = "";
            }
        }
        String str = joinNonEmpty(new String[]{displayName, formatRoles(format)});
        // When neither the language nor the roles give any text, the Format's own label is used,
        // or an empty string if it has none.
        if (TextUtils.isEmpty(str)) {
            String label = format.label;
            str = !TextUtils.isEmpty(label) ? label : "";
        }
        return str;
    }

    public final String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            // Empty parts are skipped. The first non-empty part is taken as is and each later one
            // is merged in with exo_item_list, so the parts a, empty, b become the list format
            // applied to a and b.
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = this.resources.getString(R.string.exo_item_list, new Object[]{str, str2});
                }
            }
        }
        return str;
    }

    public final String formatTrackName(Format format) {
        boolean z2;
        String str;
        // getTrackType gives -1 when the sample MIME type is not recognised. Only then is the kind
        // inferred here, with 2 for video and 1 for audio, as set below.
        int g = androidx.media3.common.MimeTypes.getTrackType(format.sampleMimeType);
        boolean z3 = false;
        if (g == -1) {
            String str2 = format.codecs;
            String str3 = null;
            if (str2 != null) {
                // Codecs are split on commas with any surrounding whitespace, so "a , b" gives a
                // and b. The first codec that maps to a video MIME type marks the track as video.
                String[] split = TextUtils.isEmpty(str2) ? new String[0] : str2.trim().split("(\\s*,\\s*)", -1);
                int length = split.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        str = null;
                        break;
                    }
                    str = androidx.media3.common.MimeTypes.getMediaMimeType(split[i2]);
                    if (str != null && androidx.media3.common.MimeTypes.isVideo(str)) {
                        break;
                    }
                    i2++;
                }
            } else {
                str = null;
            }
            if (str != null) {
                g = 2;
            } else {
                // Only when no video codec is found are the same codecs scanned for an audio MIME
                // type.
                if (str2 != null) {
                    String[] split2 = TextUtils.isEmpty(str2) ? new String[0] : str2.trim().split("(\\s*,\\s*)", -1);
                    int length2 = split2.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length2) {
                            break;
                        }
                        String mimeType = androidx.media3.common.MimeTypes.getMediaMimeType(split2[i3]);
                        if (mimeType != null && androidx.media3.common.MimeTypes.isAudio(mimeType)) {
                            str3 = mimeType;
                            break;
                        }
                        i3++;
                    }
                }
                if (str3 != null) {
                    g = 1;
                } else {
                    // With no usable codec, a known width or height means video, and otherwise a
                    // known channel count or sample rate means audio. With neither, the kind stays
                    // -1 and only the language label is used.
                    int i4 = format.width;
                    if (!(i4 == -1 && format.height == -1)) {
                        z3 = true;
                    }
                    if (z3) {
                        g = 2;
                    } else if (!(format.channelCount == -1 && format.sampleRate == -1)) {
                        g = 1;
                    }
                }
            }
        }
        String str4 = "";
        String name;
        if (g == 2) {
            Resources resources = this.resources;
            int i5 = R.string.exo_track_resolution;
            int i6 = format.width;
            // The resolution is shown only when both width and height are known.
            if (i6 != -1 && format.height != -1) {
                str4 = resources.getString(i5, new Object[]{Integer.valueOf(i6), Integer.valueOf(format.height)});
            }
            name = joinNonEmpty(formatRoles(format), str4, formatBitrate(format));
        } else if (g == 1) {
            String[] strArr = new String[3];
            strArr[0] = formatTrackLabel(format);
            int i7 = format.channelCount;
            // Counts below 1 add no layout. 1 is mono, 2 is stereo, 6 or 7 is five-point-one, 8 is
            // seven-point-one, and any other count uses the generic surround string, so 3 channels
            // reads as surround.
            if (i7 >= 1) {
                switch (i7) {
                    case 1:
                        str4 = this.resources.getString(R.string.exo_track_mono);
                        break;
                    case 2:
                        str4 = this.resources.getString(R.string.exo_track_stereo);
                        break;
                    case 6:
                    case 7:
                        str4 = this.resources.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    case 8:
                        str4 = this.resources.getString(R.string.exo_track_surround_7_point_1);
                        break;
                    default:
                        str4 = this.resources.getString(R.string.exo_track_surround);
                        break;
                }
            }
            strArr[1] = str4;
            strArr[2] = formatBitrate(format);
            name = joinNonEmpty(strArr);
        } else {
            name = formatTrackLabel(format);
        }
        if (name.length() != 0) {
            return name;
        }
        String str5 = format.language;
        // A null or blank language selects the plain unknown string; otherwise the language code
        // is inserted into the unknown-name format.
        if (str5 != null && !str5.trim().isEmpty()) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (z2) {
            return this.resources.getString(R.string.exo_track_unknown);
        }
        return this.resources.getString(R.string.exo_track_unknown_name, new Object[]{str5});
    }
}
