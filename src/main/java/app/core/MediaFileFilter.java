/*
 * Filters scanned files after the base ScanFilter check: readable directories pass, and non-empty
 * files pass only by their lowercase suffix. Along the way it counts suffixes found in
 * ScanLogger.formatSuffixes and typeSuffixes into two maps and tags matching files with a media
 * type. The counters live on the instance and keep growing across every file it is given.
 */
package app.core;

import kotlin.collections.ArraysKt;
import java.util.HashMap;
import java.util.Locale;

public final class MediaFileFilter extends ScanFilter {
    /**
     * Suffix to number of files seen with a suffix in ScanLogger.formatSuffixes; a file is counted
     * even when it is later rejected.
     */
    public final HashMap formatCounts = new HashMap();
    /**
     * Same counting for suffixes in ScanLogger.typeSuffixes.
     */
    public final HashMap typeCounts = new HashMap();

    @Override
    public final boolean accept2(FileItem file) {
        boolean jsonFile;
        if (file == null) {
            RuntimeChecks.throwParameterIsNull("file");
            throw null;
        }
        boolean valid = super.accept2(file);
        if (valid) {
            if (file.isDirectory()) {
                valid = file.isReadable();
            } else if (file.length() > 0) {
                // A fixed English locale keeps lowercasing, and so suffix matching, independent of
                // the device locale.
                Locale locale = Locale.ENGLISH;
                String path = file.getName().toLowerCase(locale);
                int index = StringUtils.lastIndexOf(path, ".", 6);
                // A name with no dot is rejected; otherwise the suffix keeps the dot, e.g.
                // "Clip.MP4" gives ".mp4".
                if (index == -1) {
                    valid = false;
                } else {
                    String suffix = path.substring(index);
                    RuntimeChecks.checkNotNullValue(suffix, "substring(...)");
                    if (ArraysKt.contains(ScanLogger.formatSuffixes, suffix)) {
                        if (this.formatCounts.containsKey(suffix)) {
                            Object value = MapUtils3.getValue(this.formatCounts, suffix);
                            this.formatCounts.put(suffix, Integer.valueOf(((Number) value).intValue() + 1));
                        } else {
                            this.formatCounts.put(suffix, 1);
                        }
                    }
                    if (ArraysKt.contains(ScanLogger.typeSuffixes, suffix)) {
                        if (this.typeCounts.containsKey(suffix)) {
                            Object value = MapUtils3.getValue(this.typeCounts, suffix);
                            this.typeCounts.put(suffix, Integer.valueOf(((Number) value).intValue() + 1));
                        } else {
                            this.typeCounts.put(suffix, 1);
                        }
                    }
                    boolean containsSuffix = FormatRegistry.verifiedSuffixes.contains(suffix);
                    if (containsSuffix) {
                        // A verified suffix (.ts) is accepted only when the file content looks like
                        // an MPEG transport stream.
                        jsonFile = JsonStore.isValid(file.getPath());
                        if (jsonFile) {
                            // Later setMediaType calls overwrite earlier ones, so excluded (3)
                            // beats subtitle (4), which beats media (1) and transport stream (2).
                            file.setMediaType(2);
                        }
                    } else {
                        jsonFile = false;
                    }
                    boolean isMedia = FormatRegistry.mediaExtensions.contains(suffix);
                    if (isMedia) {
                        file.setMediaType(1);
                    }
                    boolean isSubtitle = FormatRegistry.subtitleSuffixes.contains(suffix);
                    if (isSubtitle) {
                        file.setMediaType(4);
                    }
                    boolean isExcluded = FormatRegistry.excludedExtensions.contains(suffix);
                    if (isExcluded) {
                        file.setMediaType(3);
                    }
                    // A suffix listed as both media and excluded ends tagged 3 and rejected; a
                    // verified suffix whose content check fails still passes if it is also a media
                    // extension.
                    valid = (isMedia || jsonFile || isSubtitle) && !isExcluded;
                }
            } else {
                valid = false;
            }
        }
        return valid;
    }
}
