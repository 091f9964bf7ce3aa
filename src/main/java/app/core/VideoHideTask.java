package app.core;

import android.view.View;

public final class VideoHideTask
	implements Runnable
{

	public final int id;
	public final PlayerControlPresenter presenter;

	public VideoHideTask(PlayerControlPresenter playercontrolpresenter, int i)
	{
		id = i;
		presenter = playercontrolpresenter;
	}

	@Override
	public final void run()
	{
		// Ids 0 and 1 hide one view (8 is View.GONE), and 2 hides the seek overlay. 3 ends a rewind
		// and any other id a fast forward: each cancels the seek and fades the controls to state 1.
		switch(id)
		{
		case 0:
		{
			View view = presenter.binding.rootLayout;
			view.setVisibility(8);
			return;
		}
		case 1:
		{
			View view1 = presenter.binding.overlayView;
			view1.setVisibility(8);
			return;
		}
		case 2:
			presenter.gestureBridge.seekOverlay.setSeekOverlayShown(false);
			presenter.updateState(1);
			return;
		case 3:
			presenter.debouncer.cancel(2, false);
			presenter.gestureBridge.hideSeekOverlay(false, true);
			presenter.updateState(1);
			return;
		default:
			presenter.debouncer.cancel(2, true);
			presenter.gestureBridge.hideSeekOverlay(true, true);
			presenter.updateState(1);
			return;
		}
	}
}
