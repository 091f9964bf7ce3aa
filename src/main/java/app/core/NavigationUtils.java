/*
 * Gathers static helpers that screens call to open other screens and to do small media and data
 * tasks. Many navigation helpers put keyed arguments in a fragment's Bundle, log an analytics
 * event, wrap the fragment with PlaylistDialogFactory.createContainerIntent and start it; others
 * build an explicit intent for MainActivity, a player activity or a service. Links enter through
 * handleDeepLink, which opens web URLs after resolveUrlWithParams and routes intent URIs to a
 * playlist, search or generic start. Other helpers convert Bundles to and from typed
 * "T.key=value;" strings, parse WAV, zip, SEI and subtitle data, convert colours, and clear
 * drawable caches through reflection cached in static fields.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.LPMotionLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.ParserException;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;
import com.tordevio.larkplayer.gui.dialogs.CommonDialog;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.MiniBarAnimConfig;
import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.feedback.api.FeedbackTicketService;
import com.tordevio.larkplayer.module.feedback.model.TicketUpdateBean;
import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment;
import com.tordevio.larkplayer.module.other.DrawOverPermissionActivity;
import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;
import com.tordevio.larkplayer.module.other.scan.AudioScanFilesFragment;
import com.tordevio.larkplayer.module.other.scan.HiddenFileListFragment;
import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment;
import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.larkplayer.module.video.VideoScanFilesFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import com.tordevio.larkplayer.privacy.fragment.BasePrivacyFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;
import com.tordevio.larkplayer.privacy.fragment.SecurityEmailFragment;
import com.tordevio.larkplayer.privacy.fragment.SecuritySettingsFragment;
import com.tordevio.larkvideo.activity.VerticalPlayerActivity;
import com.tordevio.v4.gui.base.BaseFragment;
import com.tordevio.v4.gui.fragment.AddSongsFragment;
import com.tordevio.v4.gui.fragment.AddVideosFragment;
import com.tordevio.v4.gui.fragment.ScanFragment;
import com.tordevio.v4.gui.fragment.SearchContentFragment;
import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;
import com.tordevio.v4.gui.fragment.playlist.AlbumPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.ArtistPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.LikedPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.LocalPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.OfficialPlaylistFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditLandFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.wandoujia.udid.UDIDUtil;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.zip.ZipException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.core.CollectionFunctions;
import rx.Observable;
import com.tordevio.larkplayer.module.feedback.model.TicketSearchResult;
import app.core.e16;
import androidx.media3.extractor.text.Subtitle;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;

public abstract class NavigationUtils implements FragmentNavigation {
    /**
     * Reflection handles used by clearResourcesDrawableCache and clearThemedResourceCache. Each
     * handle has a Resolved flag that is set after the first lookup whether or not it succeeded. A
     * missing field is therefore looked up once per process and then stays null, and the clearing
     * step becomes a no-op.
     */
    public static Field drawableCacheField;

    public static boolean drawableCacheFieldResolved;

    public static Class themedResourceCacheClass;

    public static boolean themedResourceCacheClassResolved;

    public static Field unthemedEntriesField;

    public static boolean unthemedEntriesFieldResolved;

    public static Field resourcesImplField;

    public static boolean resourcesImplFieldResolved;

    public static boolean useSystemDefaults = true;

    public static final float[][] rgbToLmsMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    public static final float[][] lmsToRgbMatrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    /**
     * Reference white in XYZ with Y scaled to 100. lstarToArgb multiplies its relative x, y and z
     * by these components, which puts the result on the 0–100 scale that ColorUtils.XYZToColor
     * expects.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /**
     * Rows convert linear sRGB to X, Y and Z. The middle row is the relative-luminance weighting
     * 0.2126, 0.7152, 0.0722, so it gives Y on a 0–100 scale for channel values from
     * toLinearLuminance.
     */
    public static final float[][] rgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };

    public static final byte[] versionTag015 = {0x30, 0x31, 0x35, 0x00};

    public static final byte[] versionTag010 = {0x30, 0x31, 0x30, 0x00};

    public static final byte[] versionTag009 = {0x30, 0x30, 0x39, 0x00};

    public static final byte[] versionTag005 = {0x30, 0x30, 0x35, 0x00};

    public static final byte[] versionTag001 = {0x30, 0x30, 0x31, 0x00};

    public static final byte[] versionTag001Alt = {0x30, 0x30, 0x31, 0x00};

    public static final byte[] versionTag002 = {0x30, 0x30, 0x32, 0x00};

    /**
     * Returns one dispatcher per database, kept in Room's backing-field map under
     * "QueryDispatcher". The first call wraps the query executor with ExecutorsKt.from and stores
     * the result. Later calls return that stored instance, so queries from different callers share
     * one dispatcher.
     */
    public static final kotlinx.coroutines.CoroutineDispatcher getQueryDispatcher(androidx.room.RoomDatabase roomDatabase) {
        Map backingFieldMap = roomDatabase.getBackingFieldMap();
        Object obj = backingFieldMap.get("QueryDispatcher");
        if (obj == null) {
            Executor queryExecutor = roomDatabase.getQueryExecutor();
            obj = kotlinx.coroutines.ExecutorsKt.from(queryExecutor);
            backingFieldMap.put("QueryDispatcher", obj);
        }
        return (kotlinx.coroutines.CoroutineDispatcher) obj;
    }

    /**
     * Copies every key/value of the second array into the first. A key present in both ends up
     * with the second array's value, and the second array is not changed.
     */
    public static void putAllSparseArray(SparseArray sparseArray, SparseArray sparseArray2) {
        int size = sparseArray2.size();
        for (int i = 0; i < size; i++) {
            sparseArray.put(sparseArray2.keyAt(i), sparseArray2.valueAt(i));
        }
    }

    /**
     * Builds a DocumentsContract tree URI naming the root of the primary external storage
     * provider; nothing is queried or checked.
     */
    public static Uri getPrimaryStorageTreeUri() {
        Uri buildTreeDocumentUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:");
        return buildTreeDocumentUri;
    }

    /**
     * Reads the fmt chunk of a WAV stream into a WavHeader. It finds the chunk with skipToWavChunk
     * and requires a body of at least 16 bytes. The fixed fields are then decoded as little-endian
     * values in this order: format type, channel count, sample rate, average bytes per second,
     * block size and bits per sample. Any bytes beyond the first 16 are kept as extra data.
     */
    public static WavHeader readWavFormat(ExtractorInput extractorInput) throws ParserException {
        DataChunk dataChunk = new DataChunk(16);
        long chunkSize = skipToWavChunk(1718449184 /* "fmt " */, extractorInput, dataChunk).size;
        Checks.checkStateFlag(chunkSize >= 16);
        extractorInput.peekFully(dataChunk.data, 0, 16);
        dataChunk.setPosition(0);
        int formatType = dataChunk.readLittleEndianUnsignedShort();
        int channelCount = dataChunk.readLittleEndianUnsignedShort();
        int sampleRate = dataChunk.readLittleEndianInt();
        int averageBytesPerSecond = dataChunk.readLittleEndianInt();
        int blockSize = dataChunk.readLittleEndianUnsignedShort();
        int bitsPerSample = dataChunk.readLittleEndianUnsignedShort();
        // Any body length above 16 becomes extra data. For an 18-byte chunk the two trailing bytes
        // are peeked into extraData. For exactly 16 bytes the shared empty array is used and
        // nothing is allocated.
        int requiredExtraDataSize = (int) chunkSize - 16;
        byte[] extraData;
        if (requiredExtraDataSize > 0) {
            extraData = new byte[requiredExtraDataSize];
            extractorInput.peekFully(extraData, 0, requiredExtraDataSize);
        } else {
            extraData = AndroidAudio.EMPTY_BYTES;
        }
        // Advancing the read position to the peek position consumes every byte peeked here. The
        // caller therefore continues just past the bytes examined; without this step the next read
        // would see them again.
        extractorInput.skipFully((int) (extractorInput.getPeekPosition() - extractorInput.getPosition()));
        return new WavHeader(formatType, channelCount, sampleRate, averageBytesPerSecond, blockSize, bitsPerSample, extraData);
    }

    /**
     * Turns a numeric status code into its constant name for logging. Codes 1 and 9, and any value
     * without its own case, fall to the default. The default is formatted by
     * AppUtils4.concatWithInt with the "unknown status code: " prefix.
     */
    public static String statusCodeToString(int i) {
        switch (i) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 1:
            case 9:
            default:
                return AppUtils4.concatWithInt("unknown status code: ", i);
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
        }
    }

    /**
     * Returns the 64-bit size held in a chunk with the id tested here, or -1 when the next chunk
     * has another id. In the -1 case the peek position is reset so the caller can read the same
     * header again. On a match the peek position moves 8 bytes further and the following 8 bytes
     * are peeked as a little-endian long. The whole chunk is then consumed by skipping its
     * declared size plus 8.
     */
    public static long readDataChunkSize(ExtractorInput extractorInput) {
        DataChunk dataChunk = new DataChunk(8);
        WavChunkHeader read = WavChunkHeader.read(extractorInput, dataChunk);
        if (read.id != 1685272116) {
            extractorInput.resetPeekPosition();
            return -1;
        }
        extractorInput.advancePeekPosition(8);
        dataChunk.setPosition(0);
        extractorInput.peekFully(dataChunk.data, 0, 8);
        long dataSize = dataChunk.readLittleEndianLong();
        extractorInput.skipFully(((int) read.size) + 8);
        return dataSize;
    }

    /**
     * Uses the same caching scheme as getQueryDispatcher, but keyed "TransactionDispatcher" and
     * wrapping the transaction executor, so the two dispatchers stay separate objects.
     */
    public static final kotlinx.coroutines.CoroutineDispatcher getTransactionDispatcher(androidx.room.RoomDatabase roomDatabase) {
        Map backingFieldMap = roomDatabase.getBackingFieldMap();
        Object obj = backingFieldMap.get("TransactionDispatcher");
        if (obj == null) {
            Executor transactionExecutor = roomDatabase.getTransactionExecutor();
            obj = kotlinx.coroutines.ExecutorsKt.from(transactionExecutor);
            backingFieldMap.put("TransactionDispatcher", obj);
        }
        return (kotlinx.coroutines.CoroutineDispatcher) obj;
    }

    /**
     * Starts an activity from the application context and does nothing when either argument is
     * null. An Application is never an Activity, so FLAG_ACTIVITY_NEW_TASK is added on every call;
     * the platform requires it to start an activity outside an activity context. Any exception
     * from startActivity is printed and swallowed, so callers get no failure signal.
     */
    public static void startActivitySafely(android.app.Application application, android.content.Intent intent) {
        if (application != null && intent != null) {
            if (!((Object) application instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                application.startActivity(intent);
            } catch (java.lang.Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Tree URI for a fixed app media folder under primary storage. It is built like
     * getPrimaryStorageTreeUri but with a longer document id.
     */
    public static Uri getWhatsAppMediaTreeUri() {
        Uri buildTreeDocumentUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media/com.whatsapp/WhatsApp/Media");
        return buildTreeDocumentUri;
    }

    /**
     * Thin delegate to ActivityStarter.startActivity; the returned flag is whatever that call
     * reports.
     */
    public static boolean startIntentSafely(android.content.Context context, android.content.Intent intent) {
        return ActivityStarter.startActivity(context, intent);
    }

    /**
     * Groups media into AlbumListData entries keyed by the string keySelector returns. The list is
     * sorted first, then each item is appended to its key's list in a LinkedHashMap. Groups come
     * out in the order their keys first appear in that sorted order, and items keep their sorted
     * order inside a group. For sorted items A(k1), B(k2), C(k1) the result is [k1: A, C], [k2:
     * B]. Each group's list is copied into its entry.
     */
    public static ArrayList groupMediaByKey(List mediaList, kotlin.jvm.functions.Function1 keySelector) {
        Iterable sortedMedia = CollectionFunctions.sortedWith(mediaList, new ComparatorWrapper2(7));
        LinkedHashMap groupMap = new LinkedHashMap<>();
        Iterator iterator = sortedMedia.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String keyValue = (String) keySelector.invoke((MediaWrapper) element);
            Object existingList = groupMap.get(keyValue);
            if (existingList == null) {
                existingList = new ArrayList<>();
                groupMap.put(keyValue, existingList);
            }
            ((List) existingList).add(element);
        }
        ArrayList resultList = new ArrayList<>(groupMap.size());
        Iterator entryIterator = groupMap.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            resultList.add(new AlbumListData((String) entry.getKey(), new ArrayList<>((Collection) entry.getValue())));
        }
        return resultList;
    }

    /**
     * The fixed arguments limit the search to tickets and pass "updated_at" with "desc" as the
     * ordering.
     */
    public static Observable<TicketSearchResult> searchFeedbackTickets(FeedbackTicketService service, String query) {
        return service.searchTickets(query, "ticket", "updated_at", "desc");
    }

    /**
     * Opens a link with an empty source and a null caller tag and category. For a playlist link,
     * the null category means it gets the "trendingplaylist_component" source label.
     */
    public static boolean handleUri(Context context, String url) {
        return handleDeepLink(context, "", url, null, null);
    }

    /**
     * Relays a start request to the service class stored in the Serializable extra
     * "extra_service_class". A fresh explicit intent is built for that class and given the
     * original extras, action and data. It is then started through startServiceCompat, which
     * chooses between a foreground start and a plain start. Nothing happens when context or intent
     * is null or the extra is missing. A bad cast is printed rather than thrown.
     */
    public static void startServiceFromIntent(Context context, Intent intent) {
        Class clazz;
        if (context != null && intent != null) {
            if (!intent.hasExtra("extra_service_class")) {
                return;
            }
            try {
                clazz = (Class) intent.getSerializableExtra("extra_service_class");
                Intent intent2 = new Intent();
                intent2.setClass(context, clazz);
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    intent2.putExtras(bundle);
                }
                intent2.setAction(intent.getAction());
                intent2.setData(intent.getData());
                startServiceCompat(context, intent2, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes a link string. A valid web URL is rewritten by resolveUrlWithParams, opened, and
     * reported as true. Anything else is parsed as an intent URI, and the path of its data picks
     * the playlist screen, the search screen or a generic activity start. It returns false when
     * parsing fails or the intent has no data path, and otherwise returns the start result.
     */
    public static boolean handleDeepLink(Context context, final String source, final String host, String callerTag, String category) {
        if (URLUtil.isValidUrl(host)) {
            String resolvedUrl = resolveUrlWithParams(context, host);
            SystemUtils.isDebugLoggerEnabled();
            ActivityStarter.openUrl(context, resolvedUrl);
            return true;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(host, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            // A string that is neither a URL nor an intent URI is reported as a caught exception
            // with the action text attached, then treated as unresolvable.
            SystemUtils.reportCaughtException(new IllegalArgumentException("action: " + host, e));
            intent = null;
        }
        if (intent != null && intent.getData() != null && intent.getData().getPath() != null) {
            String originalPath = intent.getDataString();
            intent.getData().getPath();
            if (TextUtils.equals("/playlistDetail", Uri.parse(originalPath).getPath())) {
                Uri parse = Uri.parse(originalPath);
                originalPath = originalPath.substring(originalPath.indexOf(parse.getHost()) + parse.getHost().length() + 1);
                int apiPathIndex = originalPath.indexOf("?");
                if (apiPathIndex > 0) {
                    originalPath = originalPath.replace(originalPath.substring(0, apiPathIndex), "v1/api/playListDetail");
                }
                // The collection page gets the "collection" source label. Every other category,
                // including null, gets "trendingplaylist_component". The same label is logged with
                // the click event.
                String trendingName = "collection_page".equals(category) ? "collection" : "trendingplaylist_component";
                AudioPlaylistFragment audioPlaylistFragment = new AudioPlaylistFragment();
                // Arguments are read back before each write, so the API path and the source end up
                // in one Bundle. When the fragment has no arguments, a fresh Bundle is used.
                Bundle playlistScreen = audioPlaylistFragment.getArguments() == null ? new Bundle() : audioPlaylistFragment.getArguments();
                playlistScreen.putString("api_path", originalPath);
                audioPlaylistFragment.setArguments(playlistScreen);
                Bundle arguments = audioPlaylistFragment.getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                arguments.putString("key_source", trendingName);
                audioPlaylistFragment.setArguments(arguments);
                Analytics3.logPlaylistWithCallback("click_playlist", trendingName, callerTag, source, null, "normal", null, null);
                return SystemUtils.startActivitySafely(
                        context,
                        PlaylistDialogFactory.createContainerIntent(context, audioPlaylistFragment, null),
                        null
                );
            } else if (TextUtils.equals("/search", Uri.parse(originalPath).getPath())) {
                // Search links carry their text in the "query" parameter. A failure while reading
                // it is reported and leaves the query null.
                String searchQuery = null;
                try {
                    Uri myUri = Uri.parse(originalPath);
                    searchQuery = myUri.getQueryParameter("query");
                } catch (Exception e) {
                    SystemUtils.reportCaughtException(e);
                }
                // A null query becomes an empty string. Only a non-blank query is saved to search
                // history and announced with UpdateHistoryEvent, but the search screen opens
                // either way, with the trimmed text and an empty "query_from".
                String trimmedQuery = searchQuery == null ? "" : searchQuery.trim();
                if (!TextUtils.isEmpty(trimmedQuery)) {
                    AppPrefs.addSearchHistory(trimmedQuery);
                    SystemUtils.postParcelableEvent(new UpdateHistoryEvent(trimmedQuery));
                }
                SearchContentFragment searchFragment = MediaFactory.createSearchContentFragment("Music", "search_pager");
                Bundle args = searchFragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putString("query", trimmedQuery);
                searchFragment.setArguments(args);
                Bundle extras = searchFragment.getArguments();
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putString("query_from", "");
                searchFragment.setArguments(extras);
                return AppHelper3.startMainWithFragment(context, searchFragment);
            } else {
                // Any other path starts the parsed intent itself. Clearing the component and
                // selector, and masking out the four URI grant flags, means a link string cannot
                // aim at a specific component and cannot pass read, write, persistable or prefix
                // URI permissions with the intent.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                return ActivityStarter.startActivity(context, intent);
            }
        }
        return false;
    }

    /**
     * Delivers a command to the playback service. When connected, the service handles it at once.
     * Errors there, or anywhere else in this method, go to PlaybackManager2.reportError and are
     * not thrown.
     */
    public static void sendServiceCommand(Intent intent) {
        try {
            if (PlaybackManager2.isConnected()) {
                try {
                    PlaybackManager2.getService("sendServiceCommand").handleIntent(intent);
                } catch (Exception e) {
                    PlaybackManager2.reportError(e);
                }
            } else {
                // While disconnected, the pending list is cleared before the new intent is queued.
                // At most one command therefore waits, and a newer command replaces an older one.
                CopyOnWriteArrayList list = PlaybackManager2.pendingIntents;
                list.clear();
                list.add(new IntentDispatcher(0, intent));
            }
        } catch (Exception e) {
            PlaybackManager2.reportError(e);
        }
    }

    /**
     * Replaces a placeholder value in the intent's data URI query with this device's UDID, then
     * stores the URI back on the intent. Only parameters whose value equals the placeholder
     * exactly are touched; for "?a=1&uid=<placeholder>" the data becomes "?a=1&uid=<udid>". An
     * intent with no data is left alone.
     */
    public static final void appendDeviceIdToUri(Context appContext, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return;
        Uri.Builder builder = uri.buildUpon();
        boolean isModified = false;
        Iterator iterator = ViewUtils.getQueryParameterMap(uri).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (TextUtils.equals((CharSequence) entry.getValue(), "*|google_form_udid|*")) {
                String key = (String) entry.getKey();
                String deviceId = UDIDUtil.getUDID(appContext);
                Uri current = builder.build();
                String queryParameter = current.getQueryParameter(key);
                // When the parameter already reads as non-empty, the query is rebuilt from
                // scratch. Every other parameter is copied unchanged, and this one gets the UDID
                // or is dropped when the UDID is null or empty, so the placeholder does not
                // survive.
                if (queryParameter != null && queryParameter.length() != 0) {
                    // Rebuild the query so the placeholder parameter is replaced in place
                    Uri.Builder rebuilt = current.buildUpon().clearQuery();
                    Iterator paramIterator = ViewUtils.getQueryParameterMap(current).entrySet().iterator();
                    while (paramIterator.hasNext()) {
                        Map.Entry param = (Map.Entry) paramIterator.next();
                        String paramKey = (String) param.getKey();
                        String paramValue = (String) param.getValue();
                        if (TextUtils.equals(paramKey, key)) {
                            if (deviceId != null && deviceId.length() != 0) {
                                rebuilt.appendQueryParameter(key, deviceId);
                            }
                            continue;
                        }
                        rebuilt.appendQueryParameter(paramKey, paramValue);
                    }
                    // Only the query is swapped in; the builder keeps its scheme, authority, path
                    // and fragment. The already-encoded query is reused so values are not encoded
                    // a second time.
                    builder.clearQuery().encodedQuery(rebuilt.build().getEncodedQuery());
                } else if (deviceId != null && deviceId.length() != 0) {
                    builder.appendQueryParameter(key, deviceId);
                }
                isModified = true;
            }
        }
        if (isModified) {
            uri = builder.build();
        }
        // The data is set back even when nothing changed; in that case it is the same Uri that was
        // read.
        intent.setData(uri);
    }

    /**
     * Starts a service in the way the platform version allows. From Android O, a service class not
     * found among running services is started as a foreground service with
     * "extra_is_foreground_service" set, which isForegroundServiceIntent reads back. A
     * SecurityException there is reported and the method returns. If the service is already
     * running, or on older versions, a plain startService is used, and an IllegalStateException
     * from a background start is reported. Any other exception is reported with the intent's
     * action.
     */
    public static void startServiceCompat(Context context, Intent intent, Class cls) {
        try {
            if (SystemUtils.isAtLeastOreo()) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // At most 40 running services are listed, and their names are compared
                // case-insensitively with the class name. A running service beyond that count is
                // treated as not running and gets the foreground start.
                List<ActivityManager.RunningServiceInfo> serviceInstances = activityManager.getRunningServices(40);
                boolean serviceExists = false;
                if (serviceInstances.size() > 0) {
                    String serviceName = cls.getName().toLowerCase();
                    int i = 0;
                    while (i < serviceInstances.size()) {
                        if (serviceInstances.get(i).service.getClassName().toLowerCase().equals(serviceName)) {
                            serviceExists = true;
                            break;
                        }
                        i++;
                    }
                }
                if (!serviceExists) {
                    if (SystemUtils.isAtLeastOreo()) {
                        try {
                            intent.putExtra("extra_is_foreground_service", true);
                            PictureInPictureHelper.startForegroundService(context, intent);
                            Checks.logCrashlyticsMessage("PLAYER_SERVICE ---> startForegroundService");
                            return;
                        } catch (SecurityException error) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("can't start service, the intent's action is ");
                            sb.append(intent.getAction());
                            SystemUtils.reportCatchError(sb.toString(), error);
                            return;
                        }
                    }
                    return;
                }
            }
            try {
                context.startService(intent);
            } catch (IllegalStateException error) {
                SystemUtils.reportCatchError("startService in background", error);
            }
        } catch (Exception error) {
            StringBuilder sb = new StringBuilder();
            sb.append("can't start service, the intent's action is ");
            sb.append(intent.getAction());
            SystemUtils.reportCatchError(sb.toString(), error);
        }
    }

    public static void setTbTarget(TargetHolder targetHolder, com.bumptech.glide.request.target.Target target) {
        targetHolder.target = target;
    }

    /**
     * Makes the snackbar's outer layout transparent and paints its first child instead, when that
     * child is a SnackbarContentLayout. The paint is a GradientDrawable of the given colour whose
     * corner radius comes from R.dimen.spacing_zero. If the child is any other view, only the
     * transparency is applied.
     */
    public static final void setSnackbarBackgroundColor(Snackbar holder, int color) {
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) holder.getView();
        snackbarLayout.setBackgroundColor(0);
        View childView = snackbarLayout.getChildAt(0);
        SnackbarContentLayout contentLayout = childView instanceof SnackbarContentLayout ? (SnackbarContentLayout) childView : null;
        if (contentLayout != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            gradientDrawable.setCornerRadius((float) holder.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_zero));
            contentLayout.setBackground(gradientDrawable);
        }
    }

    /**
     * Stores the repository in the static TaskProgressTracker.settingsRepository field, so it is
     * set for the class rather than for the tracker passed in.
     */
    public static void setRlInstanceC(TaskProgressTracker trackerInstance, LarkCoinRepository repository) {
        TaskProgressTracker.settingsRepository = repository;
    }

    public static final void setTouchListener(View view, LPMotionLayout motionLayout, Function0 onAction) {
        view.setOnTouchListener(new MotionTouchListener(view, motionLayout, onAction));
    }

    /**
     * Same as setRlInstanceC, for the static taskRepository field.
     */
    public static void setRlInstanceB(TaskProgressTracker trackerInstance, TaskRepository repository) {
        TaskProgressTracker.taskRepository = repository;
    }

    /**
     * Pads the snackbar view left and right with the first dimension resource, with no top
     * padding. The bottom padding is paddingBottom dp, converted by LazyFactory2.dpToPixels. The
     * second dimension resource pads the message text view on its left and right only.
     */
    public static final void setSnackbarPadding(Snackbar holder, int horizontalPadding, int verticalPadding, float paddingBottom) {
        Context context = holder.getContext();
        int horizontal = context.getResources().getDimensionPixelSize(horizontalPadding);
        int bottom = LazyFactory2.dpToPixels(paddingBottom, context);
        View view = holder.getView();

        view.setPadding(horizontal, 0, horizontal, bottom);
        int vertical = context.getResources().getDimensionPixelSize(verticalPadding);
        TextView snackbarText = view.findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarText.setPadding(vertical, 0, vertical, 0);
    }

    /**
     * Opens the scan-filter file list for one folder. The flag b picks the video fragment and the
     * video analytics label; otherwise the audio ones are used. Both fragments get the same
     * "folder_name" (s) and "folder_path" (s2) arguments. The analytics call passes s as the
     * source, and the return value is whether the container activity started.
     */
    public static boolean openScanFilesFragment(final Context context, final String s, final String s2, final boolean b) {
        Analytics3.logPlaylistWithCallback("click_playlist", b ? "video_scan_filter_setting" : "music_scan_filter_setting", null, s, 0, "normal", null, null);
        Fragment fragment;

        if (b) {
            Bundle bundle = new Bundle();
            fragment = new VideoScanFilesFragment();
            bundle.putString("folder_name", s);
            bundle.putString("folder_path", s2);
            fragment.setArguments(bundle);
        } else {
            Bundle bundle = new Bundle();
            fragment = new AudioScanFilesFragment();
            bundle.putString("folder_name", s);
            bundle.putString("folder_path", s2);
            fragment.setArguments(bundle);
        }
        return SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(
                context, fragment, new FragmentOptions(null, false)), null);
    }

    /**
     * True only for a non-null intent that carries "extra_is_foreground_service" as true;
     * startServiceCompat sets that extra before startForegroundService.
     */
    public static boolean isForegroundServiceIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra("extra_is_foreground_service", false);
    }

    /**
     * Converts a CIE L* lightness to a neutral grey ARGB colour. Values below 1 clamp to black and
     * values above 99 clamp to white. Otherwise relative luminance y comes from the L* inverse:
     * the cube of (L+16)/116 above L=8, and L/903.2963 at or below. For L=50, (50+16)/116 ≈ 0.569,
     * which cubes to ≈ 0.184. Scaling by the white point gives X, Y, Z ≈ 17.5, 18.4, 20.1, a mid
     * grey.
     */
    public static int lstarToArgb(float lstar) {
        if (lstar < 1.0f) {
            return Color.BLACK;
        }
        if (lstar > 99.0f) {
            return Color.WHITE;
        }
        float yNormalized = (lstar + 16.0f) / 116.0f;
        float y = lstar > 8.0f ? yNormalized * yNormalized * yNormalized : lstar / 903.2963f;
        float cubeY = yNormalized * yNormalized * yNormalized;
        // x and z use the cube when it is above 0.008856452 and the linear form otherwise. The
        // cube of (L+16)/116 crosses that value near L = 8, so x and z follow the same branch as y
        // and the three come out equal.
        boolean useLinear = cubeY <= 0.008856452f == false;
        float x = useLinear ? cubeY : (yNormalized * 116.0f - 16.0f) / 903.2963f;
        float z = useLinear ? cubeY : (yNormalized * 116.0f - 16.0f) / 903.2963f;
        float[] whitePoint = whitePointD65;
        return androidx.core.graphics.ColorUtils.XYZToColor(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    /**
     * Resolves each resource id to a string, passing null for any id of 0. There is no cancel
     * listener, and the dialog from showCommonDialog is returned.
     */
    public static CommonDialog showCommonDialogWithResIds(Context context, int titleId, int messageId, int positiveId, int negativeId, DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        return showCommonDialog(
                context,
                titleId == 0 ? null : context.getString(titleId),
                messageId == 0 ? null : context.getString(messageId),
                positiveId == 0 ? null : context.getString(positiveId),
                negativeId == 0 ? null : context.getString(negativeId),
                null,
                onPositive,
                onNegative
        );
    }

    /**
     * Tells whether a MotionLayout is mid-transition. An LPMotionLayout is answered by
     * ChartDataRef.isTransitioning. Any other layout counts as in transition when its progress is
     * neither exactly 0 nor exactly 1, so 0.5 gives true and 1.0 gives false.
     */
    public static final boolean isMotionInTransition(MotionLayout motionLayout) {
        if (motionLayout instanceof LPMotionLayout) {
            return ChartDataRef.isTransitioning(motionLayout);
        }
        float progress = motionLayout.getProgress();
        return !((progress > 0.0f ? 1 : (progress == 0.0f ? 0 : -1)) == 0 || (progress > 1.0f ? 1 : (progress == 1.0f ? 0 : -1)) == 0);
    }

    /**
     * Creates a CommonDialog with the given texts and listeners. It is shown on the context when
     * that is an Activity, and on ActivityHelper.getTopActivity() otherwise. The dismiss listener
     * is set to null. Showing goes through AppVersions.showDialogFragmentSafely under the tag
     * "common_dialog", and the dialog object is returned to the caller.
     */
    public static CommonDialog showCommonDialog(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnCancelListener onCancel, final DialogInterface.OnClickListener onPositive, final DialogInterface.OnClickListener onNegative) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityHelper.getTopActivity();
        CommonDialog dialog = CommonDialog.newCommonDialog(title, message, positiveText, negativeText, false, 0, 0);

        dialog.setPositiveListener(onPositive);
        dialog.setNegativeListener(onNegative);
        dialog.setDismissListener(null);
        dialog.setCancelListener(onCancel);

        AppVersions.showDialogFragmentSafely(activity, dialog, "common_dialog");
        return dialog;
    }

    /**
     * True when the layout is in the start state with progress below 0.1, or in the end state with
     * progress above 0.9. Start with progress 0.05 gives true; start with progress 0.5, or any
     * third state, gives false.
     */
    public static final boolean isMotionAtEdge(MotionLayout motionLayout, int currentStateId, int startStateId, int endStateId) {
        boolean atStart = currentStateId == startStateId
                && motionLayout.getProgress() < 0.1f;
        boolean atEnd = currentStateId == endStateId
                && motionLayout.getProgress() > 0.9f;
        return atStart || atEnd;
    }

    /**
     * Calls showCommonDialog directly and discards the dialog it returns.
     */
    public static void showCommonDialogAsync(Context context, String s, String s2, String s3, String s4, DialogInterface.OnCancelListener dialogInterface$OnCancelListener, DialogInterface.OnClickListener yourOnClickListener, DialogInterface.OnClickListener yourOnClickListener2) {
        showCommonDialog(context, s, s2, s3, s4, dialogInterface$OnCancelListener, yourOnClickListener, yourOnClickListener2);
    }

    public static boolean isValidUrlOrHost(String str) {
        if (str != null && str.length() != 0) {
            return str.matches("^http[^\\s]?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$") || str.matches("[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?");
        }
        return false;
    }

    /**
     * Shows a common dialog with no cancel listener, using the DialogClickListener4 as the
     * negative-button listener.
     */
    public static void showConfirmDialog(Context context, String s, String s2, String s3, String s4, DialogInterface.OnClickListener mOnClickListener, DialogClickListener4 mOnClickListener2) {
        showCommonDialog(context, s, s2, s3, s4, null, mOnClickListener, mOnClickListener2);
    }

    /**
     * Converts one 0–255 sRGB channel to linear light on a 0–100 scale. After dividing by 255,
     * values up to 0.04045 use the linear segment v/12.92, and larger ones use
     * ((v+0.055)/1.055)^2.4. For 255 the result is 100. For 10, 10/255 ≈ 0.0392 falls on the
     * linear segment and gives about 0.30.
     */
    public static float toLinearLuminance(int component) {
        float normalized = component / 255.0f;
        float linear = normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316f);
        return linear * 100.0f;
    }

    /**
     * Moves the input to the next chunk whose id equals expectedId and returns that chunk's
     * header. Every other chunk is logged and skipped as 8 header bytes plus its size, plus one
     * padding byte when the size is odd; a chunk of size 5 skips 14 bytes. After each skip the
     * next header is read.
     */
    public static WavChunkHeader skipToWavChunk(int expectedId, ExtractorInput extractorInput, DataChunk dataChunk) throws ParserException {
        WavChunkHeader header = WavChunkHeader.read(extractorInput, dataChunk);
        while (header.id != expectedId) {
            AppUtils4.warnWithInt("Ignoring unknown WAV chunk: ", header.id);

            // Chunks are padded to an even size
            long skipBytes = 8 + header.size;
            if (header.size % 2 != 0)
                skipBytes++;
            // skipFully takes an int, so a skip above Integer.MAX_VALUE bytes is refused with a
            // ParserException rather than overflowing the cast below.
            if (skipBytes > 2147483647L)
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + header.id);

            extractorInput.skipFully((int) skipBytes);
            header = WavChunkHeader.read(extractorInput, dataChunk);
        }
        return header;
    }

    /**
     * Opens the hidden-media list in a container activity. isHiddenMedia is stored under
     * "KEY_IS_VIDEO", orderParam under "KEY_FILTER_STRATEGY" and the tip text under
     * "KEY_HIDDEN_TIPS". sourceTag becomes the fragment title, and the start result is ignored.
     */
    public static void openHiddenMedias(Context context, boolean isHiddenMedia, CharSequence hiddenTip, int orderParam, String sourceTag) {
        HiddenMediasFragment fragment = new HiddenMediasFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_VIDEO", isHiddenMedia);
        bundle.putCharSequence("KEY_HIDDEN_TIPS", hiddenTip);
        bundle.putInt("KEY_FILTER_STRATEGY", orderParam);
        fragment.setArguments(bundle);
        fragment.setTitle(sourceTag);
        FragmentOptions options = new FragmentOptions(FragmentSource.DEFAULT, false);
        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, options), null);
    }

    /**
     * Resets the peek position to the read position, finds the chunk with the given id, and
     * consumes its 8-byte header. It returns the position where the chunk body starts, paired with
     * the declared body size. A header ending at byte 44 with size 1000 gives (44, 1000).
     */
    public static Pair readWavDataInfo(ExtractorInput extractorInput) throws ParserException {
        extractorInput.resetPeekPosition();
        DataChunk dataChunk = new DataChunk(8);
        WavChunkHeader header = skipToWavChunk(1684108385, extractorInput, dataChunk);
        extractorInput.skipFully(8);
        return Pair.create(extractorInput.getPosition(), header.size);
    }

    /** The scan filter page, by time when byTime is true and by size otherwise. */
    public static void openScanFilter(Context context, boolean byTime) {
        com.tordevio.larkplayer.module.other.scan.ScanFilterFragment fragment = new com.tordevio.larkplayer.module.other.scan.ScanFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_filter_time", byTime);
        fragment.setArguments(bundle);
        FragmentOptions options = new FragmentOptions(FragmentSource.DEFAULT, false);
        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, options), null);
    }

    /**
     * Opens the hidden-file list with sourceTag as its source; no arguments Bundle is set.
     */
    public static void openHiddenFiles(Context context, String sourceTag) {
        FragmentOptions options = new FragmentOptions(FragmentSource.DEFAULT, false);
        BaseFragment fragment = new HiddenFileListFragment();
        fragment.setSource(sourceTag);
        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, options), null);
    }

    /**
     * Starts the player service from the service itself and logs the start with
     * Checks.logCrashlyticsMessage. An IllegalStateException, which the platform throws for a
     * disallowed background start, is reported instead of propagating.
     */
    public static void startPlayerService(PlaybackService serviceInstance, Intent intent) {
        try {
            serviceInstance.startService(intent);
            Checks.logCrashlyticsMessage("PLAYER_SERVICE ---> startService");
        } catch (IllegalStateException error) {
            SystemUtils.reportCatchError("startService in background", error);
        }
    }

    /**
     * Opens the privacy password screen in the given mode. When a SecuritySettingsFragment is
     * passed, the password fragment is started for a result on it with requestCode; otherwise it
     * is started from the context with the same code. The title comes from sourceName, while the
     * source is fixed to "security_settings".
     */
    public static void openPrivacyPassword(Context context, SecuritySettingsFragment securitySettingsFragment, String sourceName, int actionMode, int requestCode) {
        final FragmentOptions fragmentOptions = new FragmentOptions(FragmentSource.DEFAULT, false);
        final PrivacyPasswordFragment fragment = new PrivacyPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_privacy_pw_type_mode", actionMode);
        fragment.setArguments(bundle);
        fragment.setTitle(sourceName);
        fragment.setSource("security_settings");
        if (securitySettingsFragment != null) {
            PlaylistDialogFactory.startFragmentForResult(securitySettingsFragment, fragment, fragmentOptions, requestCode);
        } else {
            PlaylistDialogFactory.startFragmentFromContext(context, fragment, fragmentOptions, requestCode);
        }
    }

    /**
     * True when source begins with every byte of prefix. A null prefix gives false and an empty
     * prefix gives true. A source shorter than the prefix gives false before any comparison.
     * source must not be null.
     */
    public static boolean startsWithBytes(byte[] source, byte[] prefix) {
        if (prefix == null) return false;
        if (source.length < prefix.length) return false;

        for (int index = 0; index < prefix.length; index++) {
            if (source[index] != prefix[index])
                return false;
        }

        return true;
    }

    /**
     * Opens the scan-folder screen with an empty arguments Bundle and sourceTag as its source.
     */
    public static void openScanFolders(Context context, String sourceTag) {
        final FragmentOptions options = new FragmentOptions(FragmentSource.DEFAULT, false);

        ScanFragment scanFragment = new ScanFragment();
        scanFragment.setArguments(new Bundle());
        scanFragment.setSource(sourceTag);

        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, scanFragment, options), null);
    }

    /**
     * Parses the strict form of the typed pair format that bundleToQueryString writes: pairs
     * "T.key=value;", where T is one type letter and key and value are URI-encoded.
     * "S.name=a%20b;i.n=3;" gives name="a b" and n=3. Every pair must end with ';', so "S.a=1"
     * returns null, as does null input. A number that does not parse throws NumberFormatException,
     * and an empty char value throws on charAt(0).
     */
    public static Bundle parseBundleString(String bundleData) {
        if (bundleData == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        int sep;
        for (int start = 0; start >= 0 && start < bundleData.length(); start = sep + 1) {
            // 61 and 59 are the character codes of '=' and ';'. Each pass handles one pair, and
            // start then moves past that pair's ';'.
            int equals = bundleData.indexOf(61, start);
            sep = bundleData.indexOf(59, start);
            // Returns null as soon as no '=' or no ';' remains after start, which discards any
            // pairs already parsed.
            if (equals < 0 || sep < 0) {
                return null;
            }
            // A pair whose '=' lies past its ';', or sits right at start, is skipped. The key
            // begins at start + 2 to drop the two-character type prefix, and a pair with an
            // unknown type letter is left out.
            if (equals <= sep && equals >= start + 1) {
                String value = Uri.decode(bundleData.substring(equals + 1, sep));
                String key = Uri.decode(bundleData.substring(start + 2, equals));
                if (bundleData.startsWith("S.", start)) {
                    bundle.putString(key, value);
                } else if (bundleData.startsWith("B.", start)) {
                    bundle.putBoolean(key, Boolean.parseBoolean(value));
                } else if (bundleData.startsWith("b.", start)) {
                    bundle.putByte(key, Byte.parseByte(value));
                } else if (bundleData.startsWith("c.", start)) {
                    bundle.putChar(key, value.charAt(0));
                } else if (bundleData.startsWith("d.", start)) {
                    bundle.putDouble(key, Double.parseDouble(value));
                } else if (bundleData.startsWith("f.", start)) {
                    bundle.putFloat(key, Float.parseFloat(value));
                } else if (bundleData.startsWith("i.", start)) {
                    bundle.putInt(key, Integer.parseInt(value));
                } else if (bundleData.startsWith("l.", start)) {
                    bundle.putLong(key, Long.parseLong(value));
                } else if (bundleData.startsWith("s.", start)) {
                    bundle.putShort(key, Short.parseShort(value));
                } else if (bundleData.startsWith("D.", start)) {
                    // A nested bundle arrives as one encoded value. Uri.decode above restores its
                    // own ';' and '=' so the recursion can split it; a malformed nested value puts
                    // null under the key.
                    bundle.putBundle(key, parseBundleString(value));
                }
            }
        }
        return bundle;
    }

    /**
     * Opens the security email screen in actionType mode with request code 1023. It is started for
     * a result on currentFragment when one is given, and from the context otherwise.
     */
    public static void openSecurityEmail(Context context, BasePrivacyFragment currentFragment, String title, String source, int actionType) {
        final FragmentOptions fragmentOptions = new FragmentOptions(FragmentSource.DEFAULT, false);

        SecurityEmailFragment emailFragment = new SecurityEmailFragment();
        Bundle args = new Bundle();
        args.putInt("key_email_type_mode", actionType);
        emailFragment.setArguments(args);

        emailFragment.setTitle(title);
        emailFragment.setSource(source);

        if (currentFragment != null) {
            PlaylistDialogFactory.startFragmentForResult(currentFragment, emailFragment, fragmentOptions, 1023);
        } else {
            PlaylistDialogFactory.startFragmentFromContext(context, emailFragment, fragmentOptions, 1023);
        }
    }

    /**
     * Lenient variant of parseBundleString for the same "T.key=value;" format. It stops when no
     * '=' is left, treats the end of the string as the last pair's ';', and skips malformed pairs
     * instead of failing. So "S.a=1" gives a="1", and "junk;S.b=2;" gives only b. Only null input
     * yields null; any other string yields a Bundle, possibly empty.
     */
    public static final Bundle parseBundleFromQuery(String queryString) {
        if (queryString == null) return null;

        Bundle bundle = new Bundle();
        int offset = 0;
        int lengthSafe = queryString.length();
        while (offset >= 0 && offset < lengthSafe) {
            int equalsIdx = StringUtils.indexOfChar(queryString, '=', offset, false, 4);
            if (equalsIdx < 0) break;

            int semicolonIdx = StringUtils.indexOfChar(queryString, ';', offset, false, 4);
            if (semicolonIdx == -1) semicolonIdx = lengthSafe;

            if (equalsIdx > semicolonIdx || equalsIdx < offset + 1) {
                offset = semicolonIdx + 1;
                continue;
            }

            String value = queryString.substring(equalsIdx + 1, semicolonIdx);
            String decodedValue = Uri.decode(value);
            String key = queryString.substring(offset + 2, equalsIdx);
            String decodedKey = Uri.decode(key);

            if (StringUtils.startsWithAt(offset, false, queryString, "S.")) {
                bundle.putString(decodedKey, decodedValue);
            } else {
                if (StringUtils.startsWithAt(offset, false, queryString, "B.")) {
                    bundle.putBoolean(decodedKey, Boolean.parseBoolean(decodedValue));
                } else {
                    if (StringUtils.startsWithAt(offset, false, queryString, "b.")) {
                        bundle.putByte(decodedKey, Byte.parseByte(decodedValue));
                    } else {
                        if (StringUtils.startsWithAt(offset, false, queryString, "c.")) {
                            bundle.putChar(decodedKey, decodedValue.charAt(0));
                        } else {
                            if (StringUtils.startsWithAt(offset, false, queryString, "d.")) {
                                bundle.putDouble(decodedKey, Double.parseDouble(decodedValue));
                            } else {
                                if (StringUtils.startsWithAt(offset, false, queryString, "f.")) {
                                    bundle.putFloat(decodedKey, Float.parseFloat(decodedValue));
                                } else {
                                    if (StringUtils.startsWithAt(offset, false, queryString, "i.")) {
                                        bundle.putInt(decodedKey, Integer.parseInt(decodedValue));
                                    } else {
                                        if (StringUtils.startsWithAt(offset, false, queryString, "l.")) {
                                            bundle.putLong(decodedKey, Long.parseLong(decodedValue));
                                        } else {
                                            if (StringUtils.startsWithAt(offset, false, queryString, "s.")) {
                                                bundle.putShort(decodedKey, Short.parseShort(decodedValue));
                                            } else if (StringUtils.startsWithAt(offset, false, queryString, "D.")) {
                                                // Nested values recurse through this same lenient
                                                // parser after one decoding step.
                                                Bundle nested = parseBundleFromQuery(decodedValue);
                                                bundle.putBundle(decodedKey, nested);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            offset = semicolonIdx + 1;
        }

        return bundle;
    }

    /**
     * Logs "click_add_songs" with the playlist id, title and track count, then opens the add-songs
     * screen; the start result is dropped.
     */
    public static void openAddSongs(Context context, String sourceName, String playlistId, String playlistTitle, int trackCount) {
        Analytics3.logPlaylistWithSource("click_add_songs", sourceName, playlistId, null, playlistTitle, trackCount, "normal", null);
        openAddSongsFragment(context, sourceName, playlistTitle);
    }

    /**
     * Feeds subtitle cues to periodSink as timed segments, starting at the seek time. Without a
     * seek time (the unset sentinel), every segment is emitted from index 0. With one, a partly
     * elapsed segment is emitted first, from the seek time to its end, followed by the later
     * segments. When outputAllCues is set, the earlier segments follow, and last comes the elapsed
     * part of the split segment. Events [0,10,20,30] with cues active before 30 and a seek to 15
     * give [15,20), [20,30), [0,10), [10,15).
     */
    public static void emitSegmentsUntilSeek(Subtitle subtitle, ParseOptions seekRequest, CueConsumer periodSink) {
        int end;
        int eventCount = subtitle.getEventTimeCount();
        if (eventCount == 0) {
            return;
        }
        int indexAtSeek = 0;
        long seekTimeUs = seekRequest.startTimeUs;
        // getNextEventTimeIndex gives the first event strictly after the seek time, or -1 when
        // there is none, which maps to the event count. When the previous event equals the seek
        // time exactly, end steps back to it. So a seek to 20 in [0,10,20,30] starts at index 2,
        // not 3.
        if (seekTimeUs != -9223372036854775807L) {
            end = subtitle.getNextEventTimeIndex(seekTimeUs);
            if (end == -1) {
                end = subtitle.getEventTimeCount();
            } else if (end > 0 && subtitle.getEventTime(end - 1) == seekTimeUs) {
                end--;
            }
        } else {
            end = 0;
        }
        boolean lastSegmentBeforeSeek = false;
        // The cues active at the seek time form a partial segment only when some are active, a
        // later event exists to end it, and the seek falls before that event. Its duration is that
        // event's time minus the seek time.
        if (seekTimeUs != -9223372036854775807L) {
            List lastSegmentCuesBeforeSeek = subtitle.getCues(seekTimeUs);
            long segmentEndTimeIfLastSegmentCompleted = subtitle.getEventTime(end);
            if (!lastSegmentCuesBeforeSeek.isEmpty() && end < subtitle.getEventTimeCount() && seekRequest.startTimeUs < segmentEndTimeIfLastSegmentCompleted) {
                periodSink.accept(new TrackPeriods(lastSegmentCuesBeforeSeek, seekRequest.startTimeUs, segmentEndTimeIfLastSegmentCompleted - seekRequest.startTimeUs));
                lastSegmentBeforeSeek = true;
            }
        }
        for (int segmentIndex = end; segmentIndex < subtitle.getEventTimeCount(); segmentIndex++) {
            emitSegmentAt(subtitle, segmentIndex, periodSink);
        }
        // Stepping end back by one keeps the split segment out of the earlier-segment loop. Its
        // first part is emitted separately afterwards, from that event's time up to the seek time.
        if (seekRequest.outputAllCues) {
            if (lastSegmentBeforeSeek) {
                end--;
            }
            while (indexAtSeek < end) {
                emitSegmentAt(subtitle, indexAtSeek, periodSink);
                indexAtSeek++;
            }
            if (lastSegmentBeforeSeek) {
                periodSink.accept(new TrackPeriods(subtitle.getCues(seekTimeUs), subtitle.getEventTime(end), seekTimeUs - subtitle.getEventTime(end)));
            }
        }
    }

    /**
     * Opens the add-songs screen for the named playlist with the ALTERNATE fragment source, and
     * returns whether the container started.
     */
    public static boolean openAddSongsFragment(Context context, String source, String playlistTitle) {
        final Bundle args = new Bundle();
        AddSongsFragment fragment = new AddSongsFragment();
        args.putString("playlist_name", playlistTitle);
        fragment.setArguments(args);
        fragment.setSource(source);
        final FragmentOptions options = new FragmentOptions(FragmentSource.ALTERNATE, false);

        return SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, options), null);
    }

    /**
     * Transitions to targetId only when isMotionInTransition reports the layout at rest, so a
     * running animation is not cut off by a new target.
     */
    public static final void jumpMotionIfIdle(int targetId, LPMotionLayout motionLayout) {
        if (!isMotionInTransition(motionLayout)) {
            motionLayout.transitionToState(targetId);
        }
    }

    /**
     * Video counterpart of openAddSongs. It logs "click_add_videos", passes type where
     * openAddSongs logs a track count, and returns the start result.
     */
    public static boolean openAddVideos(Context context, String source, String playlistId, String playlistTitle, int type) {
        Analytics3.logPlaylistWithSource("click_add_videos", source, playlistId, null, playlistTitle, type, "normal", null);
        Bundle args = new Bundle();
        AddVideosFragment fragment = new AddVideosFragment();
        args.putString("playlist_name", playlistTitle);
        fragment.setArguments(args);
        fragment.setSource(source);

        return SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, new FragmentOptions(FragmentSource.ALTERNATE, false)), null);
    }

    /**
     * The content-type argument marks the TicketUpdateBean body as JSON.
     */
    public static Observable<Object> updateFeedbackTicket(FeedbackTicketService service, String ticketId, TicketUpdateBean updateBean) {
        return service.updateTicket(ticketId, updateBean, "application/json");
    }

    /**
     * Reads an int presence flag first. Zero means null was written; anything else means the
     * object follows and is built by creator, so the writer must have written a matching flag.
     */
    public static Object readNullableParcelable(Parcel parcel, ParcelCreator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Opens whatever an artist entry points to. An empty action returns before anything is logged.
     * Otherwise a "click_artist" event is built from the media, filled with the source and artist
     * name, and reported. The action then goes to in-app interceptors when Analytics3.isLarkScheme
     * accepts it, or else to handleDeepLink with the artist name as the source.
     */
    public static void openArtistPage(FragmentActivity fragmentActivity, Artists artists, MediaWrapper mediaWrapper, String source) {
        String action = artists.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        String sourceName = mediaWrapper.getSourceName();
        String name = artists.getArtistName();
        AnalyticsEvent analyticsEvent = PlaybackReporter2.buildPlayEvent(mediaWrapper, "click_artist", sourceName);
        new ReportAction3(source, name, 2).invoke(analyticsEvent);
        analyticsEvent.report();

        if (Analytics3.isLarkScheme(action, true)) {
            EventParamsBuilder linkParams = AppUtils6.buildDeepLink(action);
            EventParams eventParams = new EventParams(linkParams);
            Analytics3.dispatchInterceptors(fragmentActivity, eventParams);
            return;
        }
        handleDeepLink(fragmentActivity, artists.getArtistName(), action, (String) null, (String) null);
    }

    /**
     * Relative luminance, on a 0–100 scale, of L* = 50: ((50 + 16) / 116)^3 × 100 ≈ 0.5690^3 × 100
     * ≈ 18.42.
     */
    public static float getDefaultLstarBrightness() {
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    public static String resolveUrlWithParams(Context context, String url) {
        HashMap paramMap = e16.newHashMapWithExpectedSize(4);
        try {
            URL urlObj = new URL(url);
            String hostName = urlObj.getHost();
            String pathSegment = urlObj.getPath();
            String rawFragment = urlObj.getRef();
            String queryString = urlObj.getQuery();

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://");
            urlBuilder.append(hostName);
            urlBuilder.append(pathSegment);
            urlBuilder.append("?");
            if (queryString != null) {
                urlBuilder.append(queryString);
                urlBuilder.append("&");
            }

            StringBuilder paramBuilder = new StringBuilder();
            // The pixel height is divided by the display density and rounded, so the value is in
            // dp; a height of 0 adds nothing.
            if (context instanceof Activity) {
                int navigationBarHeight = AppHelper2.getNavigationBarHeight((Activity) context);
                if (navigationBarHeight != 0) {
                    paramMap.put("lp_and_navigationbar_h", String.valueOf(Math.round(navigationBarHeight / LarkPlayerApplication.instance.getResources().getDisplayMetrics().density)));
                }
            }
            Iterator<String> paramKeys = paramMap.keySet().iterator();
            while (paramKeys.hasNext()) {
                String paramName = paramKeys.next();
                paramBuilder.append(paramName);
                paramBuilder.append("=");
                paramBuilder.append((String) paramMap.get(paramName));
                paramBuilder.append("&");
            }
            urlBuilder.append(paramBuilder);

            if (rawFragment != null && !rawFragment.isEmpty()) {
                urlBuilder.append("#");
                urlBuilder.append(rawFragment);
            }
            url = urlBuilder.toString();
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }

        return url;
    }

    /**
     * Starts the draw-over permission activity from the application object and ignores whether it
     * started.
     */
    public static void startDrawOverPermission(LarkPlayerApplication larkPlayerApplication) {
        ActivityStarter.startActivity(
                larkPlayerApplication,
                new Intent(larkPlayerApplication, DrawOverPermissionActivity.class));
    }

    /**
     * Tints an EditText's background, cursor and three selection handles with the theme's
     * positive_content colour. Below API 29, where the cursor and handle getters are unavailable,
     * it does nothing. The background and cursor get an SRC_IN colour filter, the handles get
     * setTint, and any null drawable is skipped.
     */
    public static final void tintEditText(EditText editText) {
        if (Build.VERSION.SDK_INT >= 29) {
            int themeColor = AppHelper2.resolveThemeColor(editText.getContext().getTheme(), com.bratevia.base.R.attr.positive_content);
            Drawable editBackground = editText.getBackground();
            if (editBackground != null) {
                editBackground.setColorFilter(new PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN));
            }
            Drawable cursorDrawable = editText.getTextCursorDrawable();
            if (cursorDrawable != null) {
                cursorDrawable.setColorFilter(new PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN));
            }
            Drawable handleLeft = editText.getTextSelectHandleLeft();
            if (handleLeft != null) {
                handleLeft.setTint(themeColor);
            }
            Drawable handleCenter = editText.getTextSelectHandle();
            if (handleCenter != null) {
                handleCenter.setTint(themeColor);
            }
            Drawable handleRight = editText.getTextSelectHandleRight();
            if (handleRight != null) {
                handleRight.setTint(themeColor);
            }
        }
    }

    /**
     * Opens an app's store details page. The first attempt is restricted to the
     * com.android.vending package; if that start fails, any app that handles the market URI is
     * tried. Returns false only when both attempts fail.
     */
    public static boolean openMarketListing(Context context, String targetPackage) {
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append("market://details?id=");
        uriBuilder.append(targetPackage);
        String marketUri = uriBuilder.toString();

        if (!openViewIntent(context, "com.android.vending", marketUri)) {
            return openViewIntent(context, null, marketUri);
        }

        return true;
    }

    /**
     * color is a theme attribute, not a colour value; it is resolved against the indicator's theme
     * before being applied.
     */
    public static final void setIndicatorColor(LinearProgressIndicator indicator, int color) {
        indicator.setIndicatorColor(AppHelper2.resolveThemeColor(indicator.getContext().getTheme(),
                color));
    }

    /**
     * Opens the image crop screen for imageUri with a square aspect ratio (1.0), no horizontal
     * padding and no rounding; sourceTag is passed as "arg_from".
     */
    public static void openImageCrop(Activity activity, Uri imageUri, String sourceTag) {
        Fragment cropFragment = new ImageCropFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_cover_uri", imageUri);
        bundle.putFloat("aspect_ratio", 1.0f);
        bundle.putInt("horizontal_padding", 0);
        bundle.putFloat("rounded", 0.0f);
        bundle.putString("arg_from", sourceTag);
        cropFragment.setArguments(bundle);
        final FragmentOptions options = new FragmentOptions(null, false);

        SystemUtils.startActivitySafely(activity, PlaylistDialogFactory.createContainerIntent(activity, cropFragment, options), null);
    }

    /**
     * Loads a cover into the view with a placeholder, centre-cropped first and then rounded with 8
     * dp corners, so the rounding applies to the cropped image. A null media object loads nothing
     * and leaves the view as it is.
     */
    public static final void loadCoverImage(LPImageView imageView, Object media) {
        if (media == null) {
            return;
        }

        ImageRequestOptions optionsForThumbnail = (ImageRequestOptions) new ImageRequestOptions().placeholder(R.drawable.ic_placeholder_cover);
        RequestOptions transformedOptions = optionsForThumbnail.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundCornerShape(UiUtils.dpToPx(8)));
        optionsForThumbnail = (ImageRequestOptions) transformedOptions;

        GlideImageUtils.loadWithOptions(imageView.getContext(), media, optionsForThumbnail, imageView, null);
    }

    /**
     * Opens the album playlist for a list of songs; a null or empty list does nothing. The album
     * name comes from the first song, falling back to the unknown-album string. That name is used
     * as the playlist name and is logged along with the song count.
     */
    public static void openAlbumPlaylist(Context context, ArrayList<MediaWrapper> songs, String source) {
        if (songs == null || songs.isEmpty())
            return;
        String albumName = songs.get(0).getAlbumDisplay();
        if (albumName == null) {
            albumName = context.getString(R.string.unknown_album);
        }

        Bundle bundle = new Bundle();
        Fragment fragment = new AlbumPlaylistFragment();
        bundle.putString("key_source", source);
        bundle.putString("playlist_name", albumName);
        fragment.setArguments(bundle);
        Analytics3.logPlaylistWithCallback("click_playlist", source, null, albumName, songs.size(), "album", null, null);

        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, null), null);
    }

    /**
     * Encodes a Bundle as "T.key=value;" pairs that parseBundleString and parseBundleFromQuery
     * read back. The type code is the character written as T: S, B, b, c, d, f, i, l and s for
     * String, Boolean, Byte, Character, Double, Float, Integer, Long and Short, and D for a nested
     * Bundle. Keys and values are URI-encoded, and pairs follow keySet order, so {n=3, s="a b"}
     * can give "i.n=3;S.s=a%20b;". Null input, or a bundle with no supported value, returns null.
     */
    public static String bundleToQueryString(Bundle bundle, boolean includeNested) {
        if (bundle == null) {
            return null;
        }

        StringBuilder queryBuilder = null;
        Iterator<String> keyIterator = bundle.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Object value = bundle.get(key);

            int typeCode = 0;
            if (value instanceof String) typeCode = 83;
            else if (value instanceof Boolean) typeCode = 66;
            else if (value instanceof Byte) typeCode = 98;
            else if (value instanceof Character) typeCode = 99;
            else if (value instanceof Double) typeCode = 100;
            else if (value instanceof Float) typeCode = 102;
            else if (value instanceof Integer) typeCode = 105;
            else if (value instanceof Long) typeCode = 108;
            else if (value instanceof Short) typeCode = 115;
            else if (value instanceof Bundle) typeCode = 68;

            // Unsupported values are left out. When includeNested is true, only nested Bundle
            // values are written and every plain value is skipped.
            if (typeCode == 0 || (includeNested && typeCode != 68)) {
                continue;
            }
            if (queryBuilder == null) {
                queryBuilder = new StringBuilder();
            }

            queryBuilder.append((char) typeCode).append('.');
            queryBuilder.append(Uri.encode(key)).append('=');
            // A nested bundle is encoded without the includeNested filter and then URI-encoded as
            // a whole. Its own ';' and '=' are escaped, and a single decode on the reading side
            // restores them.
            if (typeCode == 68) {
                queryBuilder.append(Uri.encode(bundleToQueryString((Bundle) value, false)));
            } else {
                queryBuilder.append(Uri.encode(value.toString()));
            }
            queryBuilder.append(';');
        }

        return queryBuilder != null ? queryBuilder.toString() : null;
    }

    /**
     * Opens the artist playlist named after the first song's first artist, as
     * MediaWrapperUtils.getFirstArtist returns it. A null or empty list does nothing, and the song
     * count is logged.
     */
    public static void openArtistPlaylist(Context context, ArrayList<MediaWrapper> songs, String source) {
        if (songs == null || songs.isEmpty())
            return;

        String artistByMediaWrapperName = com.tordevio.larkplayer.media.MediaWrapperUtils.getFirstArtist(context, songs.get(0));
        Bundle bundle = new Bundle();
        Fragment fragment = new ArtistPlaylistFragment();
        bundle.putString("key_source", source);
        bundle.putString("playlist_name", artistByMediaWrapperName);
        fragment.setArguments(bundle);
        Analytics3.logPlaylistWithCallback("click_playlist", source, null, artistByMediaWrapperName, songs.size(), "artist", null, null);

        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, null), null);
    }

    /**
     * Produces the same typed pair string as bundleToQueryString, serializing a nested value
     * before it is URI-encoded. Values of unsupported types are skipped, and when isNestedDepth is
     * true only Bundle values are kept. Returns null for null input or when nothing was written.
     */
    public static final String bundleToTypedQueryString(Bundle bundle, boolean isNestedDepth) {
        if (bundle == null) {
            return null;
        }

        StringBuilder queryBuilder = null;
        Iterator<String> keyIterator = bundle.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Object value = bundle.get(key);

            int typeCode;

            if (value instanceof String) {
                typeCode = 83;
            } else if (value instanceof Boolean) {
                typeCode = 66;
            } else if (value instanceof Byte) {
                typeCode = 98;
            } else if (value instanceof Character) {
                typeCode = 99;
            } else if (value instanceof Double) {
                typeCode = 100;
            } else if (value instanceof Float) {
                typeCode = 102;
            } else if (value instanceof Integer) {
                typeCode = 105;
            } else if (value instanceof Long) {
                typeCode = 108;
            } else if (value instanceof Short) {
                typeCode = 115;
            } else if (value instanceof Bundle) {
                typeCode = 68;
            } else {
                continue;
            }

            if (isNestedDepth && typeCode != 68) {
                continue;
            }
            String serialized = (value instanceof Bundle) ? bundleToTypedQueryString((Bundle) value, false) : value.toString();

            if (queryBuilder == null) {
                queryBuilder = new StringBuilder();
            }

            queryBuilder.append((char) typeCode).append('.');
            queryBuilder.append(Uri.encode(key)).append('=');
            queryBuilder.append(Uri.encode(serialized));
            queryBuilder.append(";");
        }

        return queryBuilder != null ? queryBuilder.toString() : null;
    }

    /**
     * Picks the playlist screen by source and type. A liked source opens the liked playlist
     * whatever the type. A local source opens the local audio playlist for type 1 and a video
     * playlist otherwise. Any other source opens the official playlist for type 1, with no
     * playlist name argument, and a video playlist otherwise. Each branch logs "click_playlist"
     * with the name and item count before starting.
     */
    public static void openPlaylist(int type, int itemCount, Context context, String playlistName, String sourceKey) {
        if (PlaybackSettings.isLikeSource(sourceKey)) {
            Bundle bundle = new Bundle();
            Fragment fragment = new LikedPlaylistFragment();
            bundle.putString("key_source", sourceKey);
            bundle.putString("playlist_name", playlistName);
            fragment.setArguments(bundle);
            Analytics3.logPlaylistWithCallback("click_playlist", sourceKey, null, playlistName, itemCount, "normal", null, null);
            SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, null), null);
            return;
        }

        if (PlaybackSettings.isLocalSource(sourceKey)) {
            Fragment fragment;

            if (type == 1) {
                Bundle bundle = new Bundle();
                fragment = new LocalPlaylistFragment();
                bundle.putString("key_source", sourceKey);
                bundle.putString("playlist_name", playlistName);
                fragment.setArguments(bundle);
            } else {
                fragment = MediaFactory.createVideoPlaylistFragment(playlistName, sourceKey);
            }

            Analytics3.logPlaylistWithCallback("click_playlist", sourceKey, null, playlistName, itemCount, "normal", null, null);
            SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, null), null);
            return;
        }

        Fragment fragment;
        if (type == 1) {
            Bundle bundle = new Bundle();
            fragment = new OfficialPlaylistFragment();
            bundle.putString("key_source", sourceKey);
            fragment.setArguments(bundle);
        } else {
            fragment = MediaFactory.createVideoPlaylistFragment(playlistName, sourceKey);
        }

        Analytics3.logPlaylistWithCallback("click_playlist", sourceKey, null, playlistName, itemCount, "normal", null, null);
        SystemUtils.startActivitySafely(context, PlaylistDialogFactory.createContainerIntent(context, fragment, null), null);
    }

    /**
     * Produces lower-case hex, two digits per byte. %02x formats a negative byte as its unsigned
     * value, so {10, -1} gives "0aff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            hexBuilder.append(String.format("%02x", bytes[i]));
        }
        return hexBuilder.toString();
    }

    /**
     * Opens the media info editor for the media's playable URI, after reporting
     * "click_edit_media_info" with the source and title.
     */
    public static void openMediaInfoEdit(FragmentActivity activity, MediaWrapper mediaWrapper, String source, String title) {
        Fragment fragment = new MediaInfoEditFragment();
        Bundle bundle = new Bundle();

        bundle.putString("arg_media_info", mediaWrapper.getPlayableUriString());
        bundle.putString("position_source", source);
        fragment.setArguments(bundle);
        PlaybackReporter2.reportWithExtra(mediaWrapper, "click_edit_media_info", source, title);

        SystemUtils.startActivitySafely(activity, PlaylistDialogFactory.createContainerIntent(activity, fragment, new FragmentOptions(FragmentSource.DEFAULT, false)), null);
    }

    /**
     * Builds a fast-scroll index that maps list positions to section labels. For each item,
     * keySelector yields a string whose upper-cased first character is the label, replaced by
     * TransliterationUtil's result when that is non-null. Only the first item of each letter gets
     * an entry, and all non-letters share one "#" entry at their first occurrence. ["apple",
     * "avocado", "banana", "1up", "cherry"] gives {0:"A", 2:"B", 3:"#", 4:"C"}.
     */
    public static SparseArray buildLetterIndex(List list, kotlin.jvm.functions.Function2 keySelector) {
        SparseArray sparseArray = new SparseArray();
        ArrayList addedLetters = new ArrayList();

        char prevChar = '%';

        boolean hasHash = false;
        int position = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int currentIndex = position++;
            // position++ wraps to a negative int after Integer.MAX_VALUE items, and that case
            // throws through AppHelper2.throwIndexOverflow.
            if (currentIndex < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            Object letterObj = keySelector.invoke(currentIndex, item);
            String fieldValue = (String) letterObj;
            // A null or blank string keeps '#', which places the item in the non-letter section.
            char firstChar = '#';

            String trimmedField = fieldValue;
            if (trimmedField != null && !StringUtils.isBlank(trimmedField)) {
                Locale uppercaseLocale = Locale.ENGLISH;
                String uppercased = trimmedField.toUpperCase(uppercaseLocale);
                firstChar = uppercased.charAt(0);
            }

            char currentChar = firstChar;

            String transliterated = TransliterationUtil.transliterate(currentChar);

            String cleanedChar = transliterated;
            String normalized;
            if (cleanedChar != null) {
                Locale uppercaseLocale = Locale.ENGLISH;
                normalized = cleanedChar.toUpperCase(uppercaseLocale);
                currentChar = normalized.charAt(0);
            }

            // A letter is recorded only if it differs from the last recorded label and has not
            // been seen before. A letter that comes back out of order, like "b" after "c",
            // therefore adds nothing. The '#' entry is added at most once, guarded by both hasHash
            // and the list.
            if (Character.isLetter(currentChar)) {
                String letterString = String.valueOf(currentChar);
                if (currentChar != prevChar && !addedLetters.contains(letterString)) {
                    sparseArray.put(currentIndex, letterString);
                    addedLetters.add(letterString);
                    prevChar = currentChar;
                }
            } else if (!hasHash && !addedLetters.contains("#")) {
                sparseArray.put(currentIndex, "#");
                addedLetters.add("#");
                hasHash = true;
                prevChar = currentChar;
            }
        }
        return sparseArray;
    }

    /**
     * Builds an ACTION_VIEW intent for url, restricted to targetPackage when one is given, and
     * returns whether ActivityStarter could start it.
     */
    public static boolean openViewIntent(Context context, String targetPackage, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
        }

        return ActivityStarter.startActivity(context, intent);
    }

    /**
     * Checks that the first chunk header has one of the two accepted container ids. It then peeks
     * four more bytes as a big-endian int, which must equal the expected form type. Any other form
     * type is logged and rejected.
     */
    public static boolean isWavFile(ExtractorInput extractorInput) {
        DataChunk dataChunk = new DataChunk(8);
        WavChunkHeader header = WavChunkHeader.read(extractorInput, dataChunk);
        if (header.id != 1380533830 && header.id != 1380333108) {
            return false;
        }
        extractorInput.peekFully(dataChunk.data, 0, 4);
        dataChunk.setPosition(0);
        int formatId = dataChunk.readInt();
        if (formatId != 1463899717) {
            Logger2.warn("Unsupported form type: " + formatId);
            return false;
        }
        return true;
    }

    /**
     * Opens MainActivity with no source, data or item, and with both the redirect and play-audio
     * flags false.
     */
    public static void startMainActivity(Context context) {
        Boolean falseFlag = Boolean.FALSE;
        startMainWithIntent(context, new Intent(context, MainActivity.class), null, null, null, falseFlag, falseFlag);
    }

    /**
     * Lets the current top activity take the intent in place when the mini-bar animation is
     * enabled. If the top activity is RedirectActivity, the activity beneath it is reset instead
     * and false is returned, so the caller starts MainActivity normally. Otherwise true means the
     * top activity is an IntentHandler2 and accepted the intent.
     */
    public static boolean tryStartInMiniBar(Intent intent) {
        if (!MiniBarAnimConfig.Companion.getEnableMinibarAnim()) {
            return false;
        }
        Activity topActivity = ActivityHelper.getTopActivity();
        if (topActivity instanceof RedirectActivity) {
            Activity previousActivity = ActivityHelper.activityStack.getActivityAt(1);
            if (previousActivity instanceof IntentHandler2) {
                ((IntentHandler2) previousActivity).reset();
            }
            return false;
        }
        return topActivity instanceof IntentHandler2 && ((IntentHandler2) topActivity).handleIntent2(intent);
    }

    /**
     * Same as startMainWithIntent with play_audio false; the result is discarded.
     */
    public static void startMainWithExtras(Context context, Intent intent, String str, Uri uri, String str2, Boolean bool) {
        startMainWithIntent(context, intent, str, uri, str2, bool, Boolean.FALSE);
    }

    /**
     * Walks the SEI messages in dataChunk and passes caption user data to every track output at
     * timeUs. Payload type and size are each a run of 255-valued bytes plus a final byte, summed:
     * FF FF 05 gives 515. A size of -1 (the data ran out) or one larger than what remains skips
     * the rest of the unit. The loop stops once at most one byte remains.
     */
    public static void parseSeiNalUnits(long timeUs, DataChunk dataChunk, TrackOutput[] trackOutputArr) {
        while (dataChunk.bytesLeft() > 1) {
            int payloadType = 0;
            int b;
            do {
                if (dataChunk.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                b = dataChunk.readUnsignedByte();
                payloadType += b;
            } while (b == 255);

            int payloadSize = 0;
            do {
                if (dataChunk.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                b = dataChunk.readUnsignedByte();
                payloadSize += b;
            } while (b == 255);

            int limit = dataChunk.position + payloadSize;
            if (payloadSize == -1 || payloadSize > dataChunk.bytesLeft()) {
                Logger2.trace("Skipping remainder of malformed SEI NAL unit.");
                limit = dataChunk.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = dataChunk.readUnsignedByte();
                int providerCode = dataChunk.readByteAsInt();
                int userIdentifier = providerCode == 49 ? dataChunk.readInt() : 0;
                int userDataType = dataChunk.readUnsignedByte();
                if (providerCode == 47) {
                    dataChunk.skipBytes(1);
                }
                boolean isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3;
                if (providerCode == 49) {
                    isCaption &= userIdentifier == 1195456820;
                }
                if (isCaption) {
                    parseSeiUserData(timeUs, dataChunk, trackOutputArr);
                }
            }
            // Jumping to limit, rather than to wherever parsing stopped, keeps the next message
            // aligned however much of this payload was read.
            dataChunk.setPosition(limit);
        }
    }

    /**
     * Opens MainActivity with the given source, data URI, item and flags. On first launch it first
     * stores key_guide_local_media_play_dialog as true in the guide preferences. The URI is put
     * under both "key_intent_data" and "URI"; hide_ads is false, play_as_audio is true and
     * player_tag is null. The intent is first offered to the top activity through
     * tryStartInMiniBar, and the activity is started only if that declines.
     */
    public static boolean startMainWithIntent(Context context, Intent intent, String str, Uri uri, String str2, Boolean bool, Boolean bool2) {
        if (e16.isFirstLaunch) {
            PrefsEditor prefs = AppUtils2.getPrefs(LarkPlayerApplication.instance, "guide_preference");
            prefs.putBoolean("key_guide_local_media_play_dialog", true);
            prefs.apply();
        }
        intent.addFlags(335544320);
        intent.setClass(context, MainActivity.class);
        intent.putExtra("hide_ads", false);
        intent.putExtra("player_tag", (String) null);
        intent.putExtra("key_source", str);
        intent.putExtra("key_intent_data", uri);
        intent.putExtra("URI", uri);
        intent.putExtra("item_uri_to_play", str2);
        intent.putExtra("from_redirect", bool);
        intent.putExtra("play_audio", bool2);
        intent.putExtra("play_as_audio", true);
        return tryStartInMiniBar(intent) || ActivityStarter.startActivity(context, intent);
    }

    /**
     * Copies one block of caption triplets to each output. The first byte must have bit 64 set, or
     * nothing is written. Its low five bits count three-byte units, read after one more skipped
     * byte, so 0x45 gives 5 × 3 = 15 bytes. The position is reset for each output so every track
     * gets the same bytes, and timeUs must not be the unset sentinel.
     */
    public static void parseSeiUserData(long timeUs, DataChunk dataChunk, TrackOutput[] trackOutputArr) {
        int b = dataChunk.readUnsignedByte();
        if ((b & 64) == 0) {
            return;
        }
        dataChunk.skipBytes(1);
        int sampleLength = (b & 31) * 3;
        int position = dataChunk.position;
        for (TrackOutput trackOutput : trackOutputArr) {
            dataChunk.setPosition(position);
            trackOutput.sampleData(sampleLength, dataChunk);
            Checks.checkStateFlag(timeUs != -9223372036854775807L);
            trackOutput.sampleMetadata(timeUs, 1, sampleLength, 0, null);
        }
    }

    /**
     * Opens the main screen and plays the audio at uri there, as a file opened from outside does.
     */
    public static void navigateToPlayerFromScheme(Context context, Uri uri) {
        startMainWithIntent(context, new Intent(context, MainActivity.class), null, uri, null, Boolean.FALSE, Boolean.TRUE);
    }

    /**
     * Identical to startMainActivity.
     */
    public static void startMainActivityDefault(Context context) {
        Boolean falseFlag = Boolean.FALSE;
        startMainWithIntent(context, new Intent(context, MainActivity.class), null, null, null, falseFlag, falseFlag);
    }

    /**
     * Returns the array as long[]. An int[] is widened into a new array, a long[] is returned as
     * the same instance, and anything else, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] intArray = (int[]) serializable;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = (long) intArray[i];
            }
            return longArray;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Starts the power-saving activity with no extras or flags of its own.
     */
    public static void startPowerSavingMode(Context context) {
        ActivityStarter.startActivity(
                context,
                new Intent(context, PowerSavingModeActivity.class));
    }

    /**
     * Decodes the first length bytes as a bitmap and rotates it to match its EXIF orientation,
     * which is read from the whole array. A decode failure throws ParserException. Orientation
     * values 3 and 4 rotate 180°, 6 and 7 rotate 90°, and 5 and 8 rotate 270°. Any other value,
     * including a missing tag read as 1, leaves the bitmap as decoded. A rotation returns a new
     * bitmap from Bitmap.createBitmap.
     */
    public static Bitmap decodeBitmapWithOrientation(byte[] byteArray, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, length, (BitmapFactory.Options) null);
        if (bitmap == null) {
            throw ParserException.createForMalformedContainer("Could not decode image data", new IllegalStateException());
        }
        androidx.exifinterface.media.ExifInterface exifReader;
        try (
                InputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        ) {
            exifReader = new androidx.exifinterface.media.ExifInterface(byteArrayInputStream);
        }
        int readInt = exifReader.getAttributeInt("Orientation", 1);
        int degreesToRotate;
        switch (readInt) {
            case 3:
            case 4:
                degreesToRotate = 180;
                break;
            case 5:
            case 8:
                degreesToRotate = 270;
                break;
            case 6:
            case 7:
                degreesToRotate = 90;
                break;
            default:
                degreesToRotate = 0;
                break;
        }
        if (degreesToRotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degreesToRotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Starts the power-saving activity with "auto_play" set and FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startPowerSavingModeAutoPlay(Context context) {
        Intent intent = new Intent(context, PowerSavingModeActivity.class);
        intent.putExtra("auto_play", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStarter.startActivity(context, intent);
    }

    /**
     * Dumps every table listed in sqlite_master, including internal ones, into a map from table
     * name to a JSONArray of rows. Each row is a JSONObject of column name to string value. The
     * LinkedHashMap keeps the order in which sqlite_master returns tables. Both cursors go through
     * CoreUtils.closeFinally whether the loop ends normally or throws.
     */
    public static LinkedHashMap dumpDatabaseTables(SQLiteDatabase database) throws JSONException {
        LinkedHashMap tableData = new LinkedHashMap();
        Cursor tableCursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", (String[]) null);
        if (tableCursor != null) {
            Throwable tableError = null;
            try {
                while (tableCursor.moveToNext()) {
                    String tableName = tableCursor.getString(0);
                    JSONArray tableContents = new JSONArray();
                    // The table name is placed in double quotes with any embedded quote doubled,
                    // so names with spaces or quotes still form a valid identifier.
                    Cursor contentCursor = database.rawQuery("SELECT * FROM \"" + tableName.replace("\"", "\"\"") + "\"", (String[]) null);
                    if (contentCursor != null) {
                        Throwable contentError = null;
                        try {
                            while (contentCursor.moveToNext()) {
                                JSONObject rowData = new JSONObject();
                                int columnCount = contentCursor.getColumnCount();
                                for (int column = 0; column < columnCount; ++column) {
                                    String columnName = contentCursor.getColumnName(column);
                                    rowData.put(columnName, contentCursor.getString(column));
                                }
                                tableContents.put(rowData);
                            }
                        } catch (Throwable error) {
                            // The error is saved before it is rethrown so that closeFinally
                            // receives the error that ended the block.
                            contentError = error;
                            throw error;
                        } finally {
                            CoreUtils.closeFinally(contentCursor, contentError);
                        }
                    }
                    tableData.put(tableName, tableContents);
                }
            } catch (Throwable error) {
                tableError = error;
                throw error;
            } finally {
                CoreUtils.closeFinally(tableCursor, tableError);
            }
        }
        return tableData;
    }

    /**
     * Opens the scan-files screen for a folder, checking first on API 30 and above whether a
     * stored folder permission can be taken again. Suppose the folder has a stored tree URI in
     * "authorize_folder_uri_map" and taking read permission on it fails. Then the URI is removed
     * from the saved audio or video folder list, and the permission guide is shown with a callback
     * carrying the same arguments. In every other case the screen opens directly.
     */
    public static void openFolderForPermission(Context context, String title, String folderPath, boolean isVideo) {
        if (Build.VERSION.SDK_INT < 30) {
            openScanFilesFragment(context, title, folderPath, isVideo);
        } else {
            // first is true when a stored folder permission could not be taken again
            Pair<Boolean, Uri> folderAuthorizeDetail;
            if (!SystemUtils.isFolderAuthorizeSupported()) {
                folderAuthorizeDetail = new Pair<>(Boolean.FALSE, null);
            } else {
                String storedUri = AppUtils2.getPrefs(context, "authorize_folder_uri_map").preferences.getString(folderPath, "");
                if (TextUtils.isEmpty(storedUri)) {
                    folderAuthorizeDetail = new Pair<>(Boolean.FALSE, null);
                } else {
                    Uri folderUri = TextUtils.isEmpty(storedUri) ? null : Uri.parse(storedUri);
                    boolean permissionTaken;
                    if (folderUri != null) {
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            permissionTaken = true;
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. A SecurityException
                            // here is treated as the permission being unavailable.
                            contentResolver.takePersistableUriPermission(folderUri, 1);
                        } catch (SecurityException e) {
                            permissionTaken = false;
                        }
                    } else {
                        permissionTaken = false;
                    }
                    SystemUtils.isDebugLoggerEnabled();
                    if (!permissionTaken) {
                        folderAuthorizeDetail = new Pair<>(Boolean.TRUE, folderUri);
                    } else {
                        folderAuthorizeDetail = new Pair<>(Boolean.FALSE, null);
                    }
                }
            }
            if (!folderAuthorizeDetail.first.booleanValue()) {
                openScanFilesFragment(context, title, folderPath, isVideo);
            } else {
                String permissionKey = isVideo ? "key_video_authorize_folder" : "key_audio_authorize_folder";
                String folderUriString = folderAuthorizeDetail.second.toString();
                List<String> folderPermissions = AppPrefs.getFolderFilter(permissionKey);
                folderPermissions.remove(folderUriString);
                AppPrefs.saveUniqueList(permissionKey, folderPermissions);
                AppVersions.showFolderPermissionGuide(context, folderAuthorizeDetail.second, false, 0, new FolderPermissionCallback(folderAuthorizeDetail, context, title, folderPath, isVideo));
            }
        }
    }

    /**
     * Locates the end-of-central-directory record by scanning backward one byte at a time. The
     * scan starts 22 bytes before the end of the file and stops at length − 65558 or 0. On a match
     * it skips four 2-byte fields and reads the central directory size and offset as unsigned
     * little-endian 32-bit values. A file under 22 bytes, or no signature in range, throws
     * ZipException. For a 100-byte file whose record ends the file, the first probe, at offset 78,
     * matches.
     */
    public static CentralDirectoryInfo findZipEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        long fileLength = randomAccessFile.length() - 22;
        if (fileLength < 0) {
            long length2 = randomAccessFile.length();

            throw new ZipException("File too short to be a zip file: " + length2);
        }
        long alternateFileLength = randomAccessFile.length() - 65558;
        long stopLength = alternateFileLength < 0 ? 0L : alternateFileLength;
        // RandomAccessFile.readInt reads big-endian, so the signature is byte-reversed once here
        // and each probe compares directly.
        int reverseBytes = Integer.reverseBytes(101010256);
        while (true) {
            randomAccessFile.seek(fileLength);
            if (randomAccessFile.readInt() == reverseBytes) {
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                CentralDirectoryInfo info = new CentralDirectoryInfo();
                // Integer.reverseBytes turns the big-endian read into the stored little-endian
                // value. The mask with 0xFFFFFFFF keeps values above 2^31 positive as a long.
                info.centralDirectorySize = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                info.centralDirectoryOffset = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                return info;
            }
            fileLength--;
            if (fileLength < stopLength) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
    }

    /**
     * Opens the video folder detail screen. Folder metadata travels in the arguments Bundle, while
     * the item list goes into the static VideoFolderDetailFragment.sPendingItems. That list is
     * cleared first, so a null list leaves it empty and a later call replaces earlier items.
     */
    public static void openVideoFolder(Context context, String name, String path, boolean isVirtualFolder, int videoCount, int foldedType, String foldedPrefix, List<MediaWrapper> allItems) {
        Bundle bundle = new Bundle();
        VideoFolderDetailFragment fragment = new VideoFolderDetailFragment();
        bundle.putString("extra.path", path);
        bundle.putString("extra.name", name);
        bundle.putBoolean("extra.virtual_folder", isVirtualFolder);
        bundle.putInt("extra.video_count", videoCount);
        bundle.putInt("extra.folded_type", foldedType);
        bundle.putString("extra.folded_prefix", foldedPrefix);
        fragment.setArguments(bundle);

        ArrayList pendingItems = VideoFolderDetailFragment.sPendingItems;
        pendingItems.clear();
        if (allItems != null) {
            pendingItems.addAll(allItems);
        }

        AppHelper3.startMainWithFragment(context, fragment);
    }

    /**
     * Searches the children of forView in order, using each child's own findViewById, and returns
     * the first match. forView itself is not matched, and a view that is not a ViewGroup gives
     * null.
     */
    public static View findViewByIdRecursive(int nid, View forView) {
        if (!(forView instanceof ViewGroup)) {
            return null;
        }

        ViewGroup viewGroup = (ViewGroup) forView;
        int viewCount = viewGroup.getChildCount();
        for (int index = 0; index < viewCount; ++index) {
            View foundView = viewGroup.getChildAt(index).findViewById(nid);
            if (foundView != null) {
                return foundView;
            }
        }
        return null;
    }

    /**
     * Opens the video info editor after reporting "click_edit_media_info" with the source and
     * title. When useLandscape is set, it uses the landscape fragment and landscape container
     * options.
     */
    public static void openVideoInfoEdit(final FragmentActivity activity, final MediaWrapper mediaWrapper, final String positionSource, final String title, boolean useLandscape) {
        Fragment videoInfoEditFragment;

        if (useLandscape) {
            videoInfoEditFragment = new VideoInfoEditLandFragment();
        } else {
            videoInfoEditFragment = new VideoInfoEditFragment();
        }

        final Fragment fragment = videoInfoEditFragment;
        Bundle args = new Bundle();
        args.putString("arg_video_info", mediaWrapper.getPlayableUriString());
        args.putString("position_source", positionSource);
        fragment.setArguments(args);

        PlaybackReporter2.reportWithExtra(mediaWrapper, "click_edit_media_info", positionSource, title);
        final FragmentOptions options = new FragmentOptions(FragmentSource.DEFAULT, false);
        options.landscape = useLandscape;

        SystemUtils.startActivitySafely(activity, PlaylistDialogFactory.createContainerIntent(activity, fragment, options), null);
    }

    /**
     * Clears cached drawables held inside a Resources object, using reflection on private fields.
     * API 28 and above return at once. API 24 to 27 reach mDrawableCache through mResourcesImpl,
     * and API 23 reads it from Resources directly; both clear its unthemed entries with
     * clearThemedResourceCache. Older versions treat mDrawableCache as a Map and clear it. A
     * missing field or an access failure leaves the cache untouched.
     */
    public static void clearResourcesDrawableCache(Resources resources) {
        Object cacheField = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;//28
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//24
            // The lookup runs once: the resolved flag is set even when the field is missing, and
            // the null handle then skips the rest on later calls.
            if (!resourcesImplFieldResolved) {
                try {
                    Field declaredField = Resources.class.getDeclaredField("mResourcesImpl");
                    NavigationUtils.resourcesImplField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                }
                resourcesImplFieldResolved = true;
            }
            Field resourcesImpl = resourcesImplField;

            if (resourcesImpl != null) {
                Object implObject = null;
                try {
                    implObject = resourcesImpl.get(resources);
                } catch (IllegalAccessException unused2) {
                }
                if (implObject != null) {
                    if (!drawableCacheFieldResolved) {
                        try {
                            // drawableCacheField is shared by all three version branches. Only one
                            // branch runs on a given device, so the cached handle belongs to the
                            // class that branch reads.
                            NavigationUtils.drawableCacheField = implObject.getClass().getDeclaredField("mDrawableCache");
                            drawableCacheField.setAccessible(true);
                        } catch (NoSuchFieldException unused3) {
                        }
                        drawableCacheFieldResolved = true;
                    }
                    Field drawableCache = drawableCacheField;
                    if (drawableCache != null) {
                        try {
                            cacheField = drawableCache.get(implObject);
                        } catch (IllegalAccessException unused4) {
                        }
                    }
                    if (cacheField != null) {
                        clearThemedResourceCache(cacheField);
                    }
                }

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            if (!drawableCacheFieldResolved) {
                try {
                    Field declaredField2 = Resources.class.getDeclaredField("mDrawableCache");
                    NavigationUtils.drawableCacheField = declaredField2;
                    declaredField2.setAccessible(true);
                } catch (NoSuchFieldException e2) {
                }
                drawableCacheFieldResolved = true;
            }
            Field drawableCache2 = drawableCacheField;

            if (drawableCache2 != null) {
                try {
                    cacheField = drawableCache2.get(resources);
                } catch (IllegalAccessException e3) {

                }
            }
            if (cacheField != null) {
                clearThemedResourceCache(cacheField);
            }
        } else {
            if (!drawableCacheFieldResolved) {
                try {
                    Field declaredField3 = Resources.class.getDeclaredField("mDrawableCache");
                    NavigationUtils.drawableCacheField = declaredField3;
                    declaredField3.setAccessible(true);
                } catch (NoSuchFieldException e3) {
                }
                drawableCacheFieldResolved = true;
            }
            Field drawableCache3 = drawableCacheField;

            if (drawableCache3 != null) {
                Map drawableCacheMap = null;
                try {
                    drawableCacheMap = (Map) drawableCache3.get(resources);
                    cacheField = drawableCacheMap;
                } catch (IllegalAccessException unused6) {
                }
                if (cacheField != null) {
                    drawableCacheMap.clear();
                }
            }
        }
    }

    /**
     * Opens the video player for uri with source str and app start position str2. The start is
     * marked as coming from third-party sharing and not for the vault.
     */
    public static void startVideoPlayer(Context context, Intent intent, Uri uri, String str, String str2) {
        startVideoPlayerWithIntent(context, intent, uri, str, false, str2, true, null);
    }

    /**
     * Clears the mUnthemedEntries LongSparseArray of a ThemedResourceCache instance. The class and
     * the field are each looked up once and cached in static fields. If either is missing, or the
     * value cannot be read, nothing is cleared.
     */
    public static void clearThemedResourceCache(Object obj) {
        if (!themedResourceCacheClassResolved) {
            try {
                Class<?> cls = Class.forName("android.content.res.ThemedResourceCache");
                themedResourceCacheClass = cls;
            } catch (ClassNotFoundException unused) {
            }
            themedResourceCacheClassResolved = true;
        }
        Class<?> clazz = themedResourceCacheClass;
        if (clazz == null) {
            return;
        }

        if (!unthemedEntriesFieldResolved) {
            try {
                Field declaredField = clazz.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused2) {
            }
            unthemedEntriesFieldResolved = true;
        }
        Field unthemedEntries = unthemedEntriesField;

        if (unthemedEntries != null) {
            LongSparseArray array = null;
            try {
                array = (LongSparseArray) unthemedEntries.get(obj);
            } catch (IllegalAccessException unused3) {
            }
            if (array != null) {
                array.clear();
            }
        }

    }

    /** Opens the video player afresh, for when its saved state could not be handed over. */
    public static void launchPlayer(Activity activity, boolean newMode) {
        startVideoPlayerWithIntent(activity, null, null, null, false, null, false, null);
    }

    /**
     * Starts VideoPlayerActivity with the given intent, or with a new one when none is given.
     * "key_intent_data" is taken from uri, or else from the intent's own data. Source, vault and
     * third-party flags are written on every call. "app_start_pos" and "play_list_file_uri_v2" are
     * added only when non-empty, so callers passing "" leave them out. Returns whether
     * ActivityStarter started the activity.
     */
    public static boolean startVideoPlayerWithIntent(Context context, Intent intent, Uri uri, String source, boolean isForVault, String appStartPos, boolean isFromThirdPartySharing, String playlistFileUri) {
        if (intent == null) {
            intent = new Intent(context, VideoPlayerActivity.class);
        } else {
            intent.setClass(context, VideoPlayerActivity.class);
        }
        if (uri != null) {
            intent.putExtra("key_intent_data", uri);
        } else if (intent.getData() != null) {
            intent.putExtra("key_intent_data", intent.getData());
        }
        intent.putExtra("key_source", source);
        intent.putExtra("key_player_for_vault", isForVault);
        if (!TextUtils.isEmpty(appStartPos)) {
            intent.putExtra("app_start_pos", appStartPos);
        }

        intent.putExtra("key_is_from_third_party_sharing", isFromThirdPartySharing);
        if (!TextUtils.isEmpty(playlistFileUri)) {
            intent.putExtra("play_list_file_uri_v2", playlistFileUri);
        }

        return ActivityStarter.startActivity(context, intent);
    }

    /**
     * Sets the progress to its current value so the layout applies that progress to its views
     * again.
     */
    public static final void refreshMotionProgress(LPMotionLayout lPMotionLayout) {
        lPMotionLayout.setProgress(lPMotionLayout.getProgress());
    }

    /**
     * Plays uri in the video player with no source, no start position and no vault or third-party
     * flag.
     */
    public static boolean playVideoUri(Uri uri, Context context) {
        return startVideoPlayerWithIntent(context, null, uri, null, false, "", false, null);
    }

    /**
     * Returns the default cover drawables for a cover kind, as a map from AppHelper3.themeIdMap.
     * Kinds 3 and 5 share the video holders, 4 and 6 share the big playlist covers, and 12 pairs
     * the song detail day cover with the plain song default. Kinds 10 and 11 have a single
     * drawable keyed by 0. Any other value, like 1, yields the song default covers.
     */
    public static final Map getDefaultCoverMap(int i) {
        Map map;
        Integer key = 0;
        switch (i) {
            case 1:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_song_default_cover_day), Integer.valueOf(R.drawable.ic_song_default_cover));
                break;
            case 2:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_song_detail_cover_day), Integer.valueOf(R.drawable.ic_song_detail_cover));
                break;
            case 3:
            case 5:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.pic_video_cover_holder), Integer.valueOf(R.drawable.pic_video_cover_holder_night));
                break;
            case 4:
            case 6:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_playlist_big_default_cover_day), Integer.valueOf(R.drawable.ic_playlist_big_default_cover_night));
                break;
            case 7:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.image_playlist_add_cover_day), Integer.valueOf(R.drawable.image_playlist_add_cover_night));
                break;
            case 8:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_artist_default_cover_day), Integer.valueOf(R.drawable.ic_artist_default_cover_night));
                break;
            case 9:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_artist_big_default_cover_day), Integer.valueOf(R.drawable.ic_artist_big_default_cover_night));
                break;
            case 10:
                map = Collections.singletonMap(key, R.drawable.ic_album_default_cover);
                break;
            case 11:
                map = Collections.singletonMap(key, R.drawable.ic_album_big_default_cover);
                break;
            case 12:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_song_detail_cover_day), Integer.valueOf(R.drawable.ic_song_default_cover));
                break;
            default:
                map = AppHelper3.themeIdMap(Integer.valueOf(R.drawable.ic_song_default_cover_day), Integer.valueOf(R.drawable.ic_song_default_cover));
                break;
        }
        return map;
    }

    /**
     * Opens the video player with no data, in vault mode when isForVault is set.
     */
    public static void startVideoPlayerForVault(ContextWrapper wrapper, boolean isForVault) {
        startVideoPlayerWithIntent(wrapper, null, null, null, isForVault, "", false, null);
    }

    /**
     * Maps a biometric error code to a message from the biometric library's strings; a null
     * context gives "". Codes 7 and 9 give the lockout message, and 1, 10, 11 and 12 give their
     * specific messages. Every other code gives the default error message.
     */
    public static String getBiometricErrorString(Context context, int i) {
        if (context == null) {
            return "";
        }
        switch (i) {
            case 1:
                return context.getString(androidx.biometric.R.string.fingerprint_error_hw_not_available);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 13:
            case 14:
            default:
                return context.getString(androidx.biometric.R.string.default_error_msg);
            case 7:
            case 9:
                return context.getString(androidx.biometric.R.string.fingerprint_error_lockout);
            case 10:
                return context.getString(androidx.biometric.R.string.fingerprint_error_user_canceled);
            case 11:
                return context.getString(androidx.biometric.R.string.fingerprint_error_no_fingerprints);
            case 12:
                return context.getString(androidx.biometric.R.string.fingerprint_error_hw_not_present);
        }
    }

    /**
     * When useVerticalPlayer is set, starts the vertical player. FLAG_ACTIVITY_NEW_TASK is added
     * when the application is its own application context, because starting an activity from a
     * non-activity context needs it. Otherwise the regular video player opens, in vault mode when
     * isForVault is set.
     */
    public static void startVerticalPlayer(LarkPlayerApplication larkPlayerApplication, boolean isForVault, boolean useVerticalPlayer) {
        if (useVerticalPlayer) {
            Intent intent = new Intent(larkPlayerApplication, VerticalPlayerActivity.class);
            if (larkPlayerApplication.getApplicationContext() == larkPlayerApplication) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            larkPlayerApplication.startActivity(intent, null);
        } else {
            startVideoPlayerWithIntent(larkPlayerApplication, null, null, null, isForVault, "", false, null);
        }
    }

    /**
     * Finds an intent that launches packageName. The package manager's launch intent is tried
     * first. If it is null or the call throws, the first activity in that package matching
     * ACTION_MAIN is wrapped in a new MAIN intent with an explicit component. A failure in either
     * lookup is reported and treated as no result, and null is returned when nothing matches.
     */
    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent;
        try {
            launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        } catch (Exception exception) {
            SystemUtils.reportCaughtException(exception);
            launchIntent = null;
        }
        if (launchIntent != null) {
            return launchIntent;
        }
        Intent queryIntent = new Intent();
        queryIntent.setPackage(packageName);
        queryIntent.setAction("android.intent.action.MAIN");
        List<ResolveInfo> resolveInfoList;
        try {
            resolveInfoList = packageManager.queryIntentActivities(queryIntent, 0);
        } catch (Exception exception) {
            SystemUtils.reportCaughtException(exception);
            resolveInfoList = null;
        }
        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
            ActivityInfo activityInfo = resolveInfoList.get(0).activityInfo;
            ComponentName componentName = new ComponentName(
                    activityInfo.applicationInfo.packageName, activityInfo.name);
            Intent retryIntent = new Intent("android.intent.action.MAIN");
            retryIntent.setFlags(270532608);
            retryIntent.setComponent(componentName);
            return retryIntent;
        }

        return null;
    }

    /**
     * Emits the segment that starts at event i and lasts until event i + 1, with the cues active
     * at event i. An empty cue list or a zero-length segment emits nothing. Non-empty cues at the
     * last event throw IllegalStateException, since no later event bounds that segment.
     */
    public static void emitSegmentAt(Subtitle subtitle, int i, CueConsumer periodSink) {
        long eventTime = subtitle.getEventTime(i);
        List cuesAtIndex = subtitle.getCues(eventTime);
        if (cuesAtIndex.isEmpty()) {
            return;
        }
        if (i == subtitle.getEventTimeCount() - 1) {
            throw new IllegalStateException();
        }
        long subtract = subtitle.getEventTime(i + 1) - subtitle.getEventTime(i);
        if (subtract > 0) {
            periodSink.accept(new TrackPeriods(cuesAtIndex, eventTime, subtract));
        }
    }

    /**
     * Renders a JSON path for the first operationCount entries. Kinds 1 and 2 append an array
     * index, and kinds 3 to 5 append '.' and the key when it is non-null. Other kinds append
     * nothing. Kinds [1, 3] with indices [2, 0] and keys [null, "name"] give "$[2].name".
     */
    public static String buildJsonPath(int operationCount, int[] pathElements, int[] indices, String[] keys) {
        StringBuilder jsonPathBuilder = new StringBuilder("$");

        for (int i = 0; i < operationCount; ++i) {
            int pathElement = pathElements[i];
            if (pathElement != 1 && pathElement != 2) {
                if (pathElement == 3 || pathElement == 4 || pathElement == 5) {
                    jsonPathBuilder.append('.');
                    String key = keys[i];
                    if (key != null) {
                        jsonPathBuilder.append(key);
                    }
                }
            } else {
                jsonPathBuilder.append('[');
                jsonPathBuilder.append(indices[i]);
                jsonPathBuilder.append(']');
            }
        }
        return jsonPathBuilder.toString();
    }

    /**
     * Parses an intent URI and adds extras encoded between ";b_start" and ";b_end" markers. For
     * "...;b_start;S.a=1;b_end" the slice starts one character after ";b_start" and ends just past
     * the ';' that begins ";b_end". That gives "S.a=1;", since parseBundleString needs a ';' after
     * every pair. Markers at index 0, missing or too close together leave out those extras, as
     * does a slice that parseBundleString rejects.
     */
    public static Intent parseIntentWithBundle(String intentString) throws URISyntaxException {
        Intent parsedIntent = Intent.parseUri(intentString, 0);
        int startIndex = intentString.indexOf(";b_start");
        int endIndex = intentString.indexOf(";b_end");

        if (startIndex > 0 && endIndex > 0 && startIndex + 8 < endIndex) {
            Bundle bundleExtras = parseBundleString(
                    intentString.substring(startIndex + 9, endIndex + 1));
            if (bundleExtras != null) {
                parsedIntent.putExtras(bundleExtras);
            }
        }

        return parsedIntent;
    }

    /**
     * With standard 1 or 65534, transfer is passed to Util.getPcmEncoding, which maps a bit depth
     * to a PCM encoding constant. Standard 3 gives 4 only when transfer is 32. Every other
     * combination gives 0.
     */
    public static int mapColorSpaceCode(int standard, int transfer) {
        int sampleEncoding = 0;
        if (standard == 1 || standard == 65534) {
            sampleEncoding = androidx.media3.common.util.Util.getPcmEncoding(transfer);
        } else if (standard == 3) {
            sampleEncoding = transfer == 32 ? 4 : 0;
        }
        return sampleEncoding;
    }

    /**
     * Parses an intent URI and expands its "__BUNDLE__" string extra into real extras with
     * parseBundleFromQuery, removing the string itself. Without that extra the parser gets null
     * and the intent is returned as parsed. Null input gives null.
     */
    public static final Intent parseIntentWithExtrasBundle(String intentString) throws URISyntaxException {

        if (intentString == null) {
            return null;
        }

        Intent parsedIntent = Intent.parseUri(intentString, Intent.URI_INTENT_SCHEME);
        String extrasBundlePayload = parsedIntent.getStringExtra("__BUNDLE__");

        Bundle parsedExtras = NavigationUtils.parseBundleFromQuery(extrasBundlePayload);
        if (parsedExtras != null) {
            parsedIntent.removeExtra("__BUNDLE__");
            parsedIntent.putExtras(parsedExtras);
        }

        return parsedIntent;
    }

}
