/*
 * A single shared MediaKey value, built with the name BlackFile and 4. Any two BlackFile instances
 * compare equal and return the same fixed hash code, and toString returns the name.
 */
package app.core;

public final class BlackFile extends MediaKey {

  public static final BlackFile BLACK_FILE = new BlackFile("BlackFile", 4);

  public BlackFile(String str, int i) {
    super(str, i);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BlackFile)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 880292698;
  }

  @Override
  public String toString() {
    return "BlackFile";
  }
}
