package app.core;

public interface DataSource3 {
	/**
	 * Shared constant built with ModalHandler(0).
	 */
	ModalHandler EMPTY_SOURCE = new ModalHandler(0);

	void attach(FrameSource playerSession);
	TrackOutput createSession(int i, int i2);
	void close();
}
