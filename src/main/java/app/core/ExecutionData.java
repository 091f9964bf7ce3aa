/*
 * Value object holding five parts of a crash execution record: app, exception, appExitInfo, signal
 * and binaries. equals, hashCode and toString all cover the same five fields in the same order.
 * The first three fields may be null and are compared null-safely. signal and binaries are
 * dereferenced directly.
 */
package app.core;

public final class ExecutionData
extends CrashReportBase {
    /**
     * Receives the constructor's threads argument, and toString prints it under the label threads.
     */
    public final ApplicationInfo2 app;
    public final AbstractError exception;
    public final AppExitInfo appExitInfo;
    /**
     * equals and hashCode call methods on this field and on binaries without null checks, so both
     * are expected to be non-null.
     */
    public final SignalInfo signal;
    public final ApplicationInfo2 binaries;

    public ExecutionData(ApplicationInfo2 threads, AbstractError exception, AppExitInfo appExitInfo, SignalInfo signal, ApplicationInfo2 binaries) {
        this.app = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CrashReportBase) {
            CrashReportBase other = (CrashReportBase) object;
            ApplicationInfo2 app = this.app;
            // Two null values count as equal. Otherwise the field's own equals decides.
            if (app == null ? ((ExecutionData) other).app == null : app.equals(((ExecutionData) other).app)) {
                AbstractError exception = this.exception;
                if (exception == null ? ((ExecutionData) other).exception == null : exception.equals(((ExecutionData) other).exception)) {
                    AppExitInfo appExitInfo = this.appExitInfo;
                    if (appExitInfo == null ? ((ExecutionData) other).appExitInfo == null : appExitInfo.equals(((ExecutionData) other).appExitInfo)) {
                        ExecutionData data = (ExecutionData) other;
                        if (this.signal.equals(data.signal) && this.binaries.equals(data.binaries)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ApplicationInfo2 app = this.app;
        // Each field's hash is XORed into the running value, and the result is multiplied by
        // 1000003. A null field contributes 0, so with app null the first step gives (0 ^ 1000003)
        // * 1000003.
        int hash = ((app == null ? 0 : app.hashCode()) ^ 1000003) * 1000003;
        AbstractError exception = this.exception;
        hash = (hash ^ (exception == null ? 0 : exception.hashCode())) * 1000003;
        AppExitInfo appExitInfo = this.appExitInfo;
        // The fields are folded in the order app, exception, appExitInfo, signal, binaries. These
        // are the fields equals compares, so equal objects give equal hashes.
        return (((appExitInfo != null ? appExitInfo.hashCode() : 0) ^ hash) * 1000003 ^ this.signal.hashCode()) * 1000003 ^ this.binaries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Execution{threads=");
        stringBuilder.append((Object)this.app);
        stringBuilder.append(", exception=");
        stringBuilder.append((Object)this.exception);
        stringBuilder.append(", appExitInfo=");
        stringBuilder.append((Object)this.appExitInfo);
        stringBuilder.append(", signal=");
        stringBuilder.append((Object)this.signal);
        stringBuilder.append(", binaries=");
        stringBuilder.append((Object)this.binaries);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
