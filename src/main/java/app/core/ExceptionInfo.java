/*
 * Immutable value describing one exception: its type, an optional reason, its frames, an optional
 * nested cause and an overflow count. It provides value-based equals, hashCode and toString. The
 * cause is itself an AbstractError, so equality and hashing recurse down the cause chain.
 */
package app.core;

public final class ExceptionInfo extends AbstractError {
    public final String type;
    public final String reason;
    public final ApplicationInfo2 frames;
    public final AbstractError causedBy;
    public final int overflowCount;

    public ExceptionInfo(String type, String reason, ApplicationInfo2 frames, AbstractError causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        // type and frames are dereferenced without a null check, so both must be non-null; reason
        // and causedBy may be null and compare equal only to null.
        if (obj instanceof AbstractError) {
            AbstractError abstractError = (AbstractError) obj;
            ExceptionInfo other = (ExceptionInfo) abstractError;
            if (this.type.equals(other.type) && ((str = this.reason) != null ? str.equals(other.reason) : other.reason == null) && this.frames.equals(other.frames)) {
                AbstractError ownCause = this.causedBy;
                AbstractError otherCause = other.causedBy;
                if ((ownCause == null ? otherCause == null : ownCause.equals(otherCause)) && this.overflowCount == other.overflowCount) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field in turn is xor-ed in and multiplied by 1000003, with 0 standing for a null
        // reason or cause; it uses exactly the fields that equals compares, so equal values hash
        // alike.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int hashCode2 = (((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        AbstractError cause = this.causedBy;
        return ((hashCode2 ^ (cause != null ? cause.hashCode() : 0)) * 1000003) ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        // The helper receives the partly built text, the overflow count and the closing brace to
        // finish the string.
        return StringFormats.appendAndBuild(new StringBuilder("Exception{type=").append(this.type).append(", reason=").append(this.reason).append(", frames=").append(this.frames).append(", causedBy=").append(this.causedBy).append(", overflowCount="), this.overflowCount, "}");
    }
}
