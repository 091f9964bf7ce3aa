/*
 * Holds the settings that shape precomputed text: paint, text direction, break strategy and
 * hyphenation frequency. They are kept in the nested Params value type, which its Builder
 * assembles. On API 29 and above, Params also carries a platform PrecomputedText.Params with the
 * same values; below that the platform field is null and only the separate values exist.
 * equalsParams compares the paint attributes that alter measured text plus, from API 23, break and
 * hyphenation settings. equals adds a text direction check on top of it. hashCode hashes those
 * attributes together with direction and both strategies.
 */
package app.core;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import androidx.core.util.ObjectsCompat;

public abstract class PrecomputedTextHolder implements Spannable {

    public static final class Params {
        @Nullable
        private final TextDirectionHeuristic textDirection;
        @NonNull
        private final TextPaint paint;
        private final int breakStrategy;
        private final int hyphenationFrequency;
        /**
         * Non-null only on API 29 and above; both constructors leave it null on earlier releases.
         */
        final PrecomputedText.Params params;

        @RequiresApi(23)
        public int getBreakStrategy() {
            return this.breakStrategy;
        }

        @RequiresApi(23)
        public int getHyphenationFrequency() {
            return this.hyphenationFrequency;
        }

        @Nullable
        public TextDirectionHeuristic getTextDirection() {
            return this.textDirection;
        }

        @NonNull
        public TextPaint getPaint() {
            return this.paint;
        }

        /**
         * Values are copied out of the platform object. On API 28 the object itself is not kept,
         * so params stays null there.
         */
        @RequiresApi(28)
        public Params(@NonNull PrecomputedText.Params params) {
            this.paint = params.getTextPaint();
            this.textDirection = params.getTextDirection();
            this.breakStrategy = params.getBreakStrategy();
            this.hyphenationFrequency = params.getHyphenationFrequency();
            this.params = Build.VERSION.SDK_INT < 29 ? null : params;
        }

        /**
         * On API 29 and above the platform params are built at once from the same four values,
         * keeping both forms in agreement. The TextPaint reference is stored as given, so later
         * changes to it show in equals, hashCode and toString.
         */
        public Params(@NonNull TextPaint paint, @NonNull TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
            if (Build.VERSION.SDK_INT >= 29) {
                this.params = new PrecomputedText.Params.Builder(paint)
                        .setBreakStrategy(breakStrategy)
                        .setHyphenationFrequency(hyphenationFrequency)
                        .setTextDirection(textDir)
                        .build();
            } else {
                this.params = null;
            }
            this.paint = paint;
            this.textDirection = textDir;
            this.breakStrategy = breakStrategy;
            this.hyphenationFrequency = hyphenationFrequency;
        }

        /**
         * Text direction is not compared here. Two Params that differ only in direction pass this
         * check.
         */
        @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
        public boolean equalsParams(@NonNull Params other) {
            // The break and hyphenation getters are marked API 23, so these two fields are
            // compared only from that release.
            if (Build.VERSION.SDK_INT >= 23) {
                if (this.breakStrategy != other.getBreakStrategy()) {
                    return false;
                }
                if (this.hyphenationFrequency != other.getHyphenationFrequency()) {
                    return false;
                }
            }
            if (this.paint.getTextSize() != other.getPaint().getTextSize()) {
                return false;
            }
            if (this.paint.getTextScaleX() != other.getPaint().getTextScaleX()) {
                return false;
            }
            if (this.paint.getTextSkewX() != other.getPaint().getTextSkewX()) {
                return false;
            }
            if (this.paint.getLetterSpacing() != other.getPaint().getLetterSpacing()) {
                return false;
            }
            if (this.paint.isElegantTextHeight() != other.getPaint().isElegantTextHeight()) {
                return false;
            }
            // TextUtils.equals treats two null feature strings as equal.
            if (!TextUtils.equals(this.paint.getFontFeatureSettings(), other.getPaint().getFontFeatureSettings())) {
                return false;
            }
            if (this.paint.getFlags() != other.getPaint().getFlags()) {
                return false;
            }
            // From API 24 the full locale lists are compared; earlier releases have only a single
            // locale to compare.
            if (Build.VERSION.SDK_INT >= 24) {
                if (!other.getPaint().getTextLocales().equals(this.paint.getTextLocales())) {
                    return false;
                }
            } else if (!this.paint.getTextLocale().equals(other.getPaint().getTextLocale())) {
                return false;
            }
            // Two null typefaces count as equal; one null and one set do not.
            if (this.paint.getTypeface() == null) {
                if (other.getPaint().getTypeface() != null) {
                    return false;
                }
            } else if (!this.paint.getTypeface().equals(other.getPaint().getTypeface())) {
                return false;
            }
            return true;
        }

