package app.core;

import java.io.IOException;

/**
 * Encodes a crash report by adding five keyed values to the context in a fixed order: threads,
 * exception, appExitInfo, signal, binaries.
 */
public final class CrashReportEncoder implements Encoder {
  public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();

  public static final EncoderUtil threadsKey;

  public static final EncoderUtil exceptionKey;

  public static final EncoderUtil appExitInfoKey;

  public static final EncoderUtil signalKey;

  public static final EncoderUtil binariesKey;

  static {
    threadsKey = EncoderUtil.of("threads");
    exceptionKey = EncoderUtil.of("exception");
    appExitInfoKey = EncoderUtil.of("appExitInfo");
    signalKey = EncoderUtil.of("signal");
    binariesKey = EncoderUtil.of("binaries");
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    CrashReportBase crashReportBase = (CrashReportBase) value;
    EncoderContext encoderContext = (EncoderContext) context;
    // Only ExecutionData reports can be encoded; any other CrashReportBase subtype throws
    // ClassCastException here.
    ExecutionData executionData = (ExecutionData) crashReportBase;
    // The threads key carries the app field.
    encoderContext.add(threadsKey, executionData.app);
    encoderContext.add(exceptionKey, executionData.exception);
    encoderContext.add(appExitInfoKey, executionData.appExitInfo);
    encoderContext.add(signalKey, executionData.signal);
    encoderContext.add(binariesKey, executionData.binaries);
  }
}
