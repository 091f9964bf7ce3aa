/*
 * Locates the primary photo and the embedded MP4 inside a motion photo file by walking its item
 * list backward from the file end. It returns media3 metadata with both ranges plus durationUs, or
 * null when there are fewer than two items or either range is not found.
 */
package app.core;

import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

public final class MotionPhotoParser {
    public long durationUs;
    /**
     * Must hold a List of MotionPhotoEntry in file order, primary image first.
     */
    public Object entries;

    public final MotionPhotoMetadata getMetadata(long end) {
        if (((List) this.entries).size() < 2) {
            return null;
        }
        int index = ((List) this.entries).size() - 1;
        long photoStart = -1;
        long photoEnd = -1;
        long videoStart = -1;
        long videoLength = -1;
        boolean foundVideo = false;
        // walk the items from the last one back to the primary photo
        for (; index >= 0; index--) {
            MotionPhotoEntry motionPhotoEntry = (MotionPhotoEntry) ((List) this.entries).get(index);
            // The video flag stays set across zero-length items until an item with a nonzero span
            // takes the range.
            foundVideo = "video/mp4".equals(motionPhotoEntry.mimeType) | foundVideo;
            long start;
            if (index == 0) {
                end -= motionPhotoEntry.lengthUs;
                start = 0L;
            } else {
                // Example: end 1000 with items [photo, lengthUs 0] and [video, startUs 300] gives
                // the video 700..1000 (length 300), then the photo 0..700.
                start = end - motionPhotoEntry.startUs;
            }
            long itemEnd = end;
            end = start;
            if (foundVideo && end != itemEnd) {
                videoLength = itemEnd - end;
                videoStart = end;
                foundVideo = false;
            }
            if (index == 0) {
                photoStart = end;
                photoEnd = itemEnd;
            }
        }
        if (videoStart != -1 && videoLength != -1 && photoStart != -1 && photoEnd != -1) {
            return new MotionPhotoMetadata(photoStart, photoEnd, this.durationUs, videoStart, videoLength);
        }
        return null;
    }
}
