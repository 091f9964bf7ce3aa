/*
 * Holds nine device properties and compares, hashes and prints them as a value over every field.
 * Two static lookups ask Android system services for the mobile network country code and the
 * supported OpenGL ES version.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceInfo extends DeviceBase
{
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;
    
    public DeviceInfo(final int arch, final String model, final int cores, final long ram, final long diskSpace, final boolean simulator, final int state, final String manufacturer, final String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceBase)) {
            return false;
        }
        final DeviceBase deviceBase = (DeviceBase)o;
        if (this.arch == ((DeviceInfo)deviceBase).arch) {
            final DeviceInfo deviceInfo = (DeviceInfo)deviceBase;
            // model, manufacturer and modelClass are dereferenced here and in hashCode, so they
            // must be non-null.
            return this.model.equals(deviceInfo.model) && this.cores == deviceInfo.cores && this.ram == deviceInfo.ram && this.diskSpace == deviceInfo.diskSpace && this.simulator == deviceInfo.simulator && this.state == deviceInfo.state && this.manufacturer.equals(deviceInfo.manufacturer) && this.modelClass.equals(deviceInfo.modelClass);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Each field, in the same order as equals, is xored into the running value, which is then
        // multiplied by 1000003. Equal objects therefore hash equally.
        final int n = (this.arch ^ 0xF4243) * 1000003;
        int hashCode = this.model.hashCode();
        final int cores = this.cores;
        final long ram = this.ram;
        final int n2 = (n ^ hashCode) * 1000003;
        // Long fields fold their high half into the low half, as Long.hashCode does. For example,
        // ram 0x100000002 gives 0x100000003, which casts to int 3.
        int n3 = (int)(ram ^ ram >>> 32);
        final long diskSpace = this.diskSpace;
        hashCode = (int)(diskSpace ^ diskSpace >>> 32);
        final int o = n2 ^ cores;
        // Booleans map to 1231 and 1237, the same values Boolean.hashCode uses.
        final int n4 = (this.simulator ? 1231 : 1237);
        final int state = this.state;
        // state and cores enter unchanged as plain ints.
        final int o2 = (((o * 1000003 ^ n3) * 1000003 ^ hashCode) * 1000003 ^ n4) * 1000003 ^ state;
        return (o2 * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.modelClass.hashCode();
    }
    
    @Override
    public final String toString() {
        final int arch = this.arch;
        final String model = this.model;
        final int cores = this.cores;
        final long ram = this.ram;
        final long diskSpace = this.diskSpace;
        final boolean simulator = this.simulator;
        final int state = this.state;
        final String manufacturer = this.manufacturer;
        final String modelClass = this.modelClass;
        final StringBuilder sb = new StringBuilder();
        sb.append("Device{arch=");
        sb.append(arch);
        sb.append(", model=");
        sb.append(model);
        sb.append(", cores=");
        sb.append(cores);
        sb.append(", ram=");
        sb.append(ram);
        sb.append(", diskSpace=");
        sb.append(diskSpace);
        sb.append(", simulator=");
        sb.append(simulator);
        sb.append(", state=");
        sb.append(state);
        sb.append(", manufacturer=");
        sb.append(manufacturer);
        sb.append(", modelClass=");
        // By this point the builder holds every label and value except modelClass; the helper
        // receives that last value and the closing brace.
        return StringBuilderUtils.appendAndBuild(sb, modelClass, "}");
    }

    /** The country code of the current mobile network, or "" when there is none. */
    public static String getNetworkCountryIso(final Context context) {
        final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service, or a null reply from it, the result is "".
        final String iso = telephony != null ? telephony.getNetworkCountryIso() : null;
        return iso != null ? iso : "";
    }

    /** The OpenGL ES version the device supports, as ActivityManager reports it (0x30002 is 3.2). */
    public static int getGlesVersion(final Context context) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the result is 0; otherwise it is reqGlEsVersion from the
        // device configuration.
        return manager != null ? manager.getDeviceConfigurationInfo().reqGlEsVersion : 0;
    }
}
