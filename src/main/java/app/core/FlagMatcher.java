/*
 * Answers whether any of a set of flag indices is true in a ConfigData, and takes equality and
 * hash code wholly from that ConfigData.
 */
package app.core;

public final class FlagMatcher {

  public final ConfigData flags;

  public FlagMatcher(ConfigData flags) {
    this.flags = flags;
  }

  /**
   * @return true if any of the supplied flags are set to true, else false .
   */
  public boolean containsAny(int... flags) {
    ConfigData data = this.flags;
    for (int flag : flags) {
      // Stops at the first true flag; an empty argument list returns false.
      if (data.flagValues.get(flag)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof FlagMatcher)) {
      return false;
    } else {
      FlagMatcher f = (FlagMatcher) o;
      return this.flags.equals(f.flags);
    }
  }

  @Override
  public int hashCode() {
    return flags.hashCode();
  }

}
