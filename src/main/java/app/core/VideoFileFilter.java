package app.core;

/** Accepts folders, and video files outside the places that a scan always skips. */
public final class VideoFileFilter extends MediaFileFilter3 {
    @Override
    public boolean acceptItem(FileItem fileItem) {
        if (!super.acceptItem(fileItem)) {
            return false;
        }
        if (fileItem.isDirectory()) {
            return true;
        }
        String extension = FileNames.getExtension(fileItem.getName());
        return FormatRegistry.videoExtensions.contains(extension);
    }
}
