/*
 * Routes LockListener events to three functions: start to the no-arg one, items and cancellation
 * to the one-arg message function, and lock results to the two-arg progress function.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlaybackCallbackAdapter implements LockListener {

	public final NoArgFunction startAction;
	public final OneArgFunction messageAction;
	public final TwoArgFunction progressAction;

	public PlaybackCallbackAdapter(NoArgFunction function0, OneArgFunction function1,
			TwoArgFunction function2) {
		this.startAction = function0;
		this.messageAction = function1;
		this.progressAction = function2;
	}

	@Override
	public final void onLockResult(int i, int i2, boolean z) {
		// Only the two ints are forwarded, and the boolean is dropped.
		this.progressAction.invoke(i, i2);
	}

	@Override
	public final void onLockItem(MediaWrapper mediaWrapper, int i, int i2) {
		// Only the first int is forwarded, and the media item and second int are dropped.
		this.messageAction.invoke(i);
	}

	@Override
	public final void onLockCancelled() {
		// A cancelled or refused lock shares the message function with ordinary messages and is
		// marked by code 1001.
		this.messageAction.invoke(1001);
	}

	@Override
	public final void onStart() {
		this.startAction.invoke();
	}
}
