package com.tordevio.larkplayer.module.video.player;

/**
 * The video player screen for the multi-process playback mode.
 */
public class MultiProcessModeVideoPlayerActivity extends VideoPlayerActivity {
}
