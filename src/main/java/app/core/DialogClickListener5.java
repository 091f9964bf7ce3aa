/*
 * Dialog click listener whose branch is picked by the mode fixed at construction; both branches
 * pass false to the callback.
 */
package app.core;

import android.content.DialogInterface;

import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {

	public final int mode;
	public final OneArgFunction callback;

	public DialogClickListener5(int mode, OneArgFunction function1) {
		this.mode = mode;
		this.callback = function1;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Mode 0 requires a callback, while any other mode calls it only when one is present.
		switch (mode) {
			case 0: {
				OneArgFunction function1 = this.callback;
				if (function1 != null) {
					function1.invoke(false);
				} else {
					// In mode 0 a missing callback is reported and then ends in a
					// NullPointerException.
					NullChecks.reportNullParameter("$callback");
					throw null;
				}
				return;
			}
			default: {
				DrawOverPermissionUtil drawOverPermissionUtil =
						DrawOverPermissionUtil.INSTANCE;
				OneArgFunction function12 = this.callback;
				if (function12 != null) {
					function12.invoke(false);
				}
				return;
			}
		}
	}

}
