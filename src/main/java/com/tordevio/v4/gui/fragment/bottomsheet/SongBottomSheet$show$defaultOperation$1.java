package com.tordevio.v4.gui.fragment.bottomsheet;

import app.core.ShareUtils;
import app.core.SongBottomSheetHelper;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * The song sheet's operations: share (onDestroy, as for videos) sends the song with the sheet's
 * source; play next (onRestart), hide (onStop) and delete (onPause) are the song operation's.
 */
public final class SongBottomSheet$show$defaultOperation$1 extends SimpleMediaOperation {
    public final SongBottomSheetHelper sheet;

    public SongBottomSheet$show$defaultOperation$1(SongBottomSheetHelper sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDestroy() {
        MediaWrapper media = this.sheet.mediaWrapper;
        String source = this.sheet.source;
        // Only a non-empty source replaces the media's source name before sharing.
        if (source != null && source.length() > 0) {
            media.sourceName = source;
        }
        ShareUtils.shareMedia(this.sheet.activity, media, "more", media.getSourceName());
    }

    @Override
    public void onRestart() {
        new SongDefaultOperation(this.sheet).onRestart();
    }

    @Override
    public void onStop() {
        new SongDefaultOperation(this.sheet).onStop();
    }

    @Override
    public void onPause() {
        new SongDefaultOperation(this.sheet).onPause();
    }
}
