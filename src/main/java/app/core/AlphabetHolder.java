/*
 * Keeps an AnalyticsService and hands its component, cast to MeasurementComponent, up to
 * ValueHolder.
 */
package app.core;

public abstract class AlphabetHolder extends ValueHolder {
	public final AnalyticsService alphabet;

	public AlphabetHolder(AnalyticsService alphabet) {
		super((MeasurementComponent) alphabet.component);
		this.alphabet = alphabet;
	}
}
