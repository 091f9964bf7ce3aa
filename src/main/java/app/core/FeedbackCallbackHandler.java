/*
 * One-argument Kotlin lambda where the type fixed at construction picks how the input is turned
 * into what it emits to the FlowOwner. Type 0 checks a response code, 1 passes a list through, and
 * 2 emits TRUE for any Intent. Any other type caches ticket search results, records the first
 * feedback time once and updates the unread count. Every branch returns Unit, and any throwable,
 * checked ones included, is rethrown unchanged.
 */
package app.core;

import android.content.Intent;

import com.tordevio.larkplayer.data.CommonResponseBean;
import com.tordevio.larkplayer.module.feedback.model.TicketBean;
import com.tordevio.larkplayer.module.feedback.model.TicketSearchResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.CollectionFunctions;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FeedbackCallbackHandler extends Lambda<Object> implements OneArgFunction {

   public final int type;
   public final SuspendContinuation2 callback;

   public FeedbackCallbackHandler(FlowOwner var1, int var2) {
      super(1);
      this.type = var2;
      this.callback = var1;
   }

   @Override
   public final Object invoke(Object var1) {
      try {
         Unit unit = Unit.INSTANCE;
         int kind = this.type;
         SuspendContinuation2 suspendCallback = this.callback;

         switch (kind) {
            case 0: {
               CommonResponseBean response = (CommonResponseBean)var1;
               // Code 200 emits the response itself; any other code emits a failure wrapping a
               // RuntimeException with the server message rather than throwing it.
               if (response.getCode() == 200) {
                  ((FlowOwner) suspendCallback).emit(response);
               } else {
                  kotlin.Result.Failure failure = Intrinsics.createFailure(new RuntimeException("recordDeleteUserInformation fail " + response.getMessage()));
                  ((FlowOwner) suspendCallback).emit(failure);
               }
               return unit;
            }
            case 1: {
               List list = (List)var1;
               ((FlowOwner) suspendCallback).emit(list);
               return unit;
            }
            case 2: {
               // The Intent's contents are ignored.
               Intent intent = (Intent)var1;
               ((FlowOwner) suspendCallback).emit(Boolean.TRUE);
               return unit;
            }
            default: {
               TicketSearchResult result = (TicketSearchResult)var1;
               ArrayList var8 = new ArrayList<>();
               var8.addAll(result.getResults());

               // The static cache is replaced by a fresh copy of the results, and the update time
               // is taken after that.
               FeedbackHelper.cachedTickets = var8;
               FeedbackHelper.INSTANCE.setLastUpdateTime(System.currentTimeMillis());
               // Runs only while the stored time is still 0, the default for an absent key. The
               // first ticket's date is parsed, or -1 is kept when it is null. Because -1 is not
               // 0, later calls skip this block. A parse error throws ParseException, which
               // sneakyThrow passes up.
               if (!var8.isEmpty() && ((PrefsEditor) AppPrefs.getPrefs()).getLong("key_last_feedback_time", 0L) == 0L) {
                  String date = ((TicketBean) CollectionFunctions.firstOrNull(result.getResults())).getCreateAt();
                  long val2 = -1L;
                  if (date != null) {
                     Date parsed = FeedbackHelper.INSTANCE.getInputDateFormat().parse(date);
                     if (parsed != null) {
                        val2 = parsed.getTime();
                     }
                  }
                  PrefsEditor preferences = (PrefsEditor)AppPrefs.getPrefs();
                  preferences.edit();
                  preferences.putLong("key_last_feedback_time", val2);
                  preferences.apply();
               }

               FeedbackHelper.INSTANCE.updateUnreadCount();
               List tickets = FeedbackHelper.cachedTickets;
               ((FlowOwner) suspendCallback).emit(tickets);
               return unit;
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions such as ParseException unchanged
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so any Throwable can leave without a throws clause. The
      // RuntimeException return type only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
