/*
 * Decides whether a span of text reads right to left. Each check validates the span, then asks its
 * DirectionAlgorithm, mapping an answer of 0 to RTL, 1 to LTR and anything else to the heuristic's
 * own default. With no algorithm it returns that default directly. The constants pair the
 * first-strong algorithm, the any-strong algorithm or no algorithm with a fixed default. LOCALE
 * takes its default from the device locale on each call.
 */
package app.core;

import java.util.Locale;

public abstract class TextDirectionHeuristics2 {
    /** Always return LTR */
    public static final TextDirectionCheck LTR = new ConstantHeuristic(null, false);

    /** Always return RTL */
    public static final TextDirectionCheck RTL = new ConstantHeuristic(null, true);

    /** Determine using the first strong directional character using first strong algorithm */
    public static final TextDirectionCheck FIRST_STRONG_LTR =
            new ConstantHeuristic(FirstStrongAlgorithm.INSTANCE, false);

    /**
     * Same first-strong scan as above, but text with no strong character counts as RTL.
     */
    public static final TextDirectionCheck FIRST_STRONG_RTL =
            new ConstantHeuristic(FirstStrongAlgorithm.INSTANCE, true);

    /** Determine using any strong directional character using any strong algorithm */
    public static final TextDirectionCheck ANY_STRONG_LTR =
            new ConstantHeuristic(AnyStrongAlgorithm.INSTANCE, false);

    /** Determine using the default locale's text direction */
    public static final TextDirectionCheck LOCALE = LocaleHeuristic.INSTANCE;

    public TextDirectionHeuristics2() {
    }

    public interface DirectionAlgorithm {
        // Returns 0 for RTL, 1 for LTR and 2 when no strong direction decides
        int classify(CharSequence text, int start, int count);
    }

    public static class ConstantHeuristic extends AbstractHeuristic {
        /**
         * Fixed answer used when there is no algorithm or the algorithm finds no strong character.
         */
        private final boolean result;

        public ConstantHeuristic(DirectionAlgorithm algorithm, boolean result) {
            super(algorithm);
            this.result = result;
        }

        @Override
        public boolean defaultIsRtl() {
            return result;
        }
    }

    public static abstract class AbstractHeuristic implements TextDirectionCheck {
        private final DirectionAlgorithm algorithm;

        public AbstractHeuristic(DirectionAlgorithm algo) {
            this.algorithm = algo;
        }

        private boolean doCheck(CharSequence cs, int start, int count) {
            switch(this.algorithm.classify(cs, start, count)) {
                default:
                    return this.defaultIsRtl();
                case 0:
                    return true;
                case 1:
                    return false;
            }
        }

        public abstract boolean defaultIsRtl();

        @Override
        public boolean isRtl(CharSequence cs, int start, int count) {
            // Requires non-null text and start plus count within its length. Writing it as length
            // - count >= start cannot overflow. Example: length 5, start 2, count 3 passes; count
            // 4 throws.
            if (cs != null && start >= 0 && count >= 0 && cs.length() - count >= start) {
                return this.algorithm == null ? this.defaultIsRtl() : doCheck(cs, start, count);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    // Uses the layout direction of the default locale
    public static class LocaleHeuristic extends AbstractHeuristic {
        static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        public LocaleHeuristic() {
            super(null);
        }

        @Override
        public boolean defaultIsRtl() {
            // Read on each call, so a change of default locale applies at the next check;
            // getLayoutDirectionFromLocale returns 1 for right-to-left.
            return androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    /**
     * Maps Character.getDirectionality codes: 0, LEFT_TO_RIGHT, gives 1; 1 and 2, the two
     * right-to-left classes, give 0; every other code, including weak, neutral and embedding
     * codes, gives 2.
     */
    public static int classifyDirectionality(int coreProperty) {
        switch(coreProperty) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Like classifyDirectionality, but also counts explicit embeddings and overrides: 14 and 15,
     * the left-to-right ones, give 1, and 16 and 17 give 0.
     */
    public static int classifyStrongDirectionality(int coreProperty) {
        switch(coreProperty) {
            case 1:
            case 2:
            case 16:
            case 17:
                return 0;
            case 14:
            case 15:
                return 1;
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    // First strong directional character
    public static class FirstStrongAlgorithm implements DirectionAlgorithm {
        static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        private FirstStrongAlgorithm() {
        }

        @Override
        public int classify(CharSequence cs, int start, int count) {
            int result = 2;
            int end = start + count;

            // Stops at the first character that classifies as 0 or 1. Example: in "12a" both
            // digits give 2 and "a" gives 1, so the text is LTR; an empty span returns 2.
            for(int i = start; i < end && result == 2; i++) {
                result = classifyStrongDirectionality(Character.getDirectionality(cs.charAt(i)));
            }

            return result;
        }
    }

    // Any strong directionality detection algorithm
    public static class AnyStrongAlgorithm implements DirectionAlgorithm {
        /**
         * The only instance looks for RTL and backs ANY_STRONG_LTR.
         */
        static final AnyStrongAlgorithm INSTANCE = new AnyStrongAlgorithm(true);
        private final boolean rtl;

        private AnyStrongAlgorithm(boolean rtl) {
            this.rtl = rtl;
        }

        @Override
        public int classify(CharSequence cs, int start, int count) {
            boolean result = false;
            int end = start + count;

            // With rtl true, the first RTL character returns 0 at once, while LTR characters only
            // set result and the scan goes on. Example: "ab" followed by a Hebrew letter returns
            // 0, so the text is RTL; "ab" alone returns 1.
            for(int i = start; i < end; i++) {
                switch(classifyDirectionality(Character.getDirectionality(cs.charAt(i)))) {
                    case 0:
                        if (this.rtl) {
                            return 0;
                        }
                        result = true;
                        break;
                    case 1:
                        if (!rtl) {
                            return 1;
                        }
                        result = true;
                        break;
                }
            }

            if (result) {
                return rtl ? 1 : 0;
            } else {
                return 2;
            }
        }
    }
}
