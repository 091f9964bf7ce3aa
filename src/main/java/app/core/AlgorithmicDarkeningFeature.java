/*
 * Decides whether algorithmic darkening is on. The name must be listed in SupportedNames, or its
 * ":dev" variant must be listed on eng or userdebug builds. Below Android Q, the package info from
 * PackageInfoUtils must also have a version name starting with a number of at least 105, and
 * missing info turns the feature off.
 */
package app.core;

import android.content.pm.PackageInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends NamedRegistryEntry {
    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING");
    }

    /**
     * Matches only the digits at the very start of the string, so "105.0.1" yields 105, while a
     * version name starting with a letter finds no match and disables the feature.
     */
    public final Pattern mVersionPattern = Pattern.compile("\\A\\d+");

    public final boolean isEnabled() {
        boolean result = SupportedNames.SUPPORTED_NAMES.contains(this.name)
                || (("eng".equals(android.os.Build.TYPE)
                || "userdebug".equals(android.os.Build.TYPE)
        ) && SupportedNames.SUPPORTED_NAMES.contains(this.name + ":dev"));
        if (result && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            final PackageInfo packageInfo = PackageInfoUtils.getPackageInfo();
            if (packageInfo == null) {
                return false;
            }
            final Matcher matcher = mVersionPattern.matcher(packageInfo.versionName);
            if (matcher.find()) {
                final int fullVersionNumber = Integer.parseInt(
                        packageInfo.versionName.substring(matcher.start(), matcher.end()));
                result = fullVersionNumber >= 105;
            } else {
                result = false;
            }
        }
        return result;
    }
}
