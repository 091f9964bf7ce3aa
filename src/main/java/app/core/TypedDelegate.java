/*
 * Acts as one adapter for many unrelated callback interfaces. kind picks the branch in create,
 * toString and onApplyWindowInsets, while most other methods cast target to the one type they
 * need, so a method only works on an instance built with that target and otherwise throws
 * ClassCastException. Related methods share a target type: the protobuf writers drive a
 * ProtoOutput that points back to this delegate for nested messages, the audio sink callbacks post
 * events through an AudioTrackRenderer's dispatcher handler, and the queue callbacks steer a
 * PlaybackController2. setLogger is the one method that assigns target after construction, and
 * onEvent reads the sink it stores.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.core.view.OnApplyWindowInsetsListener;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstallerAccess;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.protobuf.CodedOutputStream;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class TypedDelegate implements OnApplyWindowInsetsListener, AudioSinkListener, TaskContinuation, InstanceSource,
        Factory, ResourceSaver, EventMarker, ConnectionFailedListener, ValueProvider2, LogSink,
        BreadcrumbRegistry, androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback, ResultCallback2, QueueCallback {
   /**
    * Selects the branch in create, toString and onApplyWindowInsets; for example, kind 15 makes
    * toString print a LinkedHashMap, and kind 0 makes onApplyWindowInsets treat target as a
    * CoordinatorLayout.
    */
   public int kind;
   /**
    * The shared object that each method casts to its own expected type; after setLogger stores a
    * BreadcrumbSink here, methods that cast to other types fail.
    */
   public Object target;

   /**
    * The AudioTrackRenderer constructor delegates here with kind 2.
    */
   public TypedDelegate(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 9 with an ImageMemoryCache that is given this delegate, so the cache and the delegate
    * refer to each other.
    */
   public TypedDelegate() {
      this.kind = 9;
      this.target = new ImageMemoryCache(this);
   }

   /**
    * Builds a fresh target for the kind: 4 gets DataChunk(10), matching the 10 header bytes
    * readId3Metadata peeks into its data; 6 and 16 get a HashMap; 15 gets a LinkedHashMap that
    * toString prints; 25 leaves target null; any other kind gets a ValueStore.
    */
   public TypedDelegate(int kind) {
      this.kind = kind;
      switch (kind) {
      case 4:
         this.target = new DataChunk(10);
         break;
      case 6:
      case 16:
         this.target = new HashMap();
         break;
      case 15:
         this.target = new LinkedHashMap();
         break;
      case 25:
         break;
      default:
         this.target = new ValueStore();
         break;
      }
   }

   /**
    * Converts media3 attributes into platform AudioAttributes under kind 1; the capture policy is
    * copied only on API 29 and up and spatialization only on API 32 and up, because the platform
    * builder lacks those setters on older releases.
    */
   public TypedDelegate(androidx.media3.common.AudioAttributes spec) {
      this.kind = 1;
      AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(spec.contentType)
            .setFlags(spec.flags).setUsage(spec.usage);
      int sdkInt = AndroidAudio.SDK_INT;
      if (sdkInt >= 29) {
         builder.setAllowedCapturePolicy(spec.allowedCapturePolicy);
      }

      if (sdkInt >= 32) {
         builder.setSpatializationBehavior(spec.spatializationBehavior);
      }

      this.target = builder.build();
   }

   /**
    * variant is ignored, so this builds the same attributes as the one-argument form.
    */
   public TypedDelegate(androidx.media3.common.AudioAttributes spec, int variant) {
      this(spec);
   }

   /**
    * Kind 28 field writer; pointing output.fieldWriter back at this lets writeGroup and
    * writeMessage route nested fields through these same write methods. A null output throws
    * NullPointerException before target or fieldWriter is set.
    */
   public TypedDelegate(ProtoOutput output) {
      this.kind = 28;
      Charset charset = ProtobufUtil.UTF_8;
      if (output != null) {
         this.target = output;
         output.fieldWriter = this;
         return;
      } else {
         throw new NullPointerException("output");
      }
   }

   /**
    * utils is ignored; the result is the same as kind 16, an empty HashMap.
    */
   public TypedDelegate(HashUtils utils) {
      this(16);
   }

   public TypedDelegate(AudioTrackRenderer renderer) {
      this(2, renderer);
   }

   /**
    * value is ignored; the result is the same as kind 15, an empty LinkedHashMap.
    */
   public TypedDelegate(Object value) {
      this(15);
   }

   /**
    * Copies every bundle key and its value into a parameters object placed beside name; for
    * example, name "open" with a bundle holding count=2 gives JSON whose name is "open" and whose
    * parameters are {"count":2}. A null params throws NullPointerException.
    */
   public static String buildEventJson(Bundle params, String name) throws JSONException {
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();
      Iterator iterator = params.keySet().iterator();

      while (iterator.hasNext()) {
         String key = (String)iterator.next();
         parameters.put(key, params.get(key));
      }

      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   /**
    * Follows the controller's config, cast to HeadphoneAlert, to its manager's playback manager
    * and cancels that manager's pending task; notifyQueueChanged reaches here.
    */
   public final void releaseController() {
      ((HeadphoneAlert)((PlaybackController2)this.target).config).manager.playbackManager.cancelPendingTask();
   }

   /**
    * Runs its steps in a fixed order against the PlaybackManager target: UI state, watchdog
    * record, pending task, notification, notification art, media session state, session progress,
    * progress handler, then the report. The UI, the media session and the report all receive the
    * same state code 3.
    */
   public final void pausePlayback() {
      SystemUtils.isDebugLoggerEnabled();
      UiHandler uiHandler = ((PlaybackManager)this.target).uiHandler;
      if (uiHandler != null) {
         uiHandler.onStateChanged(3);
      }

      PlaybackWatchDog watchDog = (PlaybackWatchDog)((PlaybackManager)this.target).playerDelegate;
      TaskState taskState = watchDog.currentRecord;
      // A missing or already interrupted record is left alone.
      if (taskState != null && !taskState.interrupted) {
         watchDog.stopPlayback(0, "Unknow#" + "onPaused", false);
      }

      ((PlaybackManager)this.target).cancelPendingTask();
      PlaybackNotificationManager notificationManager = ((PlaybackManager)this.target).serviceNotifier;
      // The notification is stopped only when one is pending, but the art update below runs either
      // way.
      if (notificationManager.isNotificationPending) {
         notificationManager.stopNotification(false, false);
      }

      ((PlaybackManager)this.target).updateNotificationArt(true, false);
      PlaybackManager manager = (PlaybackManager)this.target;
      // The session gets the controller's last known position and the current speed along with the
      // state.
      manager.mediaSessionHandler.updatePlaybackState(3, manager.controller.playerController.lastPositionMs, manager.getPlaybackSpeed());
      ((PlaybackManager)this.target).resetSessionProgress();
      ((PlaybackManager)this.target).progressHandler.stop();
      ((PlaybackManager)this.target).sessionHelper.report(3, null);
   }

   /** The player action config is the activity's, so the activity's exit action is sent. */
   public static final int PLAYER_ACTION_KIND = 0;

   /**
    * Sends the exit action through LocalBroadcastManager, which delivers only inside this process,
    * to receivers restricted to the service's package, then clears the playback manager's media
    * list; onQueueCleared reaches here.
    */
   public final void broadcastPlayerAction() {
      String action;
      switch(PLAYER_ACTION_KIND) {
      case 4:
         action = BaseVideoPlayerFragment.EXIT_PLAYER_ACTION;
         break;
      default:
         action = VideoPlayerActivity.EXIT_PLAYER_ACTION;
      }

      Intent intent = new Intent(action);
      intent.setPackage(((PlaybackController2)this.target).service.getPackageName());
      LocalBroadcastManager.getInstance(((PlaybackController2)this.target).service).sendBroadcast(intent);
      ((HeadphoneAlert)((PlaybackController2)this.target).config).manager.playbackManager.clearMediaList2();
   }

   /**
    * Picks the icon from the truncated percentage: 0 or below is muted, 1 to 79 is low, and 80 and
    * up is loud. For example, 0.5 gives 50 and the low icon, 1.0 gives 100 and the loud icon, and
    * 0.004 truncates to 0 and shows muted.
    */
   public final void updateVolumeIcon(float volume) {
      int percent = Math.max(0, (int)(volume * 100));
      if (percent <= 0) {
         ((VolumeVerticalBar)this.target).getIvIcon().setImageResource(R.drawable.ic_volume_muted);
      } else if (percent < 80) {
         ((VolumeVerticalBar)this.target).getIvIcon().setImageResource(R.drawable.ic_volume_low);
      } else {
         ((VolumeVerticalBar)this.target).getIvIcon().setImageResource(R.drawable.ic_volume_loud_max);
      }

      VolumeVerticalBar bar = (VolumeVerticalBar)this.target;
      View icon = bar.getIvIcon();
      VolumeVerticalBar widthSource = (VolumeVerticalBar)this.target;
      // Every call resets the icon width to iconBaseWidth, whichever icon was chosen.
      ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
      layoutParams.width = widthSource.iconBaseWidth;
      icon.setLayoutParams(layoutParams);
      // The text uses roundToStep's result for percent, not percent itself.
      int step = VolumeVerticalBar.roundToStep((VolumeVerticalBar)this.target, percent, false);
      // updateVolumeIcon runs only with the feature off, where setText shows the value as it is.
      bar.setText(step);
   }

   /**
    * Peeks consecutive ID3v2 tags at the input's peek position, using the DataChunk target as a
    * 10-byte header buffer. Only the first tag is decoded, with predicate; later tags are skipped.
    * On return the peek position sits just past the last whole tag, and the read position is
    * unchanged because only peek calls are used. The result is null when the first header is
    * absent or is not ID3.
    */
   public final Metadata readId3Metadata(ExtractorInput input, Id3Decoder.FramePredicate predicate) throws IOException {
      Metadata metadata = null;
      int peekedBytes = 0;

      while(true) {
         byte[] tagData;
         try {
            // Running out of input before a full header ends the scan in the same way a non-ID3
            // header does.
            input.peekFully(((DataChunk)this.target).data, 0, 10);
         } catch (EOFException e) {
            // Resetting and then advancing by peekedBytes discards the partial header peek and
            // leaves the peek position at the end of the whole tags seen so far.
            input.resetPeekPosition();
            input.advancePeekPosition(peekedBytes);
            return metadata;
         }

         ((DataChunk)this.target).setPosition(0);
         // 0x494433 is the "ID3" tag header
         if (((DataChunk)this.target).readUnsignedInt24() != 4801587) {
            input.resetPeekPosition();
            input.advancePeekPosition(peekedBytes);
            return metadata;
         }

         ((DataChunk)this.target).skipBytes(3);
         int frameLength = ((DataChunk)this.target).readSynchSafeInt();
         // For example, a size of 100 gives a 110-byte tag, and a following tag of size 20 adds
         // 30, so peekedBytes ends at 140.
         int tagLength = frameLength + 10;
         if (metadata == null) {
            // The first tag is copied whole, header included, because the decoder takes the full
            // tag bytes; running out of input inside this body throws EOFException out of the
            // method instead of ending the loop.
            tagData = new byte[tagLength];
            System.arraycopy(((DataChunk)this.target).data, 0, tagData, 0, 10);
            input.peekFully(tagData, 10, frameLength);
            metadata = (new Id3Decoder(predicate)).decode(tagData, tagLength);
         } else {
            // Later tags are only stepped over, never decoded.
            input.advancePeekPosition(frameLength);
         }

         peekedBytes += tagLength;
      }
   }

   /**
    * Registers a listener once: a listener equal to one already paired in pendingTasks makes this
    * return at once. The new wrapper goes straight to remoteConfig when that is available;
    * otherwise, or when that call throws one of the listed exceptions, it is queued as a
    * TrackerTask built with 1.
    */
   public final void addListener(DataSourceContract listener) {
      AppTracker tracker = (AppTracker)this.target;
      ArrayList pendingTasks = tracker.pendingTasks;
      EventListenerWrapper wrapper;
      // The duplicate check and the add share one lock on pendingTasks, so two threads can't both
      // add the same listener; remote registration happens after the lock is released.
      synchronized(pendingTasks) {
         for (int i = 0; i < tracker.pendingTasks.size(); i++) {
            if (listener.equals(((Pair)tracker.pendingTasks.get(i)).first)) {
               return;
            }
         }

         wrapper = new EventListenerWrapper(listener);
         tracker.pendingTasks.add(new Pair(listener, wrapper));
      }

      if (tracker.remoteConfig != null) {
         try {
            tracker.remoteConfig.registerOnMeasurementEventListener(wrapper);
            return;
         } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            // fall back to registering through the tracker's queue
         }
      }

      tracker.execute(new TrackerTask(tracker, wrapper, 1));
   }

   /**
    * A wire type 0 (varint) tag followed by a single byte, 1 for true or 0 for false, which is the
    * one-byte varint of either value.
    */
   public final void writeBool(int fieldNumber, boolean value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeTag(fieldNumber, 0);
      output.writeRawByte((byte)(value ? 1 : 0));
   }

   /**
    * A wire type 2 tag followed by the length-delimited bytes that writeBytesNoTag emits.
    */
   public final void writeBytes(int fieldNumber, ByteChecks value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeTag(fieldNumber, 2);
      output.writeBytesNoTag(value);
   }

   /**
    * Writes the double's raw IEEE bits as a fixed 64-bit field, so NaN payloads are kept as they
    * are; writeFixed64Field takes the value before the field number.
    */
   public final void writeDouble(int fieldNumber, double value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeFixed64Field(Double.doubleToRawLongBits(value), fieldNumber);
   }

   /**
    * Same bytes as writeEnum: a varint tag, then the varint value.
    */
   public final void writeInt32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeTag(fieldNumber, 0);
      output.writeInt32NoTag(value);
   }

   /**
    * Packed form writes one wire type 2 tag, then the sum of computeInt32SizeNoTag over all
    * elements, then the bare varints; with standard varints, 1 and 300 take 1 and 2 bytes, so the
    * length is 3. An empty packed list still writes the tag and a zero length. Unpacked form
    * writes a wire type 0 tag before each element and writes nothing for an empty list.
    */
   public final void writeInt32List(int fieldNumber, List values, boolean packed) throws CodedOutputStream.OutOfSpaceException {
      int index;
      int size;
      if (packed) {
         ((ProtoOutput)this.target).writeTag(fieldNumber, 2);
         size = 0;

         for(index = 0; index < values.size(); ++index) {
            // Elements must be Integer, and a null element throws when it is unboxed.
            size += ProtoOutput.computeInt32SizeNoTag((Integer)values.get(index));
         }

         ((ProtoOutput)this.target).writeUInt32NoTag(size);

         for(index = 0; index < values.size(); ++index) {
            ((ProtoOutput)this.target).writeInt32NoTag((Integer)values.get(index));
         }
      } else {
         for(index = 0; index < values.size(); ++index) {
            ProtoOutput output = (ProtoOutput)this.target;
            int value = (Integer)values.get(index);
            output.writeTag(fieldNumber, 0);
            output.writeInt32NoTag(value);
         }
      }

   }

   public final void writeFixed32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
      ((ProtoOutput)this.target).writeFixed32Field(fieldNumber, value);
   }

   /**
    * Like the other 64-bit writers and writeFloat, this takes the value first and the field number
    * second, unlike the 32-bit writers.
    */
   public final void writeFixed64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
      ((ProtoOutput)this.target).writeFixed64Field(value, fieldNumber);
   }

   /**
    * Writes the float's raw IEEE bits as a fixed 32-bit field.
    */
   public final void writeFloat(float value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeFixed32Field(fieldNumber, Float.floatToRawIntBits(value));
   }

   /**
    * A start-group tag (wire type 3), then the message's fields written through fieldWriter, which
    * the constructor set to this delegate, then an end-group tag (wire type 4) with the same field
    * number; groups carry no length prefix.
    */
   public final void writeGroup(int fieldNumber, MessageSchema2 schema, Object value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      AbstractProtoMessage message = (AbstractProtoMessage)value;
      output.writeTag(fieldNumber, 3);
      schema.writeTo(message, output.fieldWriter);
      output.writeTag(fieldNumber, 4);
   }

   public final void writeEnum(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeTag(fieldNumber, 0);
      output.writeInt32NoTag(value);
   }

   /**
    * Int64 and uint64 share the varint of the two's-complement bits, so writeUInt64Field serves
    * both, and a negative value takes the full ten bytes.
    */
   public final void writeInt64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
      ((ProtoOutput)this.target).writeUInt64Field(value, fieldNumber);
   }

   /**
    * Length-prefixed: the varint of getSerializedSize must equal the number of bytes
    * schema.writeTo then emits, or readers will misplace the message's end.
    */
   public final void writeMessage(int fieldNumber, MessageSchema2 schema, Object value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      AbstractProtoMessage message = (AbstractProtoMessage)value;
      output.writeTag(fieldNumber, 2);
      output.writeUInt32NoTag(message.getSerializedSize());
      schema.writeTo(message, output.fieldWriter);
   }

   /**
    * Signed fixed32 has the same bytes as fixed32, so both go to writeFixed32Field.
    */
   public final void writeSFixed32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
      ((ProtoOutput)this.target).writeFixed32Field(fieldNumber, value);
   }

   public final void writeSFixed64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
      ((ProtoOutput)this.target).writeFixed64Field(value, fieldNumber);
   }

   /**
    * Zigzag maps small magnitudes to small varints: 0 to 0, -1 to 1, 1 to 2, -2 to 3; >> is the
    * arithmetic shift, so the sign bit fills the mask.
    */
   public final void writeSInt32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeTag(fieldNumber, 0);
      // zigzag encoding
      output.writeUInt32NoTag(value >> 31 ^ value << 1);
   }

   /**
    * The same mapping with a 63-bit shift; for example, -3 becomes -1 ^ -6, which is 5.
    */
   public final void writeSInt64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
      // zigzag encoding
      ((ProtoOutput)this.target).writeUInt64Field(value >> 63 ^ value << 1, fieldNumber);
   }

   public final void writeUInt32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
      ProtoOutput output = (ProtoOutput)this.target;
      output.writeTag(fieldNumber, 0);
      output.writeUInt32NoTag(value);
   }

   public final void writeUInt64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
      ((ProtoOutput)this.target).writeUInt64Field(value, fieldNumber);
   }

   /**
    * Forwards every argument unchanged to the AnalyticsService target.
    */
   @Override
   public final void logEvent(String name, int level, Throwable error, byte[] payload, Map extras) {
      ((AnalyticsService)this.target).record(name, level, error, payload, extras);
   }

   /**
    * Replaces target with the sink that onEvent reads later; onEvent does nothing while target is
    * null.
    */
   @Override
   public final void setLogger(BreadcrumbSink logger) {
      this.target = logger;
      Log.isLoggable("FirebaseCrashlytics", 3);
   }

   /**
    * Posts the toggle to the dispatcher's handler so listeners run on that handler's thread, and
    * with no handler the event is dropped; the error, position, underrun and track-config
    * callbacks below post or drop their events the same way.
    */
   @Override
   public final void setEnabled(boolean enabled) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new PlaybackToggleRunnable(dispatcher, enabled, 2));
      }

   }

   /**
    * Kind 7 binds the factory's registry and picker, and every other kind gets a new DigestHolder
    * around its own SHA-256 MessageDigest on each call, because a MessageDigest keeps state
    * between updates. A missing SHA-256 provider surfaces as an unchecked RuntimeException.
    */
   @Override
   public final Object create() {
      switch(this.kind) {
      case 7:
         DecodeJobFactory dispatcher = (DecodeJobFactory)this.target;
         return new RegistryBinding((LazyRegistry)dispatcher.registry, (ItemPicker)dispatcher.picker);
      default:
         try {
            Object holder = new DigestHolder(MessageDigest.getInstance("SHA-256"));
            return holder;
         } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Override
   public final void onAudioSinkError(Exception error) {
      // Logging comes before the post, so the error is logged even when there is no handler.
      Logger2.error("Audio sink error", error);
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new AudioErrorTask(dispatcher, error, 1));
      }

   }

   @Override
   public final void onAudioSinkReady() {
      ((AudioTrackRenderer)this.target).sinkReady = true;
   }

   @Override
   public final void onAudioPositionAdvancing(long positionMs) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new PositionTask(dispatcher, positionMs));
      }

   }

   /**
    * Wraps the shared DefaultsHolder executor in a new ExecutorWrapper on each call.
    */
   @Override
   public final Object createSession() {
      CallbackExecutor executor = DefaultsHolder.executor;
      SystemUtils.requireNonNullProvides(executor);
      return new ExecutorWrapper(executor);
   }

   @Override
   public final Object get() {
      String packageName = ((Context)((ValueProvider)this.target).get()).getPackageName();
      if (packageName == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return packageName;
      }
   }

   @Override
   public final void onPositionDiscontinuity() {
      ((AudioTrackRenderer)this.target).drained = true;
   }

   @Override
   public final void onAudioEnd() {
      // Only marks a wakeup as pending on the listener's renderer, and does nothing when no
      // listener is set.
      WakeupListener listener = ((AudioTrackRenderer)this.target).wakeupListener;
      if (listener != null) {
         listener.renderer.wakeupPending = true;
      }
   }

   @Override
   public final void onAudioStart() {
   }

   @Override
   public final void onResultReceived(int code, Object data) {
      // Forwards the result, then stores code as the receiver's result code; onDiagnosticReceived
      // below only forwards.
      ProfileInstallerAccess.onResultReceived(code, data);
      ((ProfileInstallReceiver)this.target).setResultCode(code);
   }

   @Override
   public final void onDiagnosticReceived(int code, Object data) {
      ProfileInstallerAccess.onDiagnosticReceived(code, data);
   }

   @Override
   public final void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new UnderrunTask(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
      }

   }

   /**
    * Encodes through writeJson into a StringWriter and returns its text, so the target must be a
    * JsonDataEncoderBuilder, and a new encoder is built on each call.
    */
   public final String toJson(Object value) {
      StringWriter writer = new StringWriter();
      try {
         writeJson(writer, value);
      } catch (IOException e) {
         // a StringWriter does not fail on write
      }
      return writer.toString();
   }

   @Override
   public final void onConnectionFailed(ConnectionResult result) {
      ((com.google.android.gms.common.api.internal.OnConnectionFailedListener)this.target).onConnectionFailed(result);
   }

   /**
    * Records an analytics event as a breadcrumb: the message is "$A$:" followed by
    * buildEventJson's output, stamped with milliseconds since the core's startTime (5000 when
    * called 5000 ms after start), and handed to the controller's task queue. A null sink skips
    * everything, and a JSONException drops the event after a debug log call.
    */
   public final void onEvent(String name, Bundle params) {
      BreadcrumbSink logger = (BreadcrumbSink)this.target;
      if (logger != null) {
         try {
            String message = "$A$:" + buildEventJson(params, name);
            CrashCore core = logger.core;
            long timestamp = System.currentTimeMillis() - core.startTime;
            CrashController controller = core.controller;
            BreadcrumbTask task = new BreadcrumbTask(controller, timestamp, message);
            controller.taskQueue.submit(task);
         } catch (JSONException e) {
            AppHelper3.instanceH.logDebug();
         }
      }

   }

   @Override
   public final void onCues(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new TrackConfigTask(dispatcher, config, 0));
      }

   }

   @Override
   public final void onRendererChanged() {
      ((AudioTrackRenderer)this.target).onRendererCapabilitiesChanged();
   }

   /**
    * Copies the stream to file through a 64 KiB buffer borrowed from the Glide ArrayPool, and
    * returns true only when every byte was written and the file was closed. Any IOException
    * returns false and leaves the partly written file in place; the input stream is not closed
    * here.
    */
   @Override
   public final boolean save(Object data, File file, com.bumptech.glide.load.Options options) {
      InputStream input = (InputStream)data;
      byte[] buffer = (byte[])((ArrayPool)this.target).get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;
      try {
         output = new FileOutputStream(file);
         int read;
         while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }
         output.close();
         success = true;
      } catch (IOException e) {
         Log.isLoggable("StreamEncoder", 3);
      } finally {
         // Runs on success and on failure: closing again after the close in the try is a no-op for
         // FileOutputStream, and the buffer always goes back to the pool.
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }

         ((ArrayPool)this.target).put(buffer);
      }

      return success;
   }

   @Override
   public final void onVideoSize(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig config) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new TrackConfigTask(dispatcher, config, 1));
      }

   }

   @Override
   public final void onAudioFlush() {
      // Calls onWakeup directly, whereas onAudioEnd only marks a wakeup as pending.
      WakeupListener listener = ((AudioTrackRenderer)this.target).wakeupListener;
      if (listener != null) {
         listener.onWakeup();
      }

   }

   @Override
   public final String toString() {
      // Kind 15 prints the wrapped map, so an entry a=1 gives RecordMap{innerRecordMap={a=1}};
      // other kinds fall back to Object's default text.
      switch(this.kind) {
      case 15:
         return "RecordMap{innerRecordMap=" + ((LinkedHashMap)this.target).toString() + "}";
      default:
         return super.toString();
      }
   }

   /**
    * The builder's encoder adds value to a fresh JSON context, then closes it, which flushes
    * everything it buffered to writer.
    */
   public final void writeJson(Writer writer, Object value) throws IOException {
      JsonDataEncoderBuilder config = (JsonDataEncoderBuilder)this.target;
      config.build().encode(value, writer);
   }

   /**
    * Returns the video play mode only for a current video without flag 4 that doesn't play as
    * audio. No current media gives the audio play mode.
    */
   public final int getControlColor() {
      MediaWrapper media = ((PlaybackController2)this.target).getCurrentMedia();
      CounterState colors = ((PlaybackController2)this.target).counter;
      return media != null && media.isVideo() && !media.hasFlag(4) && !((PlaybackController2)this.target).forcePlayAsAudio ? colors.secondary : colors.primary;
   }

   /**
    * Plays position unless the current media is a video that is not active in the video state, has
    * no flag 4 and is not a new source; no current media, or media that isn't video, always plays.
    * The call keeps the current playing state and passes the reason "not_player_click".
    */
   public final void onPlayerClick(int position) {
      PlaybackHandlerManager manager = ((HeadphoneAlert)((PlaybackController2)this.target).config).manager;
      MediaWrapper media = manager.playbackManager.getCurrentMedia();
      PlaybackManager service = manager.playbackManager;
      if (media != null && media.isVideo()) {
         boolean videoActive = service.videoState.active;
         int needsPlay = !media.hasFlag(4) && !service.isNewSource() ? 0 : 1;
         if (!videoActive && needsPlay == 0) {
            return;
         }
      }

      service.playPosition(position, "not_player_click", true, service.isPlaying(), true, false);
   }

   public final void onPlayEnd() {
      ((HeadphoneAlert)((PlaybackController2)this.target).config).manager.playbackManager.resetMediaFlag();
   }

   /** The play queue's callbacks (kind 12, target the playback facade). */
   @Override
   public final void notifyQueueChanged() {
      releaseController();
   }

   @Override
   public final void notifyIndexChanged() {
      onPlayEnd();
   }

   @Override
   public final void onCurrentRemoved(int index) {
      // The removed index is passed on as the position to play.
      onPlayerClick(index);
   }

   @Override
   public final void onQueueCleared() {
      broadcastPlayerAction();
   }

   /**
    * Kind 0 handles a CoordinatorLayout, returning the insets that its children's behaviors leave,
    * and any other kind a BaseDialog, returning insets unchanged.
    */
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      switch(this.kind) {
      case 0:
         CoordinatorLayout layout = (CoordinatorLayout)this.target;
         // Work runs only when insets differ from the layout's last insets.
         if (!ObjectsCompat.equals(layout.getLastWindowInsets(), insets)) {
            CoordinatorLayoutAccess.setLastInsets(layout, insets);
            boolean willNotDraw = true;
            boolean hasTopInset;
            // A positive top system inset turns the status bar background on; for example, a top
            // inset of 24 px sets it, while 0 or null insets clear it.
            if (insets != null && insets.getSystemWindowInsetTop() > 0) {
               hasTopInset = true;
            } else {
               hasTopInset = false;
            }

            CoordinatorLayoutAccess.setDrawStatusBarBackground(layout, hasTopInset);
            // The layout draws only when it has a status bar background or a background of its
            // own; otherwise setWillNotDraw(true) lets it skip onDraw.
            if (!hasTopInset && layout.getBackground() == null) {
               willNotDraw = true;
            } else {
               willNotDraw = false;
            }

            layout.setWillNotDraw(willNotDraw);
            if (!insets.isConsumed()) {
               int index = 0;

               // Each child that fits system windows and has a behavior gets the insets returned
               // by the previous behavior, and the loop stops at the first behavior that consumes
               // them, so later children get nothing.
               for(int childCount = layout.getChildCount(); index < childCount; ++index) {
                  View child = layout.getChildAt(index);
                  CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)child.getLayoutParams()).getBehavior();
                  if (ViewCompat.getFitsSystemWindows(child) && behavior != null && (insets = behavior.onApplyWindowInsets(layout, child, insets)).isConsumed()) {
                     break;
                  }
               }
            }

            // Layout is requested whenever the insets changed, whether or not they were consumed.
            layout.requestLayout();
         }

         // Insets equal to the last ones come back as passed, with no layout pass.
         return insets;
      default:
         BaseDialog dialog = (BaseDialog)this.target;
         // Removing the previous callback first keeps a single insets callback per dialog, built
         // from the latest insets; null insets only remove the old callback.
         BottomSheetInsetsCallback oldCallback = dialog.insetsCallback;
         if (oldCallback != null) {
            dialog.behavior.removeBottomSheetCallback(oldCallback);
         }

         if (insets != null) {
            dialog = (BaseDialog)this.target;
            dialog.insetsCallback = new BottomSheetInsetsCallback(dialog.sheetView, insets);
            dialog = (BaseDialog)this.target;
            dialog.insetsCallback.setWindow(dialog.getWindow());
            dialog = (BaseDialog)this.target;
            BottomSheetBehavior behavior = dialog.behavior;
            BottomSheetInsetsCallback newCallback = dialog.insetsCallback;
            // addBottomSheetCallback checks whether the callback is already registered, so
            // repeated calls don't add the same callback twice.
            behavior.addBottomSheetCallback(newCallback);
         }

         return insets;
      }
   }

   @Override
   public final Object handleResult(com.google.android.gms.tasks.Task task) {
      return null;
   }

   @Override
   public final Object resolve(Object result) {
      return handleResult((com.google.android.gms.tasks.Task) result);
   }
}
