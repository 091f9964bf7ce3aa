/*
 * One lambda class whose behavior is picked by the index fixed at construction; the six shared
 * constants cover indices 0 to 5. invoke dispatches on that index to two error fallbacks, a report
 * property, two ConstraintSet updates routed through applyConstraints, and a number sink that
 * returns Unit. Each case casts its argument to the type it expects, so a mismatched argument
 * fails with ClassCastException.
 */
package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.model.HotSearchInfo;
import com.tordevio.v4.gui.model.RemoteComponents;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConstraintLambda extends Lambda<Object> implements OneArgFunction {
    public static final ConstraintLambda REMOTE_COMPONENTS = new ConstraintLambda(0);
    public static final ConstraintLambda HOT_SEARCH_INFO = new ConstraintLambda(1);
    public static final ConstraintLambda REPORT_RESULT = new ConstraintLambda(2);
    public static final ConstraintLambda AD_ANCHOR_CONSTRAINTS = new ConstraintLambda(3);
    public static final ConstraintLambda TITLE_CONSTRAINTS = new ConstraintLambda(4);
    public static final ConstraintLambda NUMBER_SINK = new ConstraintLambda(5);
    public final int index;

    public ConstraintLambda(int index) {
        super(1);
        this.index = index;
    }

    /**
     * Index 3 sets the ad anchor's start and end margins (ConstraintSet sides 6 and 7) to
     * adAnchorMargin; every other index constrains the width of all three title containers to
     * titleContainerSize. A null set skips both and falls through to throwParameterIsNull.
     */
    public final void applyConstraints(androidx.constraintlayout.widget.ConstraintSet set) {
        switch (this.index) {
            case 3:
                if (set != null) {
                    int adAnchor = R.id.ad_anchor;
                    LazyValue margin = MotionAudioPlayerFragment.adAnchorMargin;
                    set.setMargin(adAnchor, 6, ((Number) margin.getValue()).intValue());
                    set.setMargin(R.id.ad_anchor, 7, ((Number) margin.getValue()).intValue());
                    return;
                }
                break;
            default:
                if (set != null) {
                    int titleContainer = R.id.tv_title_container;
                    LazyValue size = MotionAudioPlayerFragment.titleContainerSize;
                    set.constrainWidth(titleContainer, ((Number) size.getValue()).intValue());
                    set.constrainWidth(R.id.tv_title_container_left, ((Number) size.getValue()).intValue());
                    set.constrainWidth(R.id.tv_title_container_right, ((Number) size.getValue()).intValue());
                    return;
                }
                break;
        }
        RuntimeChecks.throwParameterIsNull("$this$updateConstraintByConstraintSetIds");
        throw null;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // Indices 0 and 1 ignore the Throwable and return an empty fallback, so a failed load
            // yields a RemoteComponents with an empty list or a HotSearchInfo with both fields
            // null.
            case 0:
                Throwable it = (Throwable) p1;
                RemoteComponents remoteComponents = new RemoteComponents(kotlin.collections.EmptyList.INSTANCE, 6, 0, 0);
                return remoteComponents;
            case 1:
                Throwable it2 = (Throwable) p1;
                HotSearchInfo hotSearchInfo = new HotSearchInfo(null, null);
                return hotSearchInfo;
            // Marks the report with result set to true; a null report throws through
            // throwParameterIsNull instead of being skipped.
            case 2:
                ReportBuilder report = (ReportBuilder) p1;
                if (report != null) {
                    ((AnalyticsEvent) report).setProperty(Boolean.TRUE, "result");
                    return unit;
                }
                RuntimeChecks.throwParameterIsNull("$this$report");
                throw null;
            case 3:
                androidx.constraintlayout.widget.ConstraintSet updateConstraintByConstraintSetIds = (androidx.constraintlayout.widget.ConstraintSet) p1;
                applyConstraints(updateConstraintByConstraintSetIds);
                return unit;
            case 4:
                androidx.constraintlayout.widget.ConstraintSet updateConstraintByConstraintSetIds2 = (androidx.constraintlayout.widget.ConstraintSet) p1;
                applyConstraints(updateConstraintByConstraintSetIds2);
                return unit;
            // Index 5 and any higher index unbox the Number and discard it, so the call only
            // checks the argument's type.
            default:
                ((Number) p1).intValue();
                return unit;
        }
    }
}
