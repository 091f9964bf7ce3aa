/*
 * Runs one of two UI refreshes chosen by id. Id 0 passes every media item from PlaylistManager to
 * a VideoGridFragment. Any other id treats target as a VideoPlayerActivity, applies the subtitle
 * panel's pending updates, and then fills in a subtitle track when the view model has none.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

public final class ActionTask extends EmptyPlayerListener implements Runnable
{

	/**
	 * 0 selects the grid refresh, and every other value selects the player branch, so target must
	 * be of the type that branch casts to.
	 */
	public final int id;
	public final Object target;

	public ActionTask(int i, Object obj)
	{
		id = i;
		target = obj;
	}

	@Override
	public final void run()
	{
		switch(id)
		{
		case 0:
		{
			VideoGridFragment videogridfragment = (VideoGridFragment)target;
			SystemUtils.isDebugLoggerEnabled();
			videogridfragment.onDataUpdated(PlaylistManager.getAllMedia());
			return;
		}
		default:
		{
			BaseVideoPlayerFragment basevideoplayerfragment = ((VideoPlayerActivity)target).playerFragment;
			OptionPanelController panelmanager = basevideoplayerfragment.videoSubContentPanelManager;
			panelmanager.applyPendingUpdates();
			VideoPlayerViewModel viewmodel = basevideoplayerfragment.playerViewModel;
			// The view model is read again before setSubtitle, and the call is skipped when it is
			// null.
			if((viewmodel != null ? viewmodel.subtitle : null) == null)
			{
				MediaWrapper mediawrapper = viewmodel != null ? PlaybackManager2.getCurrentMedia() : null;
				SubtitleTrack subtitletrack = MediaWrapperUtils.findSubtitleTrack(mediawrapper);
				VideoPlayerViewModel currentviewmodel = basevideoplayerfragment.playerViewModel;
				if(currentviewmodel != null)
					currentviewmodel.setSubtitle(subtitletrack);
			}
			return;
		}
		}
	}
}
