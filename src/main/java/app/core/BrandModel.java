/*
 * Immutable pair of a device brand and model string, compared by value. CURRENT holds the running
 * device's pair, read from Build once when the class loads. Either field may be null, and equals,
 * hashCode and toString all handle that.
 */
package app.core;

import android.os.Build;

import java.util.Objects;

public final class BrandModel {
    public static final BrandModel CURRENT = new BrandModel(Build.BRAND, Build.MODEL);
    public final String brand;
    public final String model;

    public BrandModel(String str, String str2) {
        this.brand = str;
        this.model = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrandModel bz = (BrandModel) obj;
        if (!Objects.equals(this.brand, bz.brand)) {
            return false;
        }
        return Objects.equals(this.model, bz.model);
    }

    /**
     * Combines the two as 31 * brand hash + model hash, with null counting as 0, so it agrees with
     * equals. For example, brand "a" with a null model gives 97 * 31 + 0 = 3007.
     */
    public int hashCode() {
        String str = this.brand;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.model;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BrandModel{brand='");
        sb.append(this.brand);
        sb.append('\'');
        sb.append(", model='");
        sb.append(this.model);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
