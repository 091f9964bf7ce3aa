package app.core;

import java.util.Locale;

public final class ScanFilter2 extends ScanFilter {
    @Override
    public final boolean accept2(FileItem fileItem) {
        boolean z = true;
        if (fileItem == null) {
            Intrinsics.throwParameterIsNullNPE("file");
            throw null;
        } else if (!super.accept2(fileItem)) {
            z = false;
        } else if (fileItem.isDirectory()) {
            z = fileItem.exists();
        } else if (!CustomFolders.isValidMedia(fileItem)) {
            z = false;
        } else {
            String lowerPath = fileItem.getName();
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            String lowerPath2 = lowerPath.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerPath2, "toLowerCase(...)");
            String str = ".";
            int dotIndex = StringUtils.lastIndexOf(lowerPath2, str, 6);
            if (dotIndex != -1) {
                String extension = lowerPath2.substring(dotIndex);
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                return FormatRegistry.mediaExtensions.contains(extension) && LazyFactory2.isAllowedPath(fileItem.getPath()) && !FormatRegistry.excludedExtensions.contains(extension);
            }
            return false;
        }
        return z;
    }
}
