/*
 * Holds two tri-state consent flags and converts them to and from a Bundle of "granted"/"denied"
 * strings and a two-letter stored form. equals and hashCode compare that two-letter form, so two
 * instances with the same flags are equal.
 */
package app.core;

import android.os.Bundle;

/**
 * Consent for ad storage and analytics storage; null means not set, which counts as granted.
 */
public final class ConsentSettings {
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /** Reads "granted" or "denied" for each storage type; anything else leaves it unset. */
    public static ConsentSettings fromBundle(Bundle bundle) {
        return new ConsentSettings(parse(bundle.getString(ConsentType.AD_STORAGE.key)),
                parse(bundle.getString(ConsentType.ANALYTICS_STORAGE.key)));
    }

    /** The stored form: one letter per type, G granted, D denied, - unset. */
    public static ConsentSettings fromString(String value) {
        // A null value or one shorter than two letters yields DEFAULT, with both flags unset. Only
        // the first two letters are read, so "GDX" gives ad granted and analytics denied.
        if (value == null || value.length() < 2) {
            return DEFAULT;
        }
        return new ConsentSettings(fromChar(value.charAt(0)), fromChar(value.charAt(1)));
    }

    private static Boolean parse(String value) {
        if ("granted".equals(value)) {
            return Boolean.TRUE;
        }
        if ("denied".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }

    private static Boolean fromChar(char c) {
        // Any letter other than G or D, such as '-', reads as unset.
        return c == 'G' ? Boolean.TRUE : c == 'D' ? Boolean.FALSE : null;
    }

    private static char toChar(Boolean value) {
        return value == null ? '-' : value ? 'G' : 'D';
    }

    private Boolean get(ConsentType type) {
        // Any type other than AD_STORAGE reads the analytics flag.
        return type == ConsentType.AD_STORAGE ? adStorage : analyticsStorage;
    }

    public final boolean isGranted(ConsentType type) {
        Boolean value = get(type);
        // An unset flag counts as granted; only an explicit FALSE returns false.
        return value == null || value;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (ConsentType type : ConsentType.ALL) {
            Boolean value = get(type);
            // Unset flags are left out of the bundle rather than written as a third value.
            if (value != null) {
                bundle.putString(type.key, value ? "granted" : "denied");
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        // For example, ad granted with analytics unset gives "G-", which fromString reads back to
        // the same flags.
        return new String(new char[]{toChar(adStorage), toChar(analyticsStorage)});
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConsentSettings && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
