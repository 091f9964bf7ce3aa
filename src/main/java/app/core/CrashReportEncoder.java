/*
 * Writes a crash report into a Firebase encoder context as five named fields. The single INSTANCE
 * is stateless, and the descriptors are created once in the static block. A call to encode casts
 * the value to ExecutionData and adds each field under its descriptor.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class CrashReportEncoder implements ObjectEncoder {
  public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();

  public static final FieldDescriptor threadsKey;

  public static final FieldDescriptor exceptionKey;

  public static final FieldDescriptor appExitInfoKey;

  public static final FieldDescriptor signalKey;

  public static final FieldDescriptor binariesKey;

  static {
    threadsKey = FieldDescriptor.of("threads");
    exceptionKey = FieldDescriptor.of("exception");
    appExitInfoKey = FieldDescriptor.of("appExitInfo");
    signalKey = FieldDescriptor.of("signal");
    binariesKey = FieldDescriptor.of("binaries");
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    // The value must be an ExecutionData or one of the casts throws ClassCastException; the
    // context must be an ObjectEncoderContext.
    CrashReportBase crashReportBase = (CrashReportBase) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    ExecutionData executionData = (ExecutionData) crashReportBase;
    // The app field is written under the "threads" key; the other four keys match their field
    // names.
    encoderContext.add(threadsKey, executionData.app);
    encoderContext.add(exceptionKey, executionData.exception);
    encoderContext.add(appExitInfoKey, executionData.appExitInfo);
    encoderContext.add(signalKey, executionData.signal);
    encoderContext.add(binariesKey, executionData.binaries);
  }
}
