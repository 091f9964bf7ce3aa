/*
 * Handles named requests from other processes through ContentProvider.call: it turns Bundle
 * arguments into calls on one MainProcessBinder and places any answer under "KEY_RESULT". Both
 * call overloads feed dispatchCall, which matches the method string against a fixed chain of
 * names. The last two names instead wrap the arguments in an Intent and pass it to a forwarding or
 * receiver-dispatch helper. The row-based provider operations do no work.
 */
package com.tordevio.larkplayer.caller.main;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

import app.core.ActivityUtils;
import app.core.MainProcessBinder;
import app.core.MediaReceiverRegistry;
import app.core.SystemUtils;

public class MainProcessContentProvider extends ContentProvider {

    /**
     * A single binder is created with each provider instance; dispatchCall reaches it both through
     * a local alias and directly, and both refer to the same object.
     */
    public final MainProcessBinder mRepository = new MainProcessBinder();

    public MainProcessContentProvider() {
    }

    @Nullable
    @Override
    public final Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // arg is ignored, so all inputs must travel in extras.
        return dispatchCall(extras, method);
    }

    @Nullable
    @Override
    public final Bundle call(@NonNull String authority, @NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        return dispatchCall(extras, method);
    }

    // dispatch call method
    public final Bundle dispatchCall(@Nullable Bundle extras, String method) {
        // This Bundle is returned for every request. Branches that only act leave it empty, as do
        // unrecognised names and failures.
        final Bundle result = new Bundle();
        final MainProcessBinder mainEngine = mRepository;
        try {

            // Missing extras become an empty Bundle, so the getters below return their defaults
            // (null, 0, false) instead of throwing.
            final Bundle args = extras == null ? new Bundle() : extras;
            if (TextUtils.equals("getMediaItemOnCache", method)) {
                // The loader must be set before reading a MediaWrapper, because a Bundle from
                // another process otherwise lacks a class loader that knows the app's classes.
                args.setClassLoader(MediaWrapper.class.getClassLoader());
                MediaWrapper retValue =
                        mainEngine.findMediaForWrapper((MediaWrapper) args.getParcelable("mediaWrapper"));
                result.putParcelable("KEY_RESULT", retValue);

            } else if (TextUtils.equals("appendPlaylistItems", method)) {
                args.setClassLoader(MediaWrapper.class.getClassLoader());
                String playlistName = args.getString("playlistName");
                ArrayList<MediaWrapper> medias = args.getParcelableArrayList("medias");
                // getBoolean returns false when the key is absent, so leaving out clearList means
                // the list is not cleared.
                Boolean clearList = args.getBoolean("clearList");
                String source = args.getString("source");
                int type = args.getInt("type");
                // The arguments are passed as name, medias, type, source, clearList, which is not
                // the order they are read above.
                boolean retValue = mRepository.appendToPlaylist(playlistName, medias, type, source, clearList);
                result.putBoolean("KEY_RESULT", retValue);

            } else if (TextUtils.equals("getPlaylistMedias", method)) {
                String playlistName = args.getString("playlistName");
                // An absent pageIndex or type reads as 0.
                int pageIndex = args.getInt("pageIndex");
                int type = args.getInt("type");
                Parcelable retValue = mainEngine.getPlaylistMedias(type, pageIndex, playlistName);
                result.putParcelable("KEY_RESULT", retValue);

            } else if (TextUtils.equals("getMediaItem", method)) {
                MediaWrapper retValue = mainEngine.getMediaByUri((Uri) args.getParcelable("uri"));
                result.putParcelable("KEY_RESULT", retValue);

            } else if (TextUtils.equals("updateMediaItemTime", method)) {
                // Nothing is written to result, so the caller receives an empty Bundle.
                mainEngine.updateMediaTime((Uri) args.getParcelable("uri"), args.getLong("time"));

            } else if (TextUtils.equals("updateMediaItemLength", method)) {
                mainEngine.updateMediaLength((Uri) args.getParcelable("uri"), args.getLong("length"));

            } else if (TextUtils.equals("updateMediaItemFavorite", method)) {
                args.setClassLoader(MediaWrapper.class.getClassLoader());
                mainEngine.addMediaToQueue((MediaWrapper) args.getParcelable("mediaWrapper"),
                        args.getBoolean("favorite"));

            } else if (TextUtils.equals("updateMediaItemPlayCount", method)) {
                args.setClassLoader(MediaWrapper.class.getClassLoader());
                mainEngine.removeMedia((MediaWrapper) args.getParcelable("mediaWrapper"),
                        args.getBoolean("autoPlay"));

            } else if (TextUtils.equals("checkPlayMediaWrapperList", method)) {
                args.setClassLoader(MediaWrapper.class.getClassLoader());
                // 参数暂时不用
                MediaWrapper mediaWrapper = args.getParcelable("mediaWrapper");
                ArrayList<MediaWrapper> medias = args.getParcelableArrayList("medias");
                // Answers true whatever was sent.
                boolean result0 = true;
                result.putBoolean("KEY_RESULT", result0);

            } else if (TextUtils.equals("getLocalAudioItems", method)) {
                int pageIndex = args.getInt("pageIndex");
                Parcelable retValue = mainEngine.getLocalAudioItems(pageIndex);
                result.putParcelable("KEY_RESULT", retValue);

            } else if (TextUtils.equals("eventBusPostEvent", method)) {
                Bundle eventBundle = args.getBundle("eventBundle");
                boolean isSticky = args.getBoolean("isSticky");
                mainEngine.handleBundle(eventBundle, isSticky);

            } else if (TextUtils.equals("partitionSendMediaList", method)) {
                args.setClassLoader(MediaWrapper.class.getClassLoader());
                ArrayList<MediaWrapper> medias = args.getParcelableArrayList("medias");
                String key = args.getString("key");
                mainEngine.notifyPlaylistChanged(key, medias);

            } else if (TextUtils.equals("trackEvent", method)) {
                String eventName0 = args.getString("eventName");
                String eventProperty0 = args.getString("eventProperty");
                try {
                    mainEngine.trackEvent(eventName0, eventProperty0);
                } catch (NullPointerException e) {
                    // The event name and property are folded into the message; the outer catch
                    // then reports the exception with that context.
                    throw new NullPointerException(
                            eventName0 + ":" + eventProperty0 + "|" + e.getMessage());
                }

            } else if (TextUtils.equals("trackScreenView", method)) {
                String eventName1 = args.getString("eventName");
                String eventProperty1 = args.getString("eventProperty");
                mainEngine.trackViewScreen2(eventName1, eventProperty1);

            } else if (TextUtils.equals("showPlaySimultaneouslyDialog", method)) {
                mainEngine.recordSimultaneousDialogShown();
            } else if (TextUtils.equals("setAudioSessionId", method)) {
                args.getInt("audioSessionId");

            } else if (TextUtils.equals("forwardC2mdReceiver", method)) {
                // Every argument becomes an Intent extra, and the Intent carries no action or
                // component of its own.
                Intent intent = new Intent();
                intent.putExtras(args);
                ActivityUtils.forwardIntent(getContext(), intent);
            } else if (TextUtils.equals("forward_media_scanner_receiver", method)) {

                Intent intent = new Intent();
                intent.putExtras(args);
                MediaReceiverRegistry.getInstance().dispatchOnMainThread(getContext(), intent);
            }
        } catch (Exception e) {
            // A failure in any branch is reported and swallowed rather than passed back to the
            // remote caller.
            SystemUtils.reportCaughtException(e);
        }
        // If a branch threw after partly filling result, whatever it had already put there is
        // still returned.
        return result;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // The provider exposes no data: query, getType and insert return null, and delete and
        // update report zero rows, so all work goes through call.
        return null;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }
}
