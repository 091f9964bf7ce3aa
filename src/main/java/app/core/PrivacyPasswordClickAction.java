/*
 * No-argument Kotlin lambda bound to a PrivacyPasswordFragment, whose step is fixed at
 * construction and picks one action. invoke runs trackAndProceed and returns Unit for any step.
 * Steps 0 to 3, step 5 and the default each build a PrivacyFolder AnalyticsEvent, set the
 * fragment's source as operation_source, pass the event to an extras function and report it. Step
 * 4 instead calls the fragment's checkEmailAndProceed.
 */
package app.core;

import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PrivacyPasswordClickAction extends Lambda implements NoArgFunction, kotlin.jvm.functions.Function0 {

	/**
	 * Selects the branch in trackAndProceed, and values other than 0 to 5 take the default
	 * skip-click branch.
	 */
	public final int step;
	public final PrivacyPasswordFragment fragment;

	public PrivacyPasswordClickAction(PrivacyPasswordFragment privacyPasswordFragment, int i) {
		super(0);
		this.step = i;
		this.fragment = privacyPasswordFragment;
	}

	/**
	 * Each analytics branch reads the source from the fragment at call time, so the value reported
	 * is the one current when the lambda runs, not when it was built.
	 */
	public final void trackAndProceed() {
		switch (this.step) {
			case 0: {
				int i = PrivacyPasswordFragment.DEFAULT_MODE;
				PrivacyPasswordFragment privacyPasswordFragment = this.fragment;
				String source = privacyPasswordFragment.getSource();
				AnalyticsTracker analyticsTracker = AnalyticsTracker.CONFIRM_EXTRAS_FIRST;
				// A null source becomes an empty string, so the operation_source property is
				// always set.
				if (source == null) {
					source = "";
				}
				AnalyticsEvent analyticsEvent = new AnalyticsEvent();
				analyticsEvent.category = "PrivacyFolder";
				analyticsEvent.setAction("confirm_password");
				// The extras function runs after category, action and source are set and before
				// report, so the event it receives already holds all three.
				analyticsEvent.setProperty(source, "operation_source");
				analyticsTracker.invoke(analyticsEvent);
				analyticsEvent.report();
				SystemUtils.isDebugLoggerEnabled();
				return;
			}
			case 1: {
				int i2 = PrivacyPasswordFragment.DEFAULT_MODE;
				PrivacyPasswordFragment privacyPasswordFragment2 = this.fragment;
				String source2 = privacyPasswordFragment2.getSource();
				// This branch builds the same event as step 0, but with action
				// confirm_password_failed and CONFIRM_FAILED_EXTRAS_FIRST.
				AnalyticsTracker analyticsTracker2 = AnalyticsTracker.CONFIRM_FAILED_EXTRAS_FIRST;
				if (source2 == null) {
					source2 = "";
				}
				AnalyticsEvent analyticsEvent2 = new AnalyticsEvent();
				analyticsEvent2.category = "PrivacyFolder";
				analyticsEvent2.setAction("confirm_password_failed");
				analyticsEvent2.setProperty(source2, "operation_source");
				analyticsTracker2.invoke(analyticsEvent2);
				analyticsEvent2.report();
				SystemUtils.isDebugLoggerEnabled();
				return;
			}
			case 2: {
				int i3 = PrivacyPasswordFragment.DEFAULT_MODE;
				PrivacyPasswordFragment privacyPasswordFragment3 = this.fragment;
				String source3 = privacyPasswordFragment3.getSource();
				// Steps 2 and 3 repeat steps 0 and 1 with the SECOND trackers, so steps 0 and 2
				// share an action name and differ only in the extras applied.
				AnalyticsTracker analyticsTracker3 = AnalyticsTracker.CONFIRM_EXTRAS_SECOND;
				if (source3 == null) {
					source3 = "";
				}
				AnalyticsEvent analyticsEvent3 = new AnalyticsEvent();
				analyticsEvent3.category = "PrivacyFolder";
				analyticsEvent3.setAction("confirm_password");
				analyticsEvent3.setProperty(source3, "operation_source");
				analyticsTracker3.invoke(analyticsEvent3);
				analyticsEvent3.report();
				SystemUtils.isDebugLoggerEnabled();
				return;
			}
			case 3: {
				int i4 = PrivacyPasswordFragment.DEFAULT_MODE;
				PrivacyPasswordFragment privacyPasswordFragment4 = this.fragment;
				String source4 = privacyPasswordFragment4.getSource();
				AnalyticsTracker analyticsTracker4 = AnalyticsTracker.CONFIRM_FAILED_EXTRAS_SECOND;
				if (source4 == null) {
					source4 = "";
				}
				AnalyticsEvent analyticsEvent4 = new AnalyticsEvent();
				analyticsEvent4.category = "PrivacyFolder";
				analyticsEvent4.setAction("confirm_password_failed");
				analyticsEvent4.setProperty(source4, "operation_source");
				analyticsTracker4.invoke(analyticsEvent4);
				analyticsEvent4.report();
				SystemUtils.isDebugLoggerEnabled();
				return;
			}
			case 4: {
				int i5 = PrivacyPasswordFragment.DEFAULT_MODE;
				// No event is reported here, and the fragment's own method does the work.
				this.fragment.checkEmailAndProceed();
				return;
			}
			case 5: {
				int i6 = PrivacyPasswordFragment.DEFAULT_MODE;
				PrivacyPasswordFragment privacyPasswordFragment5 = this.fragment;
				String source5 = privacyPasswordFragment5.getSource();
				// Step 5 uses a PrivacyPasswordEventExtras built from this fragment instead of a
				// shared tracker, and reports fingerprint_set_success.
				PrivacyPasswordEventExtras eventExtras = new PrivacyPasswordEventExtras(privacyPasswordFragment5, 3);
				if (source5 == null) {
					source5 = "";
				}
				AnalyticsEvent analyticsEvent5 = new AnalyticsEvent();
				analyticsEvent5.category = "PrivacyFolder";
				analyticsEvent5.setAction("fingerprint_set_success");
				analyticsEvent5.setProperty(source5, "operation_source");
				eventExtras.invoke(analyticsEvent5);
				analyticsEvent5.report();
				SystemUtils.isDebugLoggerEnabled();
				return;
			}
			default: {
				int i7 = PrivacyPasswordFragment.DEFAULT_MODE;
				PrivacyPasswordFragment privacyPasswordFragment6 = this.fragment;
				String source6 = privacyPasswordFragment6.getSource();
				// The default branch reports process_skip_click with SKIP_CLICK_EXTRAS.
				AnalyticsTracker analyticsTracker5 = AnalyticsTracker.SKIP_CLICK_EXTRAS;
				if (source6 == null) {
					source6 = "";
				}
				AnalyticsEvent analyticsEvent6 = new AnalyticsEvent();
				analyticsEvent6.category = "PrivacyFolder";
				analyticsEvent6.setAction("process_skip_click");
				analyticsEvent6.setProperty(source6, "operation_source");
				analyticsTracker5.invoke(analyticsEvent6);
				analyticsEvent6.report();
				SystemUtils.isDebugLoggerEnabled();
				return;
			}
		}
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		// Every case does the same thing, so the branch taken depends only on trackAndProceed's
		// own switch.
		switch (step) {
			case 0: {
				trackAndProceed();
				return unit;
			}
			case 1: {
				trackAndProceed();
				return unit;
			}
			case 2: {
				trackAndProceed();
				return unit;
			}
			case 3: {
				trackAndProceed();
				return unit;
			}
			case 4: {
				trackAndProceed();
				return unit;
			}
			case 5: {
				trackAndProceed();
				return unit;
			}
			default: {
				trackAndProceed();
				return unit;
			}
		}
	}

}
