/*
 * NamedTag whose equality ignores the name: every DefaultTag equals every other, all share one
 * fixed hash code, and each prints as DEFAULT.
 */
package app.core;

public final class DefaultTag extends NamedTag {
  /** Instance of the {@link DefaultTag}. */
  public static final DefaultTag DEFAULT = new DefaultTag("DEFAULT");

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DefaultTag)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -95552954;
  }

  @Override
  public final String toString() {
    return "DEFAULT";
  }

  public DefaultTag(String name) {
    super(name);
  }
}
