/*
 * Tracks one frame's total size and final status for a PlaybackState writer. accumulate() adds
 * each size and records whether any size was positive. setStatus() stores the status on the first
 * call, or while the stored status is 5; after any other status it only checks that the new status
 * is 5 and keeps the old one.
 */
package app.core;

public final class FrameState {

  public PlaybackState writer;

  public boolean finished;

  public int totalSize;

  public int status;

  public boolean hasData;

  public FrameState(PlaybackState writer) {
    this.writer = writer;
  }

  public final void accumulate(int size) {
    hasData |= size > 0;
    totalSize += size;
  }

  public final void setStatus(int status) {
    if (!this.finished || this.status == 5) {
      this.hasData = true;
      this.finished = true;
      this.status = status;
    } else {
      AppUtils4.checkArgumentFlag(status == 5);
    }
  }
}
