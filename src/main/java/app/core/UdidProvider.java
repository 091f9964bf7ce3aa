package app.core;

/**
 * One place where the device id can be found: getUdid reads it (null or blank when it has none),
 * checkUdid hands it the id that was chosen so that it can keep it.
 */
public interface UdidProvider {
    void checkUdid(String udid);

    String getUdid();
}
