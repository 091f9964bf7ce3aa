/*
 * Callback that receives a selected MediaWrapper.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public interface MediaSelectionListener {
    void onMediaSelected(MediaWrapper mediaWrapper);
}
