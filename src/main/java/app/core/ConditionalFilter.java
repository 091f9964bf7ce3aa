/*
 * Filters on a condition source: filter ignores its argument and returns null when the condition
 * holds, or the shared CONDITION_FALSE value when it does not.
 */
package app.core;

public final class ConditionalFilter extends ConditionBase {
    public final ConditionSource checker;

    public ConditionalFilter(CoroutineJobBase coroutineJobBase, ConditionSource conditionSource) {
        super(coroutineJobBase);
        this.checker = conditionSource;
    }

    @Override
    public final BracketedText filter(Object obj) {
        if (checker.isConditionMet()) {
            return null;
        } else {
            return AtomicHelper.CONDITION_FALSE;
        }
    }
}
