/*
 * Wraps a string and renders it between angle brackets, so the value abc prints as <abc>.
 */
package app.core;

public final class BracketedText {
   public final String value;

   public BracketedText(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append('<');
      builder.append(this.value);
      builder.append('>');
      return builder.toString();
   }
}