        /**
         * Direction is compared by reference, which fits the shared constants in
         * TextDirectionHeuristics but fails for two separate but equivalent instances.
         */
        public boolean equals(@Nullable Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Params)) {
                return false;
            }
            Params other = (Params) o;
            if (equalsParams(other)) {
                return this.textDirection == other.getTextDirection();
            }
            return false;
        }

        /**
         * Both branches hash the same attributes, and the locale source changes at API 24 just as
         * in equalsParams. The branches differ only in whether boxing is written out.
         */
        public int hashCode() {
            if (Build.VERSION.SDK_INT >= 24) {
                return ObjectsCompat.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(),
                        this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(),
                        this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()),
                        this.textDirection, this.breakStrategy, this.hyphenationFrequency);
            }
            return ObjectsCompat.hash(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()),
                    Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()),
                    Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(),
                    this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()),
                    this.textDirection, Integer.valueOf(this.breakStrategy),
                    Integer.valueOf(this.hyphenationFrequency));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            sb.append("textSize=").append(this.paint.getTextSize());
            sb.append(", textScaleX=").append(this.paint.getTextScaleX());
            sb.append(", textSkewX=").append(this.paint.getTextSkewX());
            sb.append(", letterSpacing=").append(this.paint.getLetterSpacing());
            sb.append(", elegantTextHeight=").append(this.paint.isElegantTextHeight());
            if (Build.VERSION.SDK_INT >= 24) {
                sb.append(", textLocale=").append(this.paint.getTextLocales());
            } else {
                sb.append(", textLocale=").append(this.paint.getTextLocale());
            }
            sb.append(", typeface=").append(this.paint.getTypeface());
            // Font variation settings are printed only from API 26, where the paint provides them.
            if (Build.VERSION.SDK_INT >= 26) {
                sb.append(", variationSettings=").append(this.paint.getFontVariationSettings());
            }
            sb.append(", textDir=").append(this.textDirection);
            sb.append(", breakStrategy=").append(this.breakStrategy);
            sb.append(", hyphenationFrequency=").append(this.hyphenationFrequency);
            sb.append("}");
            return sb.toString();
        }

        /**
         * Defaults are break strategy 1 and hyphenation frequency 1 from API 23, 0 and 0 below
         * that, and FIRSTSTRONG_LTR direction. Each setter overrides one default.
         */
        public static class Builder {
            private int breakStrategy;
            private int hyphenationFrequency;
            @NonNull
            private final TextPaint paint;
            private TextDirectionHeuristic textDir;

            public Builder(@NonNull TextPaint paint) {
                this.paint = paint;
                if (Build.VERSION.SDK_INT >= 23) {
                    this.breakStrategy = 1;
                    this.hyphenationFrequency = 1;
                } else {
                    this.hyphenationFrequency = 0;
                    this.breakStrategy = 0;
                }
                this.textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            }

            @RequiresApi(23)
            public Builder setBreakStrategy(int breakStrategy) {
                this.breakStrategy = breakStrategy;
                return this;
            }

            @RequiresApi(23)
            public Builder setHyphenationFrequency(int hyphenationFrequency) {
                this.hyphenationFrequency = hyphenationFrequency;
                return this;
            }

            public Builder setTextDirection(@NonNull TextDirectionHeuristic textDir) {
                this.textDir = textDir;
                return this;
            }

            /**
             * Each build creates a new Params from the builder's current values, sharing the same
             * TextPaint reference.
             */
            @NonNull
            public Params build() {
                return new Params(this.paint, this.textDir, this.breakStrategy, this.hyphenationFrequency);
            }
        }
    }
}
