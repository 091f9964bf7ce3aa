/*
 * Provides shared state for audio processors that take a pending format at configure time and
 * switch to it on flush. configure stores the input format and asks the subclass's onConfigure for
 * the output format. flush then makes both formats current, drops staged output, clears the end
 * flag and calls onFlush. ensureBuffer hands subclasses a reusable direct buffer and stages it for
 * getOutput to pass on once. queueEndOfStream marks the stream finished; isEnded becomes true only
 * after the staged output has been taken. reset flushes, drops the buffer, returns every format to
 * NOT_SET and calls onReset.
 */
package app.core;


import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
   public ByteBuffer buffer;
   public boolean finished;
   public AudioFormat inputFormat;
   public ByteBuffer outputBuffer;
   public AudioFormat outputFormat;
   public AudioFormat pendingInputFormat;
   public AudioFormat pendingOutputFormat;

   public BaseAudioProcessor() {
      ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
      this.buffer = emptyBuffer;
      this.outputBuffer = emptyBuffer;
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.pendingInputFormat = notSet;
      this.pendingOutputFormat = notSet;
   }

   /**
    * Allocates a new buffer only when the current capacity is below size; otherwise clears the
    * existing one so position is 0 and limit is capacity. For example, capacity 4096 with size
    * 1024 reuses the buffer, while size 8192 allocates a new one in native byte order.
    */
   public final ByteBuffer ensureBuffer(int size) {
      if (this.buffer.capacity() < size) {
         this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      } else {
         ((Buffer) this.buffer).clear();
      }

      this.outputBuffer = this.buffer;
      return this.buffer;
   }

   public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

   @Override
   public boolean isActive() {
      boolean active;
      if (this.pendingOutputFormat != AudioFormat.NOT_SET) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   @Override
   public boolean isEnded() {
      boolean ended;
      if (this.finished && this.outputBuffer == AudioProcessor.EMPTY_BUFFER) {
         ended = true;
      } else {
         ended = false;
      }

      return ended;
   }

   @Override
   public ByteBuffer getOutput() {
      ByteBuffer output = this.outputBuffer;
      // Swapping in the empty buffer means each staged buffer is handed out only once; a second
      // call returns EMPTY_BUFFER.
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      return output;
   }

   public void onFlush() {
   }

   public void onQueueEndOfStream() {
   }

   public void onReset() {
   }

   @Override
   public final void reset() {
      // Flushing first lets onFlush run before the formats are cleared; dropping the buffer makes
      // the next ensureBuffer allocate.
      this.flush();
      this.buffer = AudioProcessor.EMPTY_BUFFER;
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.pendingInputFormat = notSet;
      this.pendingOutputFormat = notSet;
      this.onReset();
   }

   @Override
   public final void flush() {
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.finished = false;
      // Flush makes the pending formats current.
      this.inputFormat = this.pendingInputFormat;
      this.outputFormat = this.pendingOutputFormat;
      this.onFlush();
   }

   @Override
   public final AudioFormat configure(AudioFormat format) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
      this.pendingInputFormat = format;
      this.pendingOutputFormat = this.onConfigure(format);
      AudioFormat result;
      if (this.isActive()) {
         result = this.pendingOutputFormat;
      } else {
         result = AudioFormat.NOT_SET;
      }

      return result;
   }

   @Override
   public final void queueEndOfStream() {
      this.finished = true;
      this.onQueueEndOfStream();
   }
}
