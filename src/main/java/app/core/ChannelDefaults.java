/*
 * Default channel buffer size: the kotlinx.coroutines.channels.defaultBuffer system property, else
 * 64.
 */
package app.core;

public final class ChannelDefaults {
    public static final ChannelDefaults instance = new ChannelDefaults();
    public static final int defaultBuffer = kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Integer.MAX_VALUE - 1);
}
