/*
 * Both createFromParcel and newArray switch on the same type code, so each instance of this
 * creator serves exactly one class. The code is set once at construction. The eight handled codes
 * are 2, 3, 6, 7, 10, 11, 14 and 15. Any other code makes both methods throw
 * IllegalArgumentException rather than return null.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tordevio.larkplayer.eventbus.SearchChangeEvent;
import com.tordevio.larkplayer.eventbus.ShowGuideEvent;
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent;
import com.tordevio.larkplayer.eventbus.UpdateMusicProfileEvent;
import com.tordevio.larkplayer.eventbus.ViewVisibleEvent;
import com.tordevio.larkplayer.feature.share.ShareDetailInfo;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkplayer.privacy.cover.PrivacyVideoCover;

import java.util.HashMap;

/**
 * One creator for several parcelable classes, chosen by type code. Each case reads the fields in
 * the order that the class's writeToParcel writes them.
 */
public final class EventParcelCreatorC implements Parcelable.Creator {
    /**
     * Fixed per instance; both methods read it, so the array type from newArray always matches the
     * objects createFromParcel builds.
     */
    public final int type;

    public EventParcelCreatorC(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 2: {
                SearchChangeEvent event = new SearchChangeEvent();
                event.query = parcel.readString();
                event.querySource = parcel.readString();
                event.previousQuery = parcel.readString();
                return event;
            }
            case 3: {
                ShowGuideEvent event = new ShowGuideEvent();
                event.guideType = parcel.readInt();
                // The arguments come back as a nested parcelable, so the writer must have used
                // writeParcelable at this exact position.
                event.guideArgs = parcel.readParcelable(Bundle.class.getClassLoader());
                return event;
            }
            case 6:
                return new UpdateHistoryEvent(parcel.readString());
            case 7:
                // Nothing is read because this event has no fields; the writer must write nothing
                // either, or every later read from the same parcel would shift.
                return new UpdateMusicProfileEvent();
            case 10: {
                ViewVisibleEvent event = new ViewVisibleEvent();
                // Booleans travel as bytes: any nonzero byte reads as true, so 1 gives true and 0
                // gives false.
                event.visible = parcel.readByte() != 0;
                event.fromUser = parcel.readByte() != 0;
                return event;
            }
            case 11: {
                ShareDetailInfo info = new ShareDetailInfo();
                info.title = parcel.readString();
                info.subject = parcel.readString();
                info.text = parcel.readString();
                info.imagePath = parcel.readString();
                info.link = parcel.readString();
                info.packageName = parcel.readString();
                info.mimeType = parcel.readString();
                return info;
            }
            case 14: {
                PlaylistWrapper playlist = new PlaylistWrapper();
                playlist.name = parcel.readString();
                playlist.dateAdded = parcel.readLong();
                playlist.order = parcel.readInt();
                playlist.description = parcel.readString();
                // This reads a length and then each element through MediaWrapper.CREATOR; a
                // written length of -1 yields a null list instead of an empty one.
                playlist.mediaList = parcel.createTypedArrayList(MediaWrapper.CREATOR);
                // The map follows as a count and then key and value pairs; with size 2 the loop
                // reads string, parcelable, string, parcelable. A zero or negative count leaves
                // the map empty.
                int size = parcel.readInt();
                HashMap<String, MediaWrapper> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    String key = parcel.readString();
                    // A repeated key keeps only its later value, because HashMap.put replaces the
                    // earlier one.
                    map.put(key, parcel.readParcelable(MediaWrapper.class.getClassLoader()));
                }
                playlist.mediaMap = map;
                return playlist;
            }
            case 15: {
                PrivacyVideoCover cover = new PrivacyVideoCover();
                cover.path = parcel.readString();
                cover.checked = parcel.readByte() != 0;
                cover.coverUri = parcel.readParcelable(Uri.class.getClassLoader());
                cover.videoId = parcel.readLong();
                return cover;
            }
            // A creator built with any unlisted code, such as 5, fails on its first read.
            default:
                throw new IllegalArgumentException("Unknown parcel type " + this.type);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // These must list the same codes as createFromParcel, so the element type always matches
        // the class that is read.
        switch (this.type) {
            case 2:
                return new SearchChangeEvent[size];
            case 3:
                return new ShowGuideEvent[size];
            case 6:
                return new UpdateHistoryEvent[size];
            case 7:
                return new UpdateMusicProfileEvent[size];
            case 10:
                return new ViewVisibleEvent[size];
            case 11:
                return new ShareDetailInfo[size];
            case 14:
                return new PlaylistWrapper[size];
            case 15:
                return new PrivacyVideoCover[size];
            default:
                throw new IllegalArgumentException("Unknown parcel type " + this.type);
        }
    }
}
