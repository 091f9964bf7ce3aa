/*
 * Final subclass of AlphabetHolder that only passes its AnalyticsService to the superclass.
 */
package app.core;

final public class ResultWrapper2 extends AlphabetHolder {
    public ResultWrapper2(AnalyticsService analyticsService) {
        super(analyticsService);
    }
}
