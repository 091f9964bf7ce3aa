package app.core;

import java.io.IOException;

public final class ProcessInfoEncoder implements FieldEncoder
{
    public static final ProcessInfoEncoder INSTANCE;
    public static final EncoderUtil pidKey;
    public static final EncoderUtil processNameKey;
    public static final EncoderUtil reasonCodeKey;
    public static final EncoderUtil importanceKey;
    public static final EncoderUtil firstMetricKey;
    public static final EncoderUtil secondMetricKey;
    public static final EncoderUtil timestampKey;
    public static final EncoderUtil traceFileKey;
    
    static {
        INSTANCE = new ProcessInfoEncoder();
        pidKey = EncoderUtil.of("pid");
        processNameKey = EncoderUtil.of("processName");
        reasonCodeKey = EncoderUtil.of("reasonCode");
        importanceKey = EncoderUtil.of("importance");
        firstMetricKey = EncoderUtil.of("");
        secondMetricKey = EncoderUtil.of("");
        timestampKey = EncoderUtil.of("timestamp");
        traceFileKey = EncoderUtil.of("traceFile");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final AppExitInfo appExitInfo = (AppExitInfo)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        final AppExitInfoImpl info = (AppExitInfoImpl)appExitInfo;
        encoderContext.addInt(ProcessInfoEncoder.pidKey, info.pid);
        encoderContext.addObject(ProcessInfoEncoder.processNameKey, info.processName);
        encoderContext.addInt(ProcessInfoEncoder.reasonCodeKey, info.reasonCode);
        encoderContext.addInt(ProcessInfoEncoder.importanceKey, info.importance);
        encoderContext.addLong(ProcessInfoEncoder.firstMetricKey, info.firstMetric);
        encoderContext.addLong(ProcessInfoEncoder.secondMetricKey, info.secondMetric);
        encoderContext.addLong(ProcessInfoEncoder.timestampKey, info.timestamp);
        encoderContext.addObject(ProcessInfoEncoder.traceFileKey, info.traceFile);
    }
}
