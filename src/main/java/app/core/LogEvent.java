/*
 * Value object for one log event: two timestamps, an optional code, extension data as bytes or as
 * a JSON string, a timezone offset and network information. equals, hashCode and toString cover
 * all seven fields, with nullable fields handled without exceptions and the byte array treated by
 * content.
 */
package app.core;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {

    public final long eventTimeMs;

    public final Integer eventCode;

    public final long eventUptimeMs;

    public final byte[] sourceExtension;

    public final String sourceExtensionJsonProto3;

    public final long timezoneOffsetSeconds;

    public final NetworkConnectionInfo networkConnectionInfo;

    public LogEvent(long j, Integer num, long j2, byte[] bArr, String str, long j3, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = j;
        this.eventCode = num;
        this.eventUptimeMs = j2;
        this.sourceExtension = bArr;
        this.sourceExtensionJsonProto3 = str;
        this.timezoneOffsetSeconds = j3;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    public final boolean equals(Object obj) {
        String str;
        Integer num;
        if (obj != this) {
            if (obj instanceof AbstractLogEvent) {
                AbstractLogEvent other = (AbstractLogEvent) obj;
                // eventCode compares null-safely: two nulls match, and null against a value does
                // not.
                if (this.eventTimeMs == ((LogEvent) other).eventTimeMs && ((num = this.eventCode) != null ? num.equals(((LogEvent) other).eventCode) : ((LogEvent) other).eventCode == null) && this.eventUptimeMs == ((LogEvent) other).eventUptimeMs) {
                    // Arrays.equals compares the bytes by content, and two null arrays count as
                    // equal.
                    if (Arrays.equals(this.sourceExtension, other instanceof LogEvent ? ((LogEvent) other).sourceExtension : ((LogEvent) other).sourceExtension) && ((str = this.sourceExtensionJsonProto3) != null ? str.equals(((LogEvent) other).sourceExtensionJsonProto3) : ((LogEvent) other).sourceExtensionJsonProto3 == null) && this.timezoneOffsetSeconds == ((LogEvent) other).timezoneOffsetSeconds) {
                        NetworkConnectionInfo info = this.networkConnectionInfo;
                        NetworkConnectionInfo otherInfo = ((LogEvent) other).networkConnectionInfo;
                        // Network info matches only if both are null or equals holds.
                        if (info != null ? info.equals(otherInfo) : otherInfo == null) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.eventTimeMs;
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, and the fields
        // are chained with the multiplier 1000003. Example: eventTimeMs = 1 gives 1, and 1 ^
        // 1000003 = 1000002.
        int i = ((int) (j ^ (j >>> 32))) ^ 1000003;
        Integer num = this.eventCode;
        long uptime = this.eventUptimeMs;
        // A null eventCode counts as 0; the byte array is hashed by content, which keeps hashCode
        // consistent with equals.
        int hashCode = ((((((i * 1000003) ^ (num == null ? 0 : num.hashCode())) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        int hashCode2 = str != null ? str.hashCode() : 0;
        long j2 = this.timezoneOffsetSeconds;
        int i2 = (((hashCode ^ hashCode2) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        NetworkConnectionInfo info = this.networkConnectionInfo;
        return i2 ^ (info != null ? info.hashCode() : 0);
    }

    public final String toString() {
        // The bytes print as a list of values through Arrays.toString, not as an array identity.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
