/*
 * Deferred action that, when invoked, returns one MediaMetadataRetriever to its pool through
 * release and yields null.
 */
package app.core;

import android.media.MediaMetadataRetriever;
import kotlin.jvm.functions.Function0;

public final class RetrieverReleaseTask implements Function0 {
  public final RetrieverPool owner;
  public final MediaMetadataRetriever retriever;

  public RetrieverReleaseTask(RetrieverPool retrieverPool, MediaMetadataRetriever mediaMetadataRetriever) {
    this.owner = retrieverPool;
    this.retriever = mediaMetadataRetriever;
  }

  @Override
  public final Object invoke() {
    this.owner.release(this.retriever);
    return null;
  }
}
