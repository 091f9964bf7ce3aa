/*
 * Declares a callback that prepares a MediaMetadataRetriever for a given source.
 */
package app.core;

import android.media.MediaMetadataRetriever;

public interface MetadataRetrieverSetup {
   void configure(MediaMetadataRetriever retriever, Object source);
}
