/*
 * Rebuilds Parcelable objects of many unrelated types through one Parcel.Creator whose behaviour
 * is fixed by the integer classId given at construction. createFromParcel and newArray switch on
 * the same id, so each instance serves a single type. Ids 0 to 3 and 12 to 18 hand the parcel to
 * that type's own CREATOR, and 19, 21 and 24 use the type's parcel constructor. Several ids read
 * fields directly in a fixed order, and a few return a fresh object without reading anything. Two
 * static helpers write Play services measurement objects in the SafeParcelWriter tagged format.
 */
package app.core;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.container.Mp4TimestampData;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.tordevio.larkplayer.data.Album;
import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.eventbus.FirebaseUpdateEvent;
import com.tordevio.larkplayer.eventbus.PlayStatusEvent;
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent;
import com.tordevio.larkplayer.eventbus.ReScanEvent;
import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.alvatix.base.eventbus.PlayerResetEvent;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;
import com.alvatix.glide.AudioCover;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Values 0 to 19 and 21 to 25 each select a named type. Every other value, including 20 and
     * negative numbers, falls to the default branch and builds an AudioCover. The same id must
     * drive both methods so that arrays match the objects created.
     */
    public final int classId;

    // classId selects which Parcelable type this creator builds.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch consumes exactly the bytes its writer produced and no more. A mismatch in
        // count or order shifts every later read in the same parcel.
        switch (this.classId) {
            case 0:
                // Reading is delegated wholly to the Media3 type's own creator, so this class
                // carries no knowledge of its layout.
                return Metadata.CREATOR.createFromParcel(parcel);
            case 1:
                return MdtaMetadataEntry.CREATOR.createFromParcel(parcel);
            case 2:
                return Mp4TimestampData.CREATOR.createFromParcel(parcel);
            case 3:
                return IcyHeaders.CREATOR.createFromParcel(parcel);
            case 4:
                // This is the only branch that checks the parcel for null. Its five strings are
                // passed to the Album constructor in the order they are read.
                if (parcel != null) {
                    return new Album(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                }
                // If CoreUtils.checkParamNotNull returns, throw null still raises a
                // NullPointerException, so a null parcel never yields an Album.
                CoreUtils.checkParamNotNull("parcel");
                throw null;
            case 5:
                // The writer must emit three strings, an int and a fourth string in this order.
                // updateType sits between playlistSource and playlistExtra.
                CurrentPlayListUpdateEvent currentPlayListUpdateEvent = new CurrentPlayListUpdateEvent(0);
                currentPlayListUpdateEvent.playlistId = parcel.readString();
                currentPlayListUpdateEvent.playlistName = parcel.readString();
                currentPlayListUpdateEvent.playlistSource = parcel.readString();
                currentPlayListUpdateEvent.updateType = parcel.readInt();
                currentPlayListUpdateEvent.playlistExtra = parcel.readString();
                return currentPlayListUpdateEvent;
            case 6:
                // Nothing is read, so the parcel position does not move. The same holds for ids 8
                // and 23.
                return new FirebaseUpdateEvent(0);
            case 7:
                PlayStatusEvent playStatusEvent = new PlayStatusEvent(0);
                // Booleans travel as one byte each: 0 is false and any other value is true. For
                // example, 2 reads as true.
                playStatusEvent.playing = parcel.readByte() != 0;
                return playStatusEvent;
            case 8:
                return new PlayingUpdateEvent(0);
            case 9:
                ReScanEvent reScanEvent = new ReScanEvent();
                reScanEvent.fullScan = true;
                // The single byte read here decides fullScan.
                reScanEvent.fullScan = parcel.readByte() != 0;
                return reScanEvent;
            case 10:
                MediaListPageResult mediaListPageResult = new MediaListPageResult(0);
                // The list is read first, so the total and page index follow its bytes; each element
                // is rebuilt through MediaWrapper.CREATOR.
                mediaListPageResult.medias = parcel.createTypedArrayList(MediaWrapper.CREATOR);
                // Two ints follow the list: primary first, then secondary.
                mediaListPageResult.primary = parcel.readInt();
                mediaListPageResult.secondary = parcel.readInt();
                return mediaListPageResult;
            case 11:
                // Every field is given a default before reading. Fields the parcel never carries,
                // such as lastPlayed, mediaStoreId, lastAccess, sourceType and retryCount, keep
                // these values.
                final MediaWrapper mediaWrapper = new MediaWrapper();
                mediaWrapper.playbackPosition = 0L;
                mediaWrapper.duration = 0L;
                mediaWrapper.width = 0;
                mediaWrapper.height = 0;
                mediaWrapper.flags = 0;
                mediaWrapper.dateAdded = 0L;
                mediaWrapper.lastModified = 0L;
                mediaWrapper.lastPlayed = 0L;
                mediaWrapper.isFavorite = false;
                mediaWrapper.favoriteDate = 0L;
                mediaWrapper.isNew = false;
                mediaWrapper.album = new Album();
                mediaWrapper.artists_ = new ArrayList<>();
                mediaWrapper.mediaStoreId = -1L;
                mediaWrapper.fileSize = 0L;
                mediaWrapper.lastAccess = 0L;
                mediaWrapper.scanStatus = 0;
                mediaWrapper.fileSnapshot = "";
                mediaWrapper.queueIndex = -1;
                mediaWrapper.cacheState = 0;
                mediaWrapper.sourceType = "unknown";
                // lockStatus, webUrl, playErrorStatus, specialAuthorizeType, searchKey, foldKey
                // and fromThirdParty are also never read below, so they keep these defaults as
                // well.
                mediaWrapper.lockStatus = 0;
                mediaWrapper.webUrl = null;
                mediaWrapper.debugTag = "initialize";
                mediaWrapper.playErrorStatus = 0;
                mediaWrapper.specialAuthorizeType = 0;
                mediaWrapper.searchKey = null;
                mediaWrapper.foldKey = null;
                mediaWrapper.retryCount = 0;
                mediaWrapper.fromThirdParty = false;
                // From here on, the sequence of reads is the wire format: four strings, then the
                // artist list, then category, and so on. Inserting or removing a read breaks
                // compatibility with the matching writer.
                mediaWrapper.displayName = parcel.readString();
                mediaWrapper.title = parcel.readString();
                mediaWrapper.alias = parcel.readString();
                mediaWrapper.artistName = parcel.readString();
                // readList appends into the empty ArrayList created above rather than replacing
                // it, using the Artists class loader to resolve elements.
                parcel.readList(mediaWrapper.artists_, Artists.class.getClassLoader());
                // Replacing "initialize" with "ParcelIn" marks the object as rebuilt from a parcel
                // rather than freshly constructed.
                mediaWrapper.debugTag = "ParcelIn";
                mediaWrapper.category = parcel.readString();
                // The default Album set above is overwritten here. If the writer wrote a null
                // parcelable, album becomes null.
                mediaWrapper.album = (Album) parcel.readParcelable(Album.class.getClassLoader());
                mediaWrapper.coverUrl = parcel.readString();
                mediaWrapper.trackNumber = parcel.readInt();
                mediaWrapper.durationText = parcel.readString();
                mediaWrapper.rawUri = parcel.readString();
                // In this branch the Uri is read as a Parcelable, whereas rawUri and uriString are
                // plain strings read separately.
                mediaWrapper.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                mediaWrapper.fileName = parcel.readString();
                mediaWrapper.playbackPosition = parcel.readLong();
                mediaWrapper.mimeType = parcel.readString();
                mediaWrapper.duration = parcel.readLong();
                mediaWrapper.mediaType = parcel.readInt();
                mediaWrapper.width = parcel.readInt();
                mediaWrapper.height = parcel.readInt();
                mediaWrapper.flags = parcel.readInt();
                mediaWrapper.dateAdded = parcel.readLong();
                mediaWrapper.lastModified = parcel.readLong();
                // isFavorite, isNew and isEdited are each one byte, with nonzero meaning true.
                mediaWrapper.isFavorite = parcel.readByte() != 0;
                mediaWrapper.favoriteDate = parcel.readLong();
                mediaWrapper.isNew = parcel.readByte() != 0;
                mediaWrapper.thumbnailUrl = parcel.readString();
                mediaWrapper.subtitle = parcel.readString();
                mediaWrapper.sourceName = parcel.readString();
                mediaWrapper.coverPath = parcel.readString();
                mediaWrapper.genre = parcel.readString();
                mediaWrapper.lyricsPath = parcel.readString();
                mediaWrapper.isEdited = parcel.readByte() != 0;
                mediaWrapper.albumName = parcel.readString();
                mediaWrapper.uriString = parcel.readString();
                mediaWrapper.fileSize = parcel.readLong();
                mediaWrapper.parentPath = parcel.readString();
                mediaWrapper.playbackFlags = parcel.readInt();
                mediaWrapper.matchedTitle = parcel.readString();
                mediaWrapper.type = parcel.readInt();
                mediaWrapper.lyric = parcel.readString();
                mediaWrapper.scanStatus = parcel.readInt();
                mediaWrapper.fileSnapshot = parcel.readString();
                mediaWrapper.queueIndex = parcel.readInt();
                mediaWrapper.cacheState = parcel.readInt();
                return mediaWrapper;
            case 12:
                // Ids 12 to 18 delegate to Play services and Firebase creators, which read their
                // own tagged layouts.
                return Status.CREATOR.createFromParcel(parcel);
            case 13:
                return ConnectionResult.CREATOR.createFromParcel(parcel);
            case 14:
                return zzas.CREATOR.createFromParcel(parcel);
            case 15:
                return zzau.CREATOR.createFromParcel(parcel);
            case 16:
                return zzlk.CREATOR.createFromParcel(parcel);
            case 17:
                return zzq.CREATOR.createFromParcel(parcel);
            case 18:
                return DynamicLinkData.CREATOR.createFromParcel(parcel);
            case 19:
                // Trace, PerfSession and TrackInfo each read their fields through their own parcel
                // constructors.
                return new Trace(parcel, false);
            case 21:
                return new PerfSession(parcel);
            case 22:
                // Two longs are read in order: wall-clock microseconds first, then highResTime.
                Timer timer = new Timer();
                timer.wallClockMicros = parcel.readLong();
                timer.highResTime = parcel.readLong();
                return timer;
            case 23:
                return new PlayerResetEvent(0);
            case 24:
                return new TrackInfo(parcel);
            case 25:
                // As in the MediaWrapper branch, defaults come first. pauseDuration, fileType,
                // isRetrying, errorMessage, errorCode, videoWidth, videoHeight, isHdr, isSeeking,
                // rotationDegrees, frameRate, endOffset and priority are never read, so they keep
                // these values.
                VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
                videoPlayInfo.videoUrl = null;
                videoPlayInfo.position = 0L;
                videoPlayInfo.resetPlayer = true;
                videoPlayInfo.playWhenReady = true;
                videoPlayInfo.pos = "";
                videoPlayInfo.startPlayTime = 0L;
                videoPlayInfo.retryTime = 0;
                videoPlayInfo.shouldAutoStart = true;
                videoPlayInfo.isMuted = false;
                videoPlayInfo.allowFullScreen = true;
                videoPlayInfo.isPaused = false;
                videoPlayInfo.screenMode = 0;
                videoPlayInfo.hasFirstFrame = false;
                videoPlayInfo.hasLogStart = false;
                videoPlayInfo.hasLogStop = false;
                videoPlayInfo.hasLogError = false;
                videoPlayInfo.seekTimes = 0;
                videoPlayInfo.pauseDuration = 0L;
                videoPlayInfo.stallDuration = 0L;
                videoPlayInfo.decodeDuration = 0L;
                videoPlayInfo.playedTime = 0L;
                videoPlayInfo.fileType = 0;
                videoPlayInfo.isDownloaded = false;
                videoPlayInfo.isRetrying = false;
                videoPlayInfo.errorMessage = "";
                videoPlayInfo.errorCode = 0;
                videoPlayInfo.videoWidth = 0;
                videoPlayInfo.videoHeight = 0;
                videoPlayInfo.isHdr = false;
                videoPlayInfo.isSeeking = false;
                videoPlayInfo.rotationDegrees = 0;
                videoPlayInfo.frameRate = 0;
                videoPlayInfo.startOffset = 0L;
                videoPlayInfo.endOffset = 0L;
                videoPlayInfo.priority = 0;
                // The reads below define the layout: a string, a long, two bytes, two strings, a
                // long, an int, and so on. The writer must follow the same sequence exactly.
                videoPlayInfo.videoUrl = parcel.readString();
                videoPlayInfo.position = parcel.readLong();
                videoPlayInfo.resetPlayer = parcel.readByte() != 0;
                videoPlayInfo.playWhenReady = parcel.readByte() != 0;
                videoPlayInfo.mediaId = parcel.readString();
                videoPlayInfo.pos = parcel.readString();
                videoPlayInfo.startPlayTime = parcel.readLong();
                videoPlayInfo.retryTime = parcel.readInt();
                videoPlayInfo.fileUrl = parcel.readString();
                videoPlayInfo.source = parcel.readString();
                videoPlayInfo.shareUrl = parcel.readString();
                videoPlayInfo.thumbnailUrl = parcel.readString();
                videoPlayInfo.coverUrl = parcel.readString();
                videoPlayInfo.trackName = parcel.readString();
                videoPlayInfo.resolution = parcel.readString();
                videoPlayInfo.format = parcel.readString();
                videoPlayInfo.infoName = parcel.readString();
                videoPlayInfo.channelName = parcel.readString();
                videoPlayInfo.quality = parcel.readString();
                videoPlayInfo.playlistId = parcel.readString();
                videoPlayInfo.mediaType = parcel.readString();
                videoPlayInfo.isLive = parcel.readByte() != 0;
                videoPlayInfo.audioCodec = parcel.readString();
                videoPlayInfo.videoCodec = parcel.readString();
                videoPlayInfo.subtitleLanguage = parcel.readString();
                videoPlayInfo.bitrate = parcel.readInt();
                videoPlayInfo.screenMode = parcel.readInt();
                videoPlayInfo.hasFirstFrame = parcel.readByte() != 0;
                videoPlayInfo.hasLogStart = parcel.readByte() != 0;
                videoPlayInfo.hasLogStop = parcel.readByte() != 0;
                videoPlayInfo.hasLogError = parcel.readByte() != 0;
                videoPlayInfo.seekTimes = parcel.readInt();
                // bufferDuration and the load timestamps have no default above, so they take only
                // the values read here.
                videoPlayInfo.bufferDuration = parcel.readLong();
                videoPlayInfo.bufferingReason = parcel.readString();
                videoPlayInfo.playerInfo = parcel.readString();
                videoPlayInfo.loadStartTime = parcel.readLong();
                videoPlayInfo.loadEndTime = parcel.readLong();
                videoPlayInfo.firstFrameTime = parcel.readLong();
                videoPlayInfo.isFromCache = parcel.readByte() != 0;
                videoPlayInfo.isBuffering = parcel.readByte() != 0;
                videoPlayInfo.stallDuration = parcel.readLong();
                videoPlayInfo.decodeDuration = parcel.readLong();
                videoPlayInfo.startOffset = parcel.readLong();
                videoPlayInfo.playedTime = parcel.readLong();
                videoPlayInfo.extraData = parcel.readString();
                videoPlayInfo.referrerUrl = parcel.readString();
                // contentUri arrives as a string and is parsed, unlike the Parcelable Uri read in
                // the MediaWrapper and AudioCover branches.
                videoPlayInfo.contentUri = Uri.parse(parcel.readString());
                videoPlayInfo.shouldAutoStart = parcel.readByte() != 0;
                videoPlayInfo.isMuted = parcel.readByte() != 0;
                videoPlayInfo.allowFullScreen = parcel.readByte() != 0;
                videoPlayInfo.isDownloaded = parcel.readByte() != 0;
                return videoPlayInfo;
            default:
                // lastModified is never read from the parcel and stays 0. Only path, the hasCover
                // byte and a Parcelable Uri are consumed, in that order.
                AudioCover audioCover = new AudioCover();
                audioCover.lastModified = 0L;
                audioCover.path = parcel.readString();
                audioCover.hasCover = parcel.readByte() != 0;
                audioCover.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                return audioCover;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 0:
                return new Metadata[i];
            case 1:
                return new MdtaMetadataEntry[i];
            case 2:
                return new Mp4TimestampData[i];
            case 3:
                return new IcyHeaders[i];
            case 4:
                return new Album[i];
            case 5:
                return new CurrentPlayListUpdateEvent[i];
            case 6:
                return new FirebaseUpdateEvent[i];
            case 7:
                return new PlayStatusEvent[i];
            case 8:
                return new PlayingUpdateEvent[i];
            case 9:
                return new ReScanEvent[i];
            case 10:
                return new MediaListPageResult[i];
            case 11:
                return new MediaWrapper[i];
            case 12:
                return new Status[i];
            case 13:
                return new ConnectionResult[i];
            case 14:
                return new zzas[i];
            case 15:
                return new zzau[i];
            case 16:
                return new zzlk[i];
            case 17:
                return new zzq[i];
            case 18:
                return new DynamicLinkData[i];
            case 19:
                return new Trace[i];
            case 21:
                return new PerfSession[i];
            case 22:
                return new Timer[i];
            case 23:
                return new PlayerResetEvent[i];
            case 24:
                return new TrackInfo[i];
            case 25:
                return new VideoPlayInfo[i];
            // As in createFromParcel, any id without its own case, including 20, yields an
            // AudioCover array.
            default:
                return new AudioCover[i];
        }
    }

    /**
     * The id is stored once and never changes, so the instance stays bound to one type for its
     * lifetime.
     */
    public ParcelCreator(int i) {
        this.classId = i;
    }

    /**
     * Writes zzau in the tagged layout that its creator reads: fields 2 to 5, the long with an
     * 8-byte header.
     */
    public static void writeEvent(zzau event, Parcel parcel, int i) {
        // beginObjectHeader writes a placeholder header and returns its position.
        // finishObjectHeader later fills in the total length so a reader can skip unknown fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull set to false, a null string is left out entirely rather than written as
        // an empty field.
        SafeParcelWriter.writeString(parcel, 2, event.zza, false);
        // The caller's flags i are passed on to the nested parcelable's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 3, event.zzb, i, false);
        SafeParcelWriter.writeString(parcel, 4, event.zzc, false);
        SafeParcelWriter.writeLong(parcel, 5, event.zzd);
        // This must run after the last field. Otherwise the length recorded at start stays wrong
        // and readers misjudge where the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes zzlk in the tagged layout that its creator reads. The int field gets a 4-byte header
     * and the long fields get 8-byte headers.
     */
    public static void writeUserProperty(zzlk property, Parcel parcel) {
        // Field numbers 1 to 3 and 6 to 8 are written, with 4 and 8 only when present. Number 5 is
        // never emitted.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, property.zza);
        SafeParcelWriter.writeString(parcel, 2, property.zzb, false);
        SafeParcelWriter.writeLong(parcel, 3, property.zzc);
        Long l = property.zzd;
        // A null Long writes nothing, so field 4 is simply absent from the parcel rather than
        // encoded as zero.
        if (l != null) {
            SafeParcelWriter.writeLong(parcel, 4, l.longValue());
        }
        SafeParcelWriter.writeString(parcel, 6, property.zze, false);
        SafeParcelWriter.writeString(parcel, 7, property.zzf, false);
        Double d2 = property.zzg;
        // The Double is handled the same way: field 8 appears only when zzg is non-null.
        if (d2 != null) {
            SafeParcelWriter.writeDouble(parcel, 8, d2.doubleValue());
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
