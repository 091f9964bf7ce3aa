/*
 * Runs one of several single-argument callbacks, chosen by the mode fixed at construction. Each
 * mode casts the three operands and the invoke argument to its own types: playing a song, filling
 * a report, handling a picked document, logging playlist ids, requesting or unlocking private
 * media, logging a deep link, or handing an undelivered coroutine element to a cleanup callback.
 * All three operands must be supplied in the types the chosen mode casts to, or invoke fails with
 * a ClassCastException. Every mode returns Unit.
 */
package app.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.tordevio.larkplayer.app.scheme.launcher.AudioPlayerLauncher;
import com.tordevio.larkplayer.data.Song;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Single-argument callback shared by several call sites; {@code mode} selects which body runs.
 */
public final class DispatchLambda extends Lambda<Object> implements OneArgFunction {

    /**
     * Picks the branch in invoke; any value other than 0 to 6 runs the default coroutine branch.
     */
    public final int mode;
    public final Object operand1;
    public final Object operand2;
    public final Object operand3;

    /**
     * The context is stored in operand2, and the third argument (named operand2 here) is stored in
     * operand3, so the slot order differs from the second constructor.
     */
    public DispatchLambda(Context context, Object operand1, Object operand2, int mode) {
        super(1);
        this.mode = mode;
        this.operand2 = context;
        this.operand1 = operand1;
        this.operand3 = operand2;
    }

    public DispatchLambda(int mode, Object operand1, Object operand2, Object operand3) {
        super(1);
        this.mode = mode;
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
    }

    /**
     * Fixes the mode at 6, the deep-link logging branch, with the source in operand1, the context
     * in operand2 and the extras in operand3.
     */
    public DispatchLambda(Context context, String source, Bundle extras) {
        super(1);
        this.mode = 6;
        this.operand1 = source;
        this.operand3 = extras;
        this.operand2 = context;
    }

