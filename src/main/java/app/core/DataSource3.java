package app.core;

public interface DataSource3 {
	/**
	 * Placeholder output for before a real one is attached; every call throws.
	 */
	DataSource3 EMPTY_SOURCE = new DataSource3() {
		@Override
		public void attach(FrameSource playerSession) {
			throw new UnsupportedOperationException();
		}

		@Override
		public TrackOutput createSession(int i, int i2) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void close() {
			throw new UnsupportedOperationException();
		}
	};

	void attach(FrameSource playerSession);
	TrackOutput createSession(int i, int i2);
	void close();
}
