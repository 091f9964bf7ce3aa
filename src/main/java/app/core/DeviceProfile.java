package app.core;

public final class DeviceProfile {
    public float scale;
    public int value;
    public int flags;

    public DeviceProfile(int i, float f, int i2) {
        this.scale = f;
        this.value = i;
        this.flags = i2;
    }

    public DeviceProfile() {
    }
}