    /**
     * Reads the fields into locals and dispatches on mode; result and nullValue are reused by mode
     * 1 (null file path) and mode 2 (match flag).
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        boolean value = false;
        int mode = this.mode;
        Boolean result = null;
        Object nullValue = null;
        Object operand2 = this.operand2;
        Object operand3 = this.operand3;
        Object operand1 = this.operand1;
        switch (mode) {
            case 0:
                {
                    Song song = (Song) arg;
                    AudioPlayerLauncher launcher = (AudioPlayerLauncher) operand1;
                    Context context = (Context) operand2;
                    BaseBundle bundle = (Bundle) operand3;
                    Intrinsics.checkNotNull(song);
                    launcher.getClass();
                    MediaWrapper wrapper = song.transformToMediaWrapper();
                    String source;
                    // The source falls back to "banner_component" when there is no bundle or it
                    // has no "key_source" string; for example, a bundle holding key_source "home"
                    // gives source "home".
                    if (bundle == null || (source = bundle.getString("key_source")) == null) {
                        source = "banner_component";
                    }
                    wrapper.sourceName = source;
                    PlaybackReporter2.reportTrackEvent(wrapper, "click_media", source);
                    // The playlist update event is posted before playback starts, and the main
                    // activity is opened only after playMedia has been called.
                    CurrentPlayListUpdateEvent event = new CurrentPlayListUpdateEvent();
                    event.playlistSource = source;
                    event.playlistId = song.getId().toString();
                    event.playlistName = song.getSongName();
                    SystemUtils.postParcelableEvent(event);
                    wrapper.sourceName = source;
                    PlaybackManager2.playMedia(wrapper, true);
                    NavigationUtils.startMainActivity(context);
                    return unit;
                }
            case 1:
                {
                    ReportBuilder report = (ReportBuilder) arg;
                    if (report == null) {
                        Intrinsics.throwParameterIsNullNPE("$this$report");
                        throw null;
                    }
                    // Mode 1 fills a report: operand1 is the operation source, operand2 the media
                    // and operand3 an optional map of extra properties.
                    String operationSource = (String) operand1;
                    AnalyticsEvent event = (AnalyticsEvent) report;
                    event.setProperty(operationSource, "operation_source");
                    MediaWrapper wrapper = (MediaWrapper) operand2;
                    Uri uri = wrapper.getUri();
                    event.setProperty(uri != null ? uri.getPath() : nullValue, "file_url");
                    // Duration is divided by 1000 with integer division, so 125900 becomes 125.
                    event.setProperty(wrapper.getDuration() / 1000, "duration");
                    event.setProperty(wrapper.getReportMeta().toString(), "arg1");
                    Map params = (Map) operand3;
                    if (params != null) {
                        // Extra entries are applied after the fixed properties, so a key such as
                        // "duration" overwrites the computed value; entries with null values are
                        // skipped, and every key must be a String.
                        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                            Object value1 = entry.getValue();
                            if (value1 != null) {
                                event.setProperty(value1, (String) entry.getKey());
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    Intent intent = (Intent) arg;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Requests read and write access (flags 1 and 2) for the returned URI,
                            // then persists it through the content resolver.
                            Context context = (Context) operand2;
                            context.grantUriPermission(context.getPackageName(), data, 3);
                            ContentResolver contentResolver = context.getContentResolver();
                            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                            BcJsseSupport.persistUriPermission(contentResolver, data);
                        }
                    }
                    OneArgFunction callback = (OneArgFunction) operand1;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String dataString = data.toString();
                            if (dataString != null) {
                                // The callback gets true only when operand3's string starts with
                                // the returned data string as StringUtils.startsWith decides; a
                                // null intent, data or operand3 leaves it false.
                                Uri uri = (Uri) operand3;
                                if (uri != null) {
                                    String uriString = uri.toString();
                                    if (uriString != null) {
                                        result = StringUtils.startsWith(uriString, dataString, false);
                                        nullValue = result;
                                    }
                                }
                                if (nullValue != null) {
                                    value = result;
                                }
                            }
                        }
                    }
                    callback.invoke(value);
                    return unit;
                }
            case 3:
                {
                    // Mode 3 logs each id in the operand1 list against the given item and the
                    // operand3 source, then calls onBackPressed on the operand2 activity, so the
                    // screen closes even when the list is empty.
                    String item = (String) arg;
                    if (item == null) {
                        Intrinsics.throwParameterIsNullNPE("it");
                        throw null;
                    }
                    Iterable items = (ArrayList) operand1;
                    String sourceArg = (String) operand3;
                    for (String id : (Iterable<String>) items) {
                        Analytics3.logPlaylistOptional(item, sourceArg, null, id, null, "normal", ResultReporter3.trueReporter);
                        SystemUtils.isDebugLoggerEnabled();
                    }
                    ((Activity) operand2).onBackPressed();
                    return unit;
                }
            case 4:
                // On true, media access is requested with operand3 as its callback; on false, that
                // callback receives 1001 directly.
                if ((Boolean) arg) {
                    String privacyDir = PrivacyFolder.PRIVACY_DIR;
                    PrivacyFolder.requestMediaAccess((Context) operand2, (String) operand1, false, false, (OneArgFunction) operand3);
                } else {
                    ((OneArgFunction) operand3).invoke(1001);
                }
                return unit;
            case 5:
                // Only the value 1000 starts an unlock; any other value calls onUnlockFailed. When
                // storage is null and the value is 1000, neither listener method is called.
                if (((Number) arg).intValue() == 1000) {
                    PrivacyManager manager = PrivacyFolder.storage;
                    if (manager != null) {
                        manager.startUnlock((Context) operand2, (List) operand1, (UnlockListener) operand3);
                    }
                } else {
                    ((UnlockListener) operand3).onUnlockFailed();
                }
                return unit;
            case 6:
                {
                    // The exception only has to be non-null; its content is not used, and the
                    // branch just logs the deep link for operand1 with operand3 as extras.
                    if ((Exception) arg == null) {
                        Intrinsics.throwParameterIsNullNPE("it");
                        throw null;
                    }
                    EventParamsBuilder builder = AppUtils6.buildDeepLink((String) operand1);
                    builder.extraBundle = (Bundle) operand3;
                    EventParams params = new EventParams(builder);
                    Analytics3.Companion.dispatchInterceptors((Context) operand2, params);
                    return unit;
                }
            default:
                {
                    Throwable throwable = (Throwable) arg;
                    OneArgFunction callback = (OneArgFunction) operand1;
                    CoroutineContext coroutineContext = (CoroutineContext) operand3;
                    // Passes operand2 to the operand1 callback; an exception from that callback
                    // comes back wrapped and is sent to the coroutine context's exception handler
                    // instead of being thrown.
                    UndeliveredElementException undelivered = kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElementCatchingException((kotlin.jvm.functions.Function1) callback, operand2, null);
                    if (undelivered != null) {
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, undelivered);
                    }
                    return unit;
                }
        }
    }
}
