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
		// Ids 0 and 1 hide one view (8 is View.GONE), and 2 disables the overlay. 3 hides panel 2
		// and the control bar, and any other id shows them; both set state 1.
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
			presenter.overlayController.setEnabled(false);
			presenter.updateState(1);
			return;
		case 3:
			presenter.panelController.setPanelShown(2, false);
			presenter.controlBar.setShown(false, true);
			presenter.viewModel.setState(1);
			return;
		default:
			presenter.panelController.setPanelShown(2, true);
			presenter.controlBar.setShown(true, true);
			presenter.viewModel.setState(1);
			return;
		}
	}
}
