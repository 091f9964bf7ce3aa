/*
 * Posts the host controller as a Runnable to its owner's handler, so it runs later on that
 * handler's thread.
 */
package app.core;

public final class UpdatePoster {
	public final UpdateController host;

	public UpdatePoster(UpdateController host) {
		this.host = host;
	}

	public final void postUpdate() {
		this.host.owner.handler.post(this.host);
	}
}
