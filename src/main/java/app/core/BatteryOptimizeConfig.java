/*
 * Holds an immutable battery-optimization setting whose fields Gson fills from the keys "enable",
 * "white_list" and "max_show_time". The no-arg constructor supplies the defaults: disabled, a
 * two-entry list of device identifiers, and a maxShowTime of 3. Two instances are equal when all
 * three fields match, and hashCode is built from the same three fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BatteryOptimizeConfig {
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("white_list")
    @NotNull
    private final List<String> whiteList;
    @SerializedName("max_show_time")
    private final int maxShowTime;

    /**
     * Gson calls this no-arg constructor when it is present, so these values remain for any key
     * that is missing from the JSON.
     */
    public BatteryOptimizeConfig() {
        List<String> list = AppHelper2.listOfElements(new String[]{"hmd global/nokia g10", "hmd global/nokia g20"});
        this.enable = false;
        this.whiteList = list;
        this.maxShowTime = 3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryOptimizeConfig)) {
            return false;
        }
        BatteryOptimizeConfig batteryOptimizeConfig = (BatteryOptimizeConfig) obj;
        // The list is compared with equals, so two lists holding the same strings in the same
        // order count as equal.
        return this.enable == batteryOptimizeConfig.enable && Intrinsics.areEqual(this.whiteList, batteryOptimizeConfig.whiteList) && this.maxShowTime == batteryOptimizeConfig.maxShowTime;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getMaxShowTime() {
        return this.maxShowTime;
    }

    @NotNull
    public final List<String> getWhiteList() {
        return this.whiteList;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // enable=false, a list hash of h and maxShowTime=3 give (1237*31 + h)*31 + 3.
        return ((((this.enable ? 1231 : 1237) * 31) + this.whiteList.hashCode()) * 31) + this.maxShowTime;
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BatteryOptimizeConfig(enable=");
        sb.append(this.enable);
        sb.append(", whiteList=");
        sb.append(this.whiteList);
        sb.append(", maxShowTime=");
        return TextBuilders.appendClosing(sb, this.maxShowTime, ')');
    }
}
