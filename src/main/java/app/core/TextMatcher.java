/*
 * Holds a text with lower and upper float bounds and tests candidate strings against the text,
 * ignoring case.
 */
package app.core;

public final class TextMatcher {
   public final String text;
   public final float upperBound;
   public final float lowerBound;

   public TextMatcher(String text, float lowerBound, float upperBound) {
      this.text = text;
      this.upperBound = upperBound;
      this.lowerBound = lowerBound;
   }

   public final boolean matches(String candidate) {
      boolean equal = this.text.equalsIgnoreCase(candidate);
      boolean matched = true;
      if (equal) {
         return true;
      } else if (this.text.endsWith("\r")) {
         equal = this.text.substring(0, this.text.length() - 1).equalsIgnoreCase(candidate);
         return equal ? matched : false;
      } else {
         return false;
      }
   }
}
