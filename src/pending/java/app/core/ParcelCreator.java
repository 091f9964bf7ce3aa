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
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzav;
import com.google.android.gms.measurement.internal.zzll;
import com.google.android.gms.measurement.internal.zzp;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.alvatix.base.eventbus.PlayerResetEvent;
import com.alvatix.exoplayer.impl.TrackInfo;
import com.alvatix.exoplayer.impl.VideoPlayInfo;
import com.alvatix.glide.AudioCover;

import java.util.ArrayList;

/**
 * Each instance serves one Parcelable type, chosen by classId; createFromParcel and newArray must
 * use the same id for the same type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int classId;

    // classId selects which Parcelable type this creator builds.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent;
        ConnectionResult connectionResult;
        switch (this.classId) {
            case 0:
                return new Metadata(parcel);
            case 1:
                return new MdtaMetadataEntry(parcel);
            case 2:
                return new Mp4TimestampData(parcel);
            case 3:
                return new IcyHeaders(parcel);
            case 4:
                // A null parcel never produces an Album: checkParamNotNull is called, and if it
                // returns, "throw null" raises a NullPointerException.
                if (parcel != null) {
                    // The five strings go to the constructor in the order they were written.
                    return new Album(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                }
                CoreUtils.checkParamNotNull("parcel");
                throw null;
            case 5:
                CurrentPlayListUpdateEvent currentPlayListUpdateEvent = new CurrentPlayListUpdateEvent(0);
                // The fields are read in write order; updateType is the only int, read between the
                // third and fourth string.
                currentPlayListUpdateEvent.playlistId = parcel.readString();
                currentPlayListUpdateEvent.playlistName = parcel.readString();
                currentPlayListUpdateEvent.playlistSource = parcel.readString();
                currentPlayListUpdateEvent.updateType = parcel.readInt();
                currentPlayListUpdateEvent.playlistExtra = parcel.readString();
                return currentPlayListUpdateEvent;
            case 6:
                return new FirebaseUpdateEvent(0);
            case 7:
                PlayStatusEvent playStatusEvent = new PlayStatusEvent(0);
                // A boolean travels as one byte, and any non-zero value reads as true.
                playStatusEvent.playing = parcel.readByte() != 0;
                return playStatusEvent;
            case 8:
                return new PlayingUpdateEvent(0);
            case 9:
                ReScanEvent reScanEvent = new ReScanEvent();
                reScanEvent.fullScan = true;
                // The value read from the parcel always replaces the earlier true.
                reScanEvent.fullScan = parcel.readByte() != 0;
                return reScanEvent;
            case 10:
                MediaListPageResult mediaListPageResult = new MediaListPageResult(0);
                // The list is read first, so totalCount and offset follow its bytes; each element
                // is rebuilt through MediaWrapper.CREATOR.
                mediaListPageResult.medias = parcel.createTypedArrayList(MediaWrapper.CREATOR);
                mediaListPageResult.totalCount = parcel.readInt();
                mediaListPageResult.offset = parcel.readInt();
                return mediaListPageResult;
            case 11:
                // Every field is given a default before reading. Fields the parcel never carries,
                // such as modifiedTime, localId, downloadTime, origin and itemState, keep these
                // values.
                final MediaWrapper mediaWrapper = new MediaWrapper();
                mediaWrapper.playbackPosition = 0L;
                mediaWrapper.duration = 0L;
                mediaWrapper.width = 0;
                mediaWrapper.height = 0;
                mediaWrapper.flags = 0;
                mediaWrapper.dateAdded = 0L;
                mediaWrapper.lastModified = 0L;
                mediaWrapper.modifiedTime = 0L;
                mediaWrapper.isHidden = false;
                mediaWrapper.dateTaken = 0L;
                mediaWrapper.isScanned = false;
                // These are replaced by the reads below; readList appends into this empty list,
                // and album is overwritten by readParcelable.
                mediaWrapper.album = new Album();
                mediaWrapper.artists = new ArrayList<>();
                mediaWrapper.localId = -1L;
                mediaWrapper.fileSize = 0L;
                mediaWrapper.downloadTime = 0L;
                mediaWrapper.scanStatus = 0;
                mediaWrapper.fileSnapshot = "";
                mediaWrapper.queueIndex = -1;
                mediaWrapper.cacheState = 0;
                mediaWrapper.origin = "unknown";
                mediaWrapper.originType = 0;
                mediaWrapper.originExtra = null;
                mediaWrapper.debugTag = "initialize";
                mediaWrapper.loadState = 0;
                mediaWrapper.retryCount = 0;
                mediaWrapper.extraInfo = null;
                mediaWrapper.reportInfo = null;
                mediaWrapper.itemState = 0;
                mediaWrapper.isSelected = false;
                mediaWrapper.displayName = parcel.readString();
                mediaWrapper.title = parcel.readString();
                mediaWrapper.alias = parcel.readString();
                mediaWrapper.artistName = parcel.readString();
                parcel.readList(mediaWrapper.artists, Artists.class.getClassLoader());
                // Set after the defaults, so every unparcelled instance ends up with debugTag
                // "ParcelIn" rather than "initialize".
                mediaWrapper.debugTag = "ParcelIn";
                mediaWrapper.category = parcel.readString();
                // Album and Uri are read with their own class loaders so the nested Parcelable can
                // be resolved.
                mediaWrapper.album = (Album) parcel.readParcelable(Album.class.getClassLoader());
                mediaWrapper.coverUrl = parcel.readString();
                mediaWrapper.playCount = parcel.readInt();
                mediaWrapper.durationText = parcel.readString();
                mediaWrapper.rawUri = parcel.readString();
                mediaWrapper.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                mediaWrapper.fileName = parcel.readString();
                // The long, int and byte reads below must match the writer's order and widths
                // exactly; reading an int where a long was written misaligns every later field.
                mediaWrapper.playbackPosition = parcel.readLong();
                mediaWrapper.mimeType = parcel.readString();
                mediaWrapper.duration = parcel.readLong();
                mediaWrapper.mediaType = parcel.readInt();
                mediaWrapper.width = parcel.readInt();
                mediaWrapper.height = parcel.readInt();
                mediaWrapper.flags = parcel.readInt();
                mediaWrapper.dateAdded = parcel.readLong();
                mediaWrapper.lastModified = parcel.readLong();
                mediaWrapper.isHidden = parcel.readByte() != 0;
                mediaWrapper.dateTaken = parcel.readLong();
                mediaWrapper.isScanned = parcel.readByte() != 0;
                mediaWrapper.subtitle = parcel.readString();
                mediaWrapper.fileTitle = parcel.readString();
                mediaWrapper.sourceName = parcel.readString();
                mediaWrapper.coverPath = parcel.readString();
                mediaWrapper.genre = parcel.readString();
                mediaWrapper.lyricsPath = parcel.readString();
                mediaWrapper.fromSocialMedia = parcel.readByte() != 0;
                mediaWrapper.thumbnailUrl = parcel.readString();
                mediaWrapper.uriString = parcel.readString();
                mediaWrapper.fileSize = parcel.readLong();
                mediaWrapper.parentPath = parcel.readString();
                mediaWrapper.playbackFlags = parcel.readInt();
                mediaWrapper.customTitle = parcel.readString();
                mediaWrapper.type = parcel.readInt();
                mediaWrapper.lyrics = parcel.readString();
                mediaWrapper.scanStatus = parcel.readInt();
                mediaWrapper.fileSnapshot = parcel.readString();
                mediaWrapper.queueIndex = parcel.readInt();
                mediaWrapper.cacheState = parcel.readInt();
                return mediaWrapper;
            case 12:
                // Tagged layout: the object header gives the end position, and the loop reads
                // field headers until it reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                int i1 = 0;
                String str2 = null;
                pendingIntent = null;
                connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of a header are the field id. For example, header 0x00040003
                    // gives id 3.
                    int i2 = (char) header;
                    if (i2 == 1) {
                        i1 = ParcelReader.readInt(parcel, header);
                    } else if (i2 == 2) {
                        str2 = ParcelReader.createString(parcel, header);
                    } else if (i2 == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (i2 != 4) {
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still reads. Fields that are absent keep the defaults set above.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                // Called with the declared end once the loop has consumed fields up to it.
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor order is code, message, PendingIntent, ConnectionResult, matching
                // field ids 1 to 4.
                return new Status(i1, str2, pendingIntent, connectionResult);
            case 13:
                int end2 = ParcelReader.validateObjectHeader(parcel);
                String str3 = null;
                pendingIntent = null;
                int i3 = 0;
                int i8 = 0;
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    int i4 = (char) header2;
                    if (i4 == 1) {
                        i3 = ParcelReader.readInt(parcel, header2);
                    } else if (i4 == 2) {
                        i8 = ParcelReader.readInt(parcel, header2);
                    } else if (i4 == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header2, PendingIntent.CREATOR);
                    } else if (i4 != 4) {
                        ParcelReader.skipUnknownField(parcel, header2);
                    } else {
                        // Field 4 is the string, but it is passed last to the constructor, after
                        // the PendingIntent from field 3.
                        str3 = ParcelReader.createString(parcel, header2);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end2);
                return new ConnectionResult(i3, i8, pendingIntent, str3);
            case 14:
                int end3 = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end3) {
                    int header3 = parcel.readInt();
                    // Only field 2 is read; any other id is skipped, and the bundle stays null if
                    // field 2 is absent.
                    if (((char) header3) != 2) {
                        ParcelReader.skipUnknownField(parcel, header3);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, header3);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end3);
                return new zzat(bundle);
            case 15:
                // Field ids 2 to 5 match what writeEvent emits: string, zzat, string, then an
                // 8-byte long.
                int end4 = ParcelReader.validateObjectHeader(parcel);
                String str4 = null;
                zzat params = null;
                String str5 = null;
                // Stays 0 if field 5 is missing.
                long j2 = 0;
                while (parcel.dataPosition() < end4) {
                    int header4 = parcel.readInt();
                    char c = (char) header4;
                    if (c == 2) {
                        str4 = ParcelReader.createString(parcel, header4);
                    } else if (c == 3) {
                        params = (zzat) ParcelReader.createParcelable(parcel, header4, zzat.CREATOR);
                    } else if (c == 4) {
                        str5 = ParcelReader.createString(parcel, header4);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(parcel, header4);
                    } else {
                        j2 = ParcelReader.readLong(parcel, header4);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end4);
                return new zzav(str4, params, str5, j2);
            case 16:
                int end5 = ParcelReader.validateObjectHeader(parcel);
                String str6 = null;
                Float f = null;
                Double d = null;
                long j3 = 0;
                Long l = null;
                String str7 = null;
                String str8 = null;
                int i5 = 0;
                while (parcel.dataPosition() < end5) {
                    int header5 = parcel.readInt();
                    switch ((char) header5) {
                        case 1:
                            i5 = ParcelReader.readInt(parcel, header5);
                            break;
                        case 2:
                            str6 = ParcelReader.createString(parcel, header5);
                            break;
                        case 3:
                            j3 = ParcelReader.readLong(parcel, header5);
                            break;
                        case 4:
                            // Field 4 is an optional Long. A size of 0 means null; otherwise the
                            // size must be 8 bytes before the long is read. writeUserProperty
                            // omits the field when the value is null, which also leaves l null.
                            int size = ParcelReader.readSize(parcel, header5);
                            if (size == 0) {
                                l = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, size, 8);
                                l = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            // writeUserProperty never writes field 5, so f stays null for parcels
                            // it produced.
                            f = ParcelReader.readFloatObject(parcel, header5);
                            break;
                        case 6:
                            str7 = ParcelReader.createString(parcel, header5);
                            break;
                        case 7:
                            str8 = ParcelReader.createString(parcel, header5);
                            break;
                        case 8:
                            d = ParcelReader.readDoubleObject(parcel, header5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header5);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end5);
                // Constructor order differs from field-id order: field 5's Float comes after field
                // 4's Long, and field 8's Double comes last.
                return new zzll(i5, str6, j3, l, f, str7, str8, d);
            case 17:
                int end6 = ParcelReader.validateObjectHeader(parcel);
                String str9 = null;
                String str10 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                String str15 = null;
                String str16 = null;
                // Absent fields keep these defaults. Fields 25 and 26 default to "" rather than
                // null, fields 9 and 16 default to true, and field 11 defaults to -2147483648,
                // which is Integer.MIN_VALUE widened to long.
                String str17 = "";
                String str18 = "";
                String str19 = null;
                Boolean bool = null;
                ArrayList<String> arrayList = null;
                long j4 = 0;
                long j5 = 0;
                long j6 = 0;
                long j7 = 0;
                long j8 = 0;
                long j11 = -2147483648L;
                int i6 = 0;
                boolean z = false;
                boolean z3 = true;
                boolean z4 = false;
                boolean z5 = true;
                while (parcel.dataPosition() < end6) {
                    int header6 = parcel.readInt();
                    switch ((char) header6) {
                        case 2:
                            str9 = ParcelReader.createString(parcel, header6);
                            break;
                        case 3:
                            str10 = ParcelReader.createString(parcel, header6);
                            break;
                        case 4:
                            str11 = ParcelReader.createString(parcel, header6);
                            break;
                        case 5:
                            str12 = ParcelReader.createString(parcel, header6);
                            break;
                        case 6:
                            j4 = ParcelReader.readLong(parcel, header6);
                            break;
                        case 7:
                            j5 = ParcelReader.readLong(parcel, header6);
                            break;
                        case 8:
                            str13 = ParcelReader.createString(parcel, header6);
                            break;
                        case 9:
                            z3 = ParcelReader.readBoolean(parcel, header6);
                            break;
                        case 10:
                            z4 = ParcelReader.readBoolean(parcel, header6);
                            break;
                        case 11:
                            j11 = ParcelReader.readLong(parcel, header6);
                            break;
                        case 12:
                            str14 = ParcelReader.createString(parcel, header6);
                            break;
                        case 13:
                            j6 = ParcelReader.readLong(parcel, header6);
                            break;
                        case 14:
                            j7 = ParcelReader.readLong(parcel, header6);
                            break;
                        case 15:
                            i6 = ParcelReader.readInt(parcel, header6);
                            break;
                        case 16:
                            z5 = ParcelReader.readBoolean(parcel, header6);
                            break;
                        // Field 17 is skipped like an unknown id, and field 20 has no case at all.
                        case 17:
                        default:
                            ParcelReader.skipUnknownField(parcel, header6);
                            break;
                        case 18:
                            z = ParcelReader.readBoolean(parcel, header6);
                            break;
                        case 19:
                            str15 = ParcelReader.createString(parcel, header6);
                            break;
                        case 21:
                            // Field 21 is an optional Boolean stored as a 4-byte int. A size of 0
                            // means null, and any non-zero int means true.
                            int size2 = ParcelReader.readSize(parcel, header6);
                            if (size2 == 0) {
                                bool = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, size2, 4);
                                bool = parcel.readInt() != 0;
                                break;
                            }
                        case 22:
                            j8 = ParcelReader.readLong(parcel, header6);
                            break;
                        case 23:
                            int size3 = ParcelReader.readSize(parcel, header6);
                            // The start is saved so the position can be moved to start + size
                            // afterwards. This skips any bytes the declared size covers beyond the
                            // string list itself.
                            int dataPosition = parcel.dataPosition();
                            if (size3 != 0) {
                                arrayList = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + size3);
                                break;
                            } else {
                                arrayList = null;
                                break;
                            }
                        case 24:
                            str16 = ParcelReader.createString(parcel, header6);
                            break;
                        case 25:
                            str17 = ParcelReader.createString(parcel, header6);
                            break;
                        case 26:
                            str18 = ParcelReader.createString(parcel, header6);
                            break;
                        case 27:
                            str19 = ParcelReader.createString(parcel, header6);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end6);
                // Arguments follow the constructor's order, not field-id order; for example, the
                // field 18 boolean is passed after the field 16 boolean.
                return new zzp(str9, str10, str11, str12, j4, j5, str13, z3, z4, j11, str14, j6, j7, i6, z5, z, str15, bool, j8, arrayList, str16, str17, str18, str19);
            case 18:
                int end7 = ParcelReader.validateObjectHeader(parcel);
                String str22 = null;
                String str23 = null;
                int i7 = 0;
                long j12 = 0;
                Bundle bundle2 = null;
                Uri uri = null;
                while (parcel.dataPosition() < end7) {
                    int header7 = parcel.readInt();
                    switch ((char) header7) {
                        case 1:
                            str22 = ParcelReader.createString(parcel, header7);
                            break;
                        case 2:
                            str23 = ParcelReader.createString(parcel, header7);
                            break;
                        case 3:
                            i7 = ParcelReader.readInt(parcel, header7);
                            break;
                        case 4:
                            j12 = ParcelReader.readLong(parcel, header7);
                            break;
                        case 5:
                            bundle2 = ParcelReader.createBundle(parcel, header7);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header7, Uri.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header7);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end7);
                DynamicLinkData dynamicLinkData = new DynamicLinkData();
                dynamicLinkData.D = str22;
                dynamicLinkData.E = str23;
                dynamicLinkData.F = i7;
                dynamicLinkData.G = j12;
                dynamicLinkData.H = bundle2;
                dynamicLinkData.I = uri;
                return dynamicLinkData;
            case 19:
                return new Trace(parcel, false);
            case 21:
                return new PerfSession(parcel);
            case 22:
                Timer timer = new Timer(0);
                // Two longs are read in write order: D first, then E.
                timer.D = parcel.readLong();
                timer.E = parcel.readLong();
                return timer;
            case 23:
                return new PlayerResetEvent(0);
            case 24:
                return new TrackInfo(parcel);
            case 25:
                VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
                videoPlayInfo.videoUrl = null;
                videoPlayInfo.position = 0L;
                // As in case 11, defaults are set first. Fields the parcel does not carry, such as
                // isPaused, fileType, videoWidth, videoHeight, isHdr, rotationDegrees and
                // priority, keep them. Fields that are read overwrite their default.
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
                // The reads below must follow the writer's sequence exactly; a single
                // byte/int/long mismatch misreads every later field.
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
                videoPlayInfo.title = parcel.readString();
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
                videoPlayInfo.bufferDuration = parcel.readLong();
                videoPlayInfo.bufferingReason = parcel.readString();
                videoPlayInfo.playerInfo = parcel.readString();
                videoPlayInfo.loadStartTime = parcel.readLong();
                videoPlayInfo.loadEndTime = parcel.readLong();
                videoPlayInfo.firstFrameTime = parcel.readLong();
                videoPlayInfo.isFromCache = parcel.readByte() != 0;
                videoPlayInfo.isBuffering = parcel.readByte() != 0;
                videoPlayInfo.pauseDuration = parcel.readLong();
                videoPlayInfo.stallDuration = parcel.readLong();
                videoPlayInfo.decodeDuration = parcel.readLong();
                videoPlayInfo.playedTime = parcel.readLong();
                videoPlayInfo.extraData = parcel.readString();
                videoPlayInfo.referrerUrl = parcel.readString();
                // The string is passed straight to Uri.parse.
                videoPlayInfo.contentUri = Uri.parse(parcel.readString());
                videoPlayInfo.shouldAutoStart = parcel.readByte() != 0;
                videoPlayInfo.isMuted = parcel.readByte() != 0;
                videoPlayInfo.allowFullScreen = parcel.readByte() != 0;
                videoPlayInfo.isDownloaded = parcel.readByte() != 0;
                return videoPlayInfo;
            // Any classId not listed above, including 20, builds an AudioCover.
            default:
                AudioCover audioCover = new AudioCover();
                // lastModified is not carried in the parcel and always starts at 0.
                audioCover.lastModified = 0L;
                audioCover.path = parcel.readString();
                audioCover.hasCover = parcel.readByte() != 0;
                audioCover.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                return audioCover;
        }
    }

    /**
     * Each id must create an array of the same type that createFromParcel builds for that id;
     * default again maps to AudioCover.
     */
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
                return new zzat[i];
            case 15:
                return new zzav[i];
            case 16:
                return new zzll[i];
            case 17:
                return new zzp[i];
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
            default:
                return new AudioCover[i];
        }
    }

    public ParcelCreator(int i) {
        this.classId = i;
    }

    /**
     * Writes zzav in the tagged layout read by case 15: fields 2 to 5, with the long given an
     * explicit 8-byte header.
     */
    public static void writeEvent(zzav event, Parcel parcel, int i) {
        // beginObjectHeader returns the start position, which finishObjectHeader uses to record
        // the object's total length.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, event.D);
        ParcelWriter.writeParcelable(parcel, 3, event.E, i);
        ParcelWriter.writeString(parcel, 4, event.F);
        // The header declares 8 bytes, matching the single writeLong that follows.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(event.G);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes zzll in the tagged layout read by case 16. The int field gets a 4-byte header and the
     * long fields get 8-byte headers.
     */
    public static void writeUserProperty(zzll property, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int i = property.D;
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(i);
        ParcelWriter.writeString(parcel, 2, property.E);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(property.F);
        Long l = property.G;
        // A null Long writes no field 4 at all, and the reader then leaves the value null.
        if (l != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(l.longValue());
        }
        ParcelWriter.writeString(parcel, 6, property.H);
        ParcelWriter.writeString(parcel, 7, property.I);
        Double d2 = property.J;
        // Same for the Double in field 8. Field 5 is never written, so the reader's Float always
        // stays null.
        if (d2 != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(d2.doubleValue());
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
