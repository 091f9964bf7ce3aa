/*
 * Wraps a ConfigBuilder2 and adds flag i to it only when z is true; passing false leaves it
 * unchanged.
 */
package app.core;

public final class BufferHolder {
    public final ConfigBuilder2 buffer;

    public BufferHolder() {
        this.buffer = new ConfigBuilder2(0);
    }

    public final void addFlag(int i, boolean z) {
        ConfigBuilder2 configBuilder2 = this.buffer;
        if (z) {
            configBuilder2.add(i);
        } else {
            configBuilder2.getClass();
        }
    }
}
