/*
 * A coroutine body that checks a feedback attachment and starts its upload. invoke builds a fresh
 * copy through create and runs invokeSuspend once, which finishes without suspending. Files with a
 * missing path, a non-positive size, a key already in session.uploadedFiles, or a size of 20 MiB
 * or more are rejected through listener.onError with a string resource id. Otherwise onStart
 * fires, and the upload result is observed on the main thread.
 */
package app.core;

import android.app.Activity;
import android.net.Uri;

import kotlin.coroutines.Continuation;

import app.core.MainThreadSchedulers;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final FileInfoCallback $listener;

  public final FeedbackSession $session;

  public final long $fileSize;

  public final String $filePath;

  public final String $fileKey;

  public final Activity $activity;

  public final Uri $fileUri;

  public final String $feedbackType;

  public FeedbackUploadTask(long fileSize, String filePath, FileInfoCallback adSettingsCallbacks, FeedbackSession session,
      String fileKey, Activity activity, Uri uri, String feedbackType, Continuation continuation) {
    // Arity 2 matches the two-argument invoke of Function2.
    super(2, continuation);
    this.$fileSize = fileSize;
    this.$filePath = filePath;
    this.$listener = adSettingsCallbacks;
    this.$session = session;
    this.$fileKey = fileKey;
    this.$activity = activity;
    this.$fileUri = uri;
    this.$feedbackType = feedbackType;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Each call copies the captured values into a new instance, so separate runs share no
    // coroutine state.
    return ((FeedbackUploadTask) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new FeedbackUploadTask(
        this.$fileSize, this.$filePath, this.$listener, this.$session, this.$fileKey, this.$activity, this.$fileUri,
        this.$feedbackType, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the resume value carries a failure.
    Intrinsics.throwOnFailure(result);
    Unit unit = Unit.INSTANCE;
    long fileSize = this.$fileSize;
    FileInfoCallback listener = this.$listener;
    FeedbackSession session = this.$session;
    String fileKey = this.$fileKey;
    String filePath = this.$filePath;
    Activity activity = this.$activity;
    Uri fileUri = this.$fileUri;
    if (fileSize <= 0 || filePath == null || filePath.length() == 0) {
      kotlin.jvm.functions.Function1 onError = listener.onError;
      if (onError != null) {
        onError.invoke(new Integer(R.string.feedback_file_not_exist));
      }
    } else if (fileSize < 20971520) {
      // A key already in uploadedFiles is reported as a repeat, and nothing is uploaded.
      if (session.uploadedFiles.containsKey(fileKey)) {
        kotlin.jvm.functions.Function1 onError = listener.onError;
        if (onError != null) {
          onError.invoke(new Integer(R.string.feedback_file_repeat));
        }
      } else {
        Function0 onStart = listener.onStart;
        if (onStart != null) {
          onStart.invoke();
        }
        // The subscription handle is stored in session.subscription and overwrites any earlier one.
        // Success and failure are delivered only through the two consumers.
        session.subscription = FeedbackServiceLocator.get(activity).uploadApi
                .upload(filePath, session.uploadToken, fileUri)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ConsumerAdapter(6, new ReportingCallback(
                        session, fileKey,
                                        listener, this.$feedbackType)), new ActionDispatcher(3, listener));
      }
    } else {
      kotlin.jvm.functions.Function1 onError = listener.onError;
      if (onError != null) {
        onError.invoke(new Integer(R.string.feedback_file_too_bigger));
      }
    }
    return unit;
  }
}
