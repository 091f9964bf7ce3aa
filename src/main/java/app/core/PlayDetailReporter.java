/*
 * One-argument function whose job is picked by kind. Kind 0 takes a Boolean and, when true, sends
 * a click event for confirming the delete popup, tagged with the media's source name; every other
 * kind takes an AnalyticsEvent and adds content tag and name properties from the controller's
 * media. Both return Unit.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayDetailReporter extends Lambda<Object> implements OneArgFunction {

  public final int kind;
  public final PlayerSheetController owner;

  public PlayDetailReporter(PlayerSheetController owner, int kind) {
    super(1);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object arg) {
    Unit unit = Unit.INSTANCE;
    int kind = this.kind;
    PlayerSheetController controller = this.owner;
    switch (kind) {
      case 0:
        // Unboxing means a null argument throws here; false sends nothing.
        if ((Boolean) arg) {
          String source = controller.mediaWrapper.getSourceName();
          Intrinsics.checkNotNullExpressionValue(source, "getSource(...)");
          AnalyticsReporter2 reporter = new AnalyticsReporter2("play_detail_more", 10);
          AnalyticsEvent event = new AnalyticsEvent();
          event.category = "Click";
          event.setAction("delete_double_check_popup_ok");
          event.setProperty(source, "position_source");
          reporter.invoke(event);
          event.report();
          SystemUtils.onEventReported();
        }

        return unit;
      default: {
        AnalyticsEvent builder = (AnalyticsEvent) arg;
        String noTag = null;
        if (builder == null) {
          Intrinsics.throwParameterIsNullNPE("$this$reportClickEvent");
          throw null;
        }

        MediaWrapper media = controller.mediaWrapper;
        if (media == null) {
          Intrinsics.throwParameterIsNullNPE("media");
          throw null;
        }

        int state = media.getCacheState();
        // Cache state 1 or 2 tags the event as mv; any other state sets the tag to null.
        String contentTag = state == 1 || state == 2 ? "mv" : noTag;
        AnalyticsEvent event = builder;
        event.setProperty(contentTag, "content_tag");
        event.setProperty(controller.mediaWrapper.getTitle(), "name");
        return unit;
      }
    }
  }
}
