/*
 * Firebase encoders ObjectEncoder that writes an app-exit record field by field. A single INSTANCE
 * and eight FieldDescriptors are created once at class load. encode casts the value to
 * AppExitInfoImpl and adds its fields to the encoder context in a fixed order: pid, process name,
 * reason code, importance, two metric fields, timestamp and trace file.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ProcessInfoEncoder implements com.google.firebase.encoders.ObjectEncoder
{
    public static final ProcessInfoEncoder INSTANCE;
    /**
     * Each descriptor's name becomes the key for its field in the encoded output, so renaming one
     * changes the produced format.
     */
    public static final FieldDescriptor pidKey;
    public static final FieldDescriptor processNameKey;
    public static final FieldDescriptor reasonCodeKey;
    public static final FieldDescriptor importanceKey;
    public static final FieldDescriptor firstMetricKey;
    public static final FieldDescriptor secondMetricKey;
    public static final FieldDescriptor timestampKey;
    public static final FieldDescriptor traceFileKey;
    
    static {
        INSTANCE = new ProcessInfoEncoder();
        pidKey = FieldDescriptor.of("pid");
        processNameKey = FieldDescriptor.of("processName");
        reasonCodeKey = FieldDescriptor.of("reasonCode");
        importanceKey = FieldDescriptor.of("importance");
        firstMetricKey = FieldDescriptor.of("");
        secondMetricKey = FieldDescriptor.of("");
        timestampKey = FieldDescriptor.of("timestamp");
        traceFileKey = FieldDescriptor.of("traceFile");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The value must be an AppExitInfoImpl and the context an ObjectEncoderContext. Any other
        // type fails here with a ClassCastException before anything is written.
        final AppExitInfo appExitInfo = (AppExitInfo)o;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)o2;
        final AppExitInfoImpl info = (AppExitInfoImpl)appExitInfo;
        encoderContext.add(ProcessInfoEncoder.pidKey, info.pid);
        encoderContext.add(ProcessInfoEncoder.processNameKey, info.processName);
        encoderContext.add(ProcessInfoEncoder.reasonCodeKey, info.reasonCode);
        encoderContext.add(ProcessInfoEncoder.importanceKey, info.importance);
        encoderContext.add(ProcessInfoEncoder.firstMetricKey, info.firstMetric);
        encoderContext.add(ProcessInfoEncoder.secondMetricKey, info.secondMetric);
        encoderContext.add(ProcessInfoEncoder.timestampKey, info.timestamp);
        encoderContext.add(ProcessInfoEncoder.traceFileKey, info.traceFile);
    }
}
