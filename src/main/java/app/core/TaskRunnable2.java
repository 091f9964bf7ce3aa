package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Pair;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkplayer.module.base.widget.crop.CropLayout;
import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.PerfMetric;

import java.util.ArrayList;
import java.util.List;

/**
 * One runnable for many deferred jobs. kind picks the job and fixes what arg1 to arg3 must hold;
 * mismatched args fail their cast with ClassCastException.
 */
public final class TaskRunnable2 implements Runnable
{
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    public TaskRunnable2(final int kind, final Object arg1, final Object arg2, final Object arg3) {
        super();
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Builds a metric record carrying the gauge sample and dispatches it with the process
            // state.
            case 13: {
                final TransportManager playerFragmentState = (TransportManager)this.arg1;
                final Object gaugeSample = this.arg2;
                final ProcessState processState = (ProcessState)this.arg3;
                playerFragmentState.getClass();
                final PerfMetric.Builder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                PerfMetric.setGaugeMetric(builder.instance, gaugeSample);
                playerFragmentState.syncLog(builder, processState);
                return;
            }
            case 12: {
                GaugeManager.a((GaugeManager)this.arg1, (String)this.arg2, (ProcessState)this.arg3);
                return;
            }
            case 11: {
                final EnhancedIntentService enhancedIntentService = (EnhancedIntentService)this.arg1;
                final Intent intent = (Intent)this.arg2;
                final CallbackResultHandler callbackResultHandler = (CallbackResultHandler)this.arg3;
                enhancedIntentService.getClass();
                // setResult(null) sits in finally, so the waiting caller is released even if
                // handleIntent throws.
                try {
                    enhancedIntentService.handleIntent(intent);
                    return;
                }
                finally {
                    callbackResultHandler.setResult(null);
                }
            }
            // Stores a subtitle-to-media relation. All three args are required, and a null one
            // throws NullPointerException named after it.
            case 10: {
                final String key = (String)this.arg1;
                final MediaWrapper mediaWrapper = (MediaWrapper)this.arg2;
                final ValueHolder2 valueHolder2 = (ValueHolder2)this.arg3;
                if (key == null) {
                    Intrinsics.throwParameterIsNullNPE("$decodedUriString");
                    throw null;
                }
                if (mediaWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("$it");
                    throw null;
                }
                if (valueHolder2 == null) {
                    Intrinsics.throwParameterIsNullNPE("$mediaLocation");
                    throw null;
                }
                final String baseName = AppHelper2.getBaseName(key);
                final SubtitleRelationEntity entity = new SubtitleRelationEntity(mediaWrapper.getNameWithoutExtension(), (String)valueHolder2.value, baseName, key, 2);
                SubtitleDatabase.Companion.getDatabase().subtitleDao().insertAll(java.util.Collections.singletonList(entity));
                return;
            }
            case 9: {
                final Context context = (Context)this.arg1;
                final Uri uri = (Uri)this.arg2;
                final OneArgFunction oneArgFunction = (OneArgFunction)this.arg3;
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("$context");
                    throw null;
                }
                if (uri == null) {
                    Intrinsics.throwParameterIsNullNPE("$uri");
                    throw null;
                }
                if (oneArgFunction == null) {
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                }
                // Flag 3 is read | write (1 | 2), granted to the app's own package before the
                // permission is persisted. The callback then gets 1000.
                context.grantUriPermission(context.getPackageName(), uri, 3);
                final ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                BcJsseSupport.persistUriPermission(contentResolver, uri);
                oneArgFunction.invoke(1000);
                return;
            }
            case 8: {
                final Context context2 = (Context)this.arg1;
                final String str = (String)this.arg2;
                final OneArgFunction oneArgFunction2 = (OneArgFunction)this.arg3;
                if (context2 == null) {
                    Intrinsics.throwParameterIsNullNPE("$context");
                    throw null;
                }
                if (str == null) {
                    Intrinsics.throwParameterIsNullNPE("$positionSource");
                    throw null;
                }
                if (oneArgFunction2 == null) {
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                }
                // All three args are required before media access is requested.
                PrivacyFolder.requestMediaAccess(context2, str, true, false, oneArgFunction2);
                return;
            }
            case 7: {
                final CropEditorBinding cropEditorBinding = (CropEditorBinding)this.arg1;
                final ImageCropFragment imageCropFragment = (ImageCropFragment)this.arg2;
                final Uri uri2 = (Uri)this.arg3;
                if (imageCropFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (uri2 != null) {
                    // The image is loaded at the crop view's current size, so this must run after
                    // that view has been laid out.
                    final int width = cropEditorBinding.cropLayout.getCropView().getWidth();
                    final CropLayout cropLayout = cropEditorBinding.cropLayout;
                    final int height = cropLayout.getCropView().getHeight();
                    cropLayout.getCropView().setImageUri(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(imageCropFragment), width, height, uri2, new CropResultCallback(imageCropFragment, 0));
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$this_apply$1");
                throw null;
            }
            case 6: {
                final String s = (String)this.arg1;
                final List list = (List)this.arg2;
                final PlaylistWrapper playlistWrapper = (PlaylistWrapper)this.arg3;
                if (playlistWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("$newPlaylistWrapper");
                    throw null;
                }
                final MediaDatabase instance = MediaDatabase.getInstance();
                // Removals and the reorder run as one transaction under the database lock. A
                // failure is reported and skips setTransactionSuccessful, so the transaction is
                // ended without being marked successful. A null writable database skips the whole
                // block.
                synchronized (instance) {
                    final SQLiteDatabase writableDb = instance.getWritableDb();
                    if (writableDb != null) {
                        try {
                            writableDb.beginTransaction();
                            for (final MediaWrapper mediaWrapper2 : (List<MediaWrapper>)list) {
                                final String playableUriString = mediaWrapper2.getPlayableUriString();
                                mediaWrapper2.getPreferredName();
                                instance.removeMediaFromPlaylist(mediaWrapper2, s, playableUriString);
                            }
                            MediaDatabase.reorderPlaylistMedia(s, writableDb, false);
                            writableDb.setTransactionSuccessful();
                        }
                        catch (final Exception ex) {
                            SystemUtils.reportCaughtException(new IllegalStateException(ex));
                        }
                        finally {
                            MediaDatabase.endTransactionSafely(writableDb);
                        }
                    }
                }
                // Runs even when the removal failed or was skipped.
                MediaDatabase.getInstance().updatePlaylistCreateTime(playlistWrapper);
                return;
            }
            case 5: {
                final PlaybackServiceBridge playbackServiceBridge = (PlaybackServiceBridge)this.arg1;
                final String s2 = (String)this.arg2;
                final String s3 = (String)this.arg3;
                final AbstractPlaybackService playbackService = playbackServiceBridge.playbackService;
                // Does nothing while no playback service is bound.
                if (playbackService != null) {
                    playbackService.getPlaybackDelegate().controller.playerController.session.playerHolder.getPlayer().setSubtitle(s2, s3);
                }
                return;
            }
            case 4: {
                final PlaybackServiceBridge playbackServiceBridge2 = (PlaybackServiceBridge)this.arg1;
                final MediaWrapper mediaWrapper3 = (MediaWrapper)this.arg2;
                final MediaWrapper mediaWrapper4 = (MediaWrapper)this.arg3;
                final AbstractPlaybackService playbackService2 = playbackServiceBridge2.playbackService;
                if (playbackService2 != null) {
                    final PlaybackManager playbackDelegate = playbackService2.getPlaybackDelegate();
                    playbackDelegate.controller.mediaQueueManager.getClass();
                    final MediaListController mediaListController = (MediaListController)playbackDelegate.controller.mediaQueueManager.playlist;
                    // items is always updated, and backing also when connected, so both lists stay
                    // in step.
                    MediaListController.replace(mediaWrapper3, mediaWrapper4, (ArrayList)mediaListController.items);
                    if (mediaListController.connected) {
                        MediaListController.replace(mediaWrapper3, mediaWrapper4, (ArrayList)mediaListController.backing);
                    }
                    playbackDelegate.notifyPlaylistChanged();
                    // The playlist change is announced before arg2's media is played.
                    playbackDelegate.playMediaWrapper(mediaWrapper3, false);
                }
                return;
            }
            case 3: {
                final TaskOwner taskOwner = (TaskOwner)this.arg1;
                final TaskRunner3 taskRunner3 = (TaskRunner3)this.arg2;
                taskOwner.getClass();
                taskRunner3.execute();
                return;
            }
            // Handles kind 2 and any kind not listed, including values above 13 and negatives.
            default: {
                final MainPlayer mainPlayer = (MainPlayer)this.arg1;
                final PlaybackState previousState = (PlaybackState)this.arg2;
                final androidx.media3.common.TrackSelectionParameters baseParameters = (androidx.media3.common.TrackSelectionParameters)this.arg3;
                if (mainPlayer == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                if (previousState == null) {
                    Intrinsics.throwParameterIsNullNPE("$preState");
                    throw null;
                }
                if (baseParameters != null) {
                    // The track change is queued on the player as a command rather than applied
                    // here.
                    mainPlayer.enqueue(new PlayerCommand(3, mainPlayer, previousState, baseParameters));
                    return;
                }
                Intrinsics.throwParameterIsNullNPE("$trackSelectionParameters");
                throw null;
            }
            case 1: {
                final DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher)this.arg1;
                final DrmEventListener drmEventListener = (DrmEventListener)this.arg2;
                // Forwards the error with the dispatcher's event type and observer.
                drmEventListener.onDrmSessionError(drmEventDispatcher.eventType, drmEventDispatcher.observer, (Exception)this.arg3);
                return;
            }
            case 0: {
                final ForwardingListener entry = (ForwardingListener)this.arg1;
                final Pair pair = (Pair)this.arg2;
                final Exception ex2 = (Exception)this.arg3;
                entry.mediaSources.session.onDrmSessionError((Integer)pair.first, (PeriodId)pair.second, ex2);
                return;
            }
        }
    }
}
