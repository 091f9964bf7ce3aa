/*
 * One Parcelable.Creator class serving many types, chosen by the int passed to its constructor.
 * The type picks both which object createFromParcel builds and which array newArray allocates, and
 * both switches use the same numbering, 0 through 28 plus a default for every other value. Cases 0
 * to 2 delegate to the library classes' own creators. The other cases read fields in a fixed order
 * that must match how each type writes itself, and some read nothing at all. Many cases raise a
 * Kotlin-style null-parameter error on a null parcel, while others dereference it directly.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;
import androidx.versionedparcelable.ParcelImpl;

import com.tordevio.larkplayer.config.CampaignParamChangedEvent;
import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.data.CustomPlaylistInfo;
import com.tordevio.larkplayer.eventbus.AudioFolderRefreshEvent;
import com.tordevio.larkplayer.eventbus.AudioStopEvent;
import com.tordevio.larkplayer.eventbus.CheckGPReviewEvent;
import com.tordevio.larkplayer.eventbus.ChildTabEvent;
import com.tordevio.larkplayer.eventbus.ClearHistoryEvent;
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent;
import com.tordevio.larkplayer.eventbus.DeletePlaylistEvent;
import com.tordevio.larkplayer.eventbus.DownloadSongsReadStatusEvent;
import com.tordevio.larkplayer.eventbus.EmptyEvent;
import com.tordevio.larkplayer.eventbus.LikeStatusUpdateEvent;
import com.tordevio.larkplayer.eventbus.MainTabChangeEvent;
import com.tordevio.larkplayer.eventbus.MainTabEvent;
import com.tordevio.larkplayer.eventbus.MainTabSelectChangeEvent;
import com.tordevio.larkplayer.eventbus.MediaFavorUpdateEvent;
import com.tordevio.larkplayer.eventbus.MediaRemoveTipsEvent;
import com.tordevio.larkplayer.eventbus.MediaUpdateEvent;
import com.tordevio.larkplayer.eventbus.MobilePlayEvent;
import com.tordevio.larkplayer.eventbus.MusicPlayEvent;
import com.tordevio.larkplayer.eventbus.PlayFailResetExoPlayerEvent;
import com.tordevio.larkplayer.eventbus.PlayFileNotExistClickEvent;
import com.tordevio.larkplayer.eventbus.PlayFileNotExistEvent;
import com.tordevio.larkplayer.eventbus.PlayPermissionErrorEvent;
import com.tordevio.larkplayer.eventbus.PowerSavingModeEvent;
import com.tordevio.larkplayer.eventbus.RecommendedSongsEvent;
import com.tordevio.larkplayer.eventbus.TabContentInfo;
import com.tordevio.larkplayer.media.MediaWrapper;


public final class EventParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance serves exactly one type, and each Parcelable class
     * needs an EventParcelCreator built with its own number.
     */
    public final int type;

    public EventParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared by cases 9 and 17, where it stays null unless the presence flag says a
        // TabContentInfo follows.
        TabContentInfo tabContentInfo = null;
        // Becomes the power-saving mode in case 28 when the parcel holds -1.
        int i = 0;
        switch (this.type) {
            case 0:
                // The library classes read themselves through their own creators.
                return TimeSignalCommand.CREATOR.createFromParcel(parcel);
            case 1:
                return VorbisComment.CREATOR.createFromParcel(parcel);
            case 2:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 3:
                // Cases 3, 8 and 13 each read and discard one int, so the read position moves past
                // what the writer put there even though the event takes no data.
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                } else {
                    parcel.readInt();
                    return new CampaignParamChangedEvent();
                }
            case 4:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // Five strings read in order and passed by position to the Artists constructor, so
                // the writer must write them in the same order.
                return new Artists(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            case 5:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // Two strings, read in the order of the CustomPlaylistInfo constructor's
                // parameters.
                return new CustomPlaylistInfo(parcel.readString(), parcel.readString());
            case 6:
                // Cases 6, 12, 14 and 24 and the default branch read nothing from the parcel; the
                // first three of those that take an argument are built with 0.
                return new AudioFolderRefreshEvent(0);
            case 7:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // Booleans here travel as ints, nonzero meaning true: 1 gives AudioStopEvent(true)
                // and 0 gives false.
                return new AudioStopEvent(parcel.readInt() != 0);
            case 8:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                } else {
                    parcel.readInt();
                    return new CheckGPReviewEvent();
                }
            case 9:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // A string comes first, then an int flag: nonzero means a TabContentInfo follows
                // and is read by its own creator, zero leaves it null. For example, a parcel
                // holding "songs" and then 0 gives ChildTabEvent("songs", null).
                String value = parcel.readString();
                if (parcel.readInt() != 0) {
                    tabContentInfo = TabContentInfo.CREATOR.createFromParcel(parcel);
                }
                return new ChildTabEvent(value, tabContentInfo);
            case 10:
                ClearHistoryEvent clearHistoryEvent = new ClearHistoryEvent();
                // Case 10 reads its flag as a byte, not an int as case 7 does, and then a path
                // string, so the writer must use writeByte for this flag; there is no explicit
                // null check on this path.
                clearHistoryEvent.clearAll = parcel.readByte() != 0;
                clearHistoryEvent.path = parcel.readString();
                return clearHistoryEvent;
            case 11:
                final DeleteMediaItemsEvent deleteMediaItemsEvent = new DeleteMediaItemsEvent();
                // createTypedArrayList reads a length and then that many Uri entries; a negative
                // length yields a null list.
                deleteMediaItemsEvent.mediaItems = parcel.createTypedArrayList(Uri.CREATOR);
                return deleteMediaItemsEvent;
            case 12:
                return new DeletePlaylistEvent(0);
            case 13:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                } else {
                    parcel.readInt();
                    return new DownloadSongsReadStatusEvent();
                }
            case 14:
                return new EmptyEvent();
            case 15:
                final LikeStatusUpdateEvent likeStatusUpdateEvent = new LikeStatusUpdateEvent();
                // The MediaWrapper is read with its class's own class loader so that the nested
                // parcelable's class can be resolved. The order is media, then the liked byte,
                // then a typed MediaWrapper list.
                likeStatusUpdateEvent.media = (MediaWrapper) parcel.readParcelable(MediaWrapper.class.getClassLoader());
                likeStatusUpdateEvent.liked = parcel.readByte() != 0;
                likeStatusUpdateEvent.mediaList = parcel.createTypedArrayList(MediaWrapper.CREATOR);
                return likeStatusUpdateEvent;
            case 16:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                return new MainTabChangeEvent(parcel.readString());
            case 17:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // Two strings, then the same optional TabContentInfo flag pattern as case 9.
                String firstValue = parcel.readString();
                String secondValue = parcel.readString();
                if (parcel.readInt() != 0) {
                    tabContentInfo = TabContentInfo.CREATOR.createFromParcel(parcel);
                }
                return new MainTabEvent(firstValue, secondValue, tabContentInfo);
            case 18:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                return new MainTabSelectChangeEvent(parcel.readString());
            case 19:
                final MediaFavorUpdateEvent mediaFavorUpdateEvent = new MediaFavorUpdateEvent();
                mediaFavorUpdateEvent.media = (MediaWrapper) parcel.readParcelable(MediaWrapper.class.getClassLoader());
                return mediaFavorUpdateEvent;
            case 20:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // Java evaluates arguments left to right, so the reads happen in order: an int
                // used as a boolean, then two plain ints.
                return new MediaRemoveTipsEvent(
                        parcel.readInt() != 0, parcel.readInt(), parcel.readInt());
            case 21:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                // A string followed by an int, in constructor order.
                return new MediaUpdateEvent(parcel.readString(), parcel.readInt());
            case 22:
                final MobilePlayEvent mobilePlayEvent = new MobilePlayEvent();
                // Single byte flag; nonzero enables the option.
                mobilePlayEvent.mobilePlayEnabled = parcel.readByte() != 0;
                return mobilePlayEvent;
            case 23:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                return new MusicPlayEvent(parcel.readInt() != 0);
            case 24:
                return new PlayFailResetExoPlayerEvent(0);
            case 25:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                return new PlayFileNotExistClickEvent(parcel.readString());
            case 26:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                return new PlayFileNotExistEvent(parcel.readString());
            case 27:
                if (parcel == null) {
                    Intrinsics.throwParameterIsNullNPE("parcel");
                    throw null;
                }
                return new PlayPermissionErrorEvent(parcel.readString());
            case 28:
                PowerSavingModeEvent powerSavingModeEvent = new PowerSavingModeEvent();
                // -1 means no value and leaves mode at 0. Any other value indexes the array
                // returned by HashUtils.getValues(2), so an index outside that array throws
                // ArrayIndexOutOfBoundsException.
                int readInt = parcel.readInt();
                if (readInt != -1) {
                    i = HashUtils.getValues(2)[readInt];
                }
                powerSavingModeEvent.mode = i;
                return powerSavingModeEvent;
            // Any type outside 0 to 28 builds RecommendedSongsEvent(0) without touching the
            // parcel.
            default:
                return new RecommendedSongsEvent(0);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must stay aligned with createFromParcel: each number yields an array of the class that
        // case builds, and the default yields RecommendedSongsEvent arrays.
        switch (this.type) {
            case 0:
                return new TimeSignalCommand[i];
            case 1:
                return new VorbisComment[i];
            case 2:
                return new ParcelImpl[i];
            case 3:
                return new CampaignParamChangedEvent[i];
            case 4:
                return new Artists[i];
            case 5:
                return new CustomPlaylistInfo[i];
            case 6:
                return new AudioFolderRefreshEvent[i];
            case 7:
                return new AudioStopEvent[i];
            case 8:
                return new CheckGPReviewEvent[i];
            case 9:
                return new ChildTabEvent[i];
            case 10:
                return new ClearHistoryEvent[i];
            case 11:
                return new DeleteMediaItemsEvent[i];
            case 12:
                return new DeletePlaylistEvent[i];
            case 13:
                return new DownloadSongsReadStatusEvent[i];
            case 14:
                return new EmptyEvent[i];
            case 15:
                return new LikeStatusUpdateEvent[i];
            case 16:
                return new MainTabChangeEvent[i];
            case 17:
                return new MainTabEvent[i];
            case 18:
                return new MainTabSelectChangeEvent[i];
            case 19:
                return new MediaFavorUpdateEvent[i];
            case 20:
                return new MediaRemoveTipsEvent[i];
            case 21:
                return new MediaUpdateEvent[i];
            case 22:
                return new MobilePlayEvent[i];
            case 23:
                return new MusicPlayEvent[i];
            case 24:
                return new PlayFailResetExoPlayerEvent[i];
            case 25:
                return new PlayFileNotExistClickEvent[i];
            case 26:
                return new PlayFileNotExistEvent[i];
            case 27:
                return new PlayPermissionErrorEvent[i];
            case 28:
                return new PowerSavingModeEvent[i];
            default:
                return new RecommendedSongsEvent[i];
        }
    }
}
