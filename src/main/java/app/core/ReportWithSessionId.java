/*
 * Holds a crash report, the id of its session and the report's file as one value. Only the session
 * id is checked against null. equals and hashCode both use all three fields, so two values match
 * only when report, session id and file all match.
 */
package app.core;

import java.io.File;

public final class ReportWithSessionId {
    public final CrashlyticsReport report;
    public final String sessionId;
    public final File reportFile;

    /**
     * The SessionData argument is stored in the CrashlyticsReport field, so SessionData must be a
     * CrashlyticsReport.
     */
    public ReportWithSessionId(SessionData sessionData, String str, File file) {
        this.report = sessionData;
        if (str != null) {
            this.sessionId = str;
            this.reportFile = file;
            return;
        }
        // A null session id throws here, before the object can be used.
        throw new NullPointerException("Null sessionId");
    }

    /**
     * The factory adds no checks beyond the constructor's.
     */
    public static ReportWithSessionId create(SessionData sessionData, String str, File file) {
        return new ReportWithSessionId(sessionData, str, file);
    }

    public final CrashlyticsReport getReport() {
        return this.report;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportWithSessionId) {
            ReportWithSessionId reportWithSessionId = (ReportWithSessionId) obj;
            // The fields are compared with equals and not by identity, so separately built but
            // equal reports and files count as the same.
            if (this.report.equals(reportWithSessionId.report) && this.sessionId.equals(reportWithSessionId.sessionId) && this.reportFile.equals(reportWithSessionId.reportFile)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the report first, then the session id, then the file. Multiplying by 1000003
        // between the XOR steps makes the result depend on which field holds which value, and int
        // overflow simply wraps.
        return this.reportFile.hashCode() ^ ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
