package app.core;

/**
 * Keeps the device id for the life of the process.
 */
public final class StaticIdSource implements UdidProvider {
    public static volatile String udid;

    @Override
    public final String getUdid() {
        return udid;
    }

    @Override
    public final void checkUdid(String udid) {
        StaticIdSource.udid = udid;
    }
}
