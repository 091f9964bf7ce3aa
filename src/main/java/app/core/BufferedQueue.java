/*
 * Builds a QueueBase whose handler depends on mode: 1 selects ModalHandler, any other value
 * selects AppHelper.
 */
package app.core;

public final class BufferedQueue extends QueueBase {
  public BufferedQueue(int mode) {
    super(mode == 1 ? new ModalHandler(12) : new AppHelper(11));
  }
}
