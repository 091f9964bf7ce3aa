/*
 * Represents a queued channel send: it carries the element and the suspended sender held by a
 * FlowOwner. getResult tries to resume the sender with Unit, and prepare then completes that
 * resume with the sender's pending token. On channel close, setRequest resumes the sender with a
 * failure instead. toString gives the simple class name, an @, a hex address and the element in
 * parentheses.
 */
package app.core;

import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlin.Unit;

public class SendElement extends AbstractDataHolder {
   public final Object element;
   public final ContinuationHandle channel;

   public SendElement(Object element, FlowOwner conflatedChannel) {
      this.element = element;
      this.channel = conflatedChannel;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendClosing(new StringBuilder().append(HeadsetReporter.getClassSimpleName(this)).append('@').append(HeadsetReporter.getHexAddress(this)).append('('), this.element, ')');
   }

   @Override
   public final BracketedText getResult() {
      // A null from tryResume means the sender could not be resumed, so null is returned;
      // otherwise the shared resume token signals success.
      if(((FlowOwner)this.channel).tryResume(Unit.INSTANCE, (Object)null) == null) {
         return null;
      } else {
         BracketedText token = AppHelper2.resumeToken;
         return token;
      }
   }

   @Override
   public final void prepare() {
      FlowOwner conflatedChannel = (FlowOwner)this.channel;
      // Depends on pendingToken, which this code only reads, so it is meant to follow a successful
      // getResult.
      conflatedChannel.completeResume(conflatedChannel.pendingToken);
   }

   @Override
   public final void setRequest(ClosedToken request) {
      Throwable cause = request.closeCause;
      // Without a close cause, a ClosedSendChannelException is raised in the sender instead.
      if(cause == null) {
         cause = new ClosedSendChannelException("Channel was closed");
      }

      kotlin.Result.Failure failure = KotlinSupport.createFailure(cause);
      ((FlowOwner)this.channel).resumeWith(failure);
   }

   @Override
   public final Object getSnapshot() {
      return this.element;
   }
}
