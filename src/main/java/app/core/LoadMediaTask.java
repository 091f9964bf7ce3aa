/*
 * Prepares a video for the player fragment and hands it to runOnPlayerService. It enters vault
 * mode when the bundle flag is set, and it resolves the URI to a known MediaWrapper or builds a
 * new one. It tags the media with the bundle's source, then passes it on with the start position
 * and a BundleActionLambda built from the bundle.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoadMediaTask extends Lambda
	implements Function0
{

	public final Bundle args;
	public final BaseVideoPlayerFragment fragment;
	public final Long startPosition;
	public final Uri uri;

	public LoadMediaTask(Bundle bundle, BaseVideoPlayerFragment basevideoplayerfragment, Uri uri1, Long long1)
	{
		super(0);
		args = bundle;
		fragment = basevideoplayerfragment;
		uri = uri1;
		startPosition = long1;
	}

	@Override
	public final Object invoke()
	{
		BaseVideoPlayerFragment basevideoplayerfragment = fragment;
		Bundle bundle = args;
		if(bundle != null && bundle.getBoolean("key_player_for_vault"))
			basevideoplayerfragment.enterVaultMode();
		Uri uri1 = uri;
		MediaWrapper mediawrapper;
		if(uri1 != null)
		{
			// Media already known under this URI string is reused, and a wrapper is built from a
			// CachedMediaFile only when none is found. A null URI leaves the media null, and the
			// null is still passed on.
			mediawrapper = MediaFilter2.findMediaByPath(uri1.toString());
			if(mediawrapper == null)
				mediawrapper = MediaWrapperUtils.createMediaWrapper(new CachedMediaFile(uri1), uri1, true);
		} else
		{
			mediawrapper = null;
		}
		if(bundle != null)
		{
			String s = bundle.getString("key_source");
			if(s != null && mediawrapper != null)
				mediawrapper.sourceName = s;
		}
		BundleActionLambda bundleactionlambda = new BundleActionLambda(0, bundle);
		basevideoplayerfragment.runOnPlayerService(mediawrapper, startPosition, bundleactionlambda);
		return Unit.INSTANCE;
	}
}
