/*
 * Value object describing a device's operating system: a platform code, two version strings and a
 * jailbroken flag. Equality and hashing cover all four fields.
 */
package app.core;

public final class OperatingSystem extends BaseInfo {

  public final int platform;

  public final String version;

  public final String buildVersion;

  public final boolean jailbroken;

  public OperatingSystem(
      int platform, String version, String buildVersion, boolean jailbroken) {
    this.platform = platform;
    this.version = version;
    this.buildVersion = buildVersion;
    this.jailbroken = jailbroken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof OperatingSystem) {
      OperatingSystem that = (OperatingSystem) o;
      // version and buildVersion are dereferenced here and in hashCode, so both must be non-null.
      return this.platform == that.platform
          && this.version.equals(that.version)
          && this.buildVersion.equals(that.buildVersion)
          && this.jailbroken == that.jailbroken;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash. true
    // and false contribute 1231 and 1237, as Boolean.hashCode does, so equal objects give equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= platform;
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= buildVersion.hashCode();
    h *= 1000003;
    h ^= jailbroken ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "OperatingSystem{"
        + "platform=" + platform + ", "
        + "version=" + version + ", "
        + "buildVersion=" + buildVersion + ", "
        + "jailbroken=" + jailbroken
        + "}";
  }
}
