package app.core;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function1;

/**
 * Push analytics: builds the "Push" event for one push and reports it.
 */
public abstract class CoroutineCompletion {

    /** The content that the playing session came from; null when it came from none. */
    public static volatile PlayContentInfo currentContent;

    public static PlayContentInfo current() {
        return currentContent;
    }

    /** The event for a push: action is the stage ("arrive", "show", "click" ...). */
    public static AnalyticsEvent buildEvent(String intentUri, String action, String campaignId, String schemeAction) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Push";
        event.setAction(action);
        event.setProperty(campaignId, "push_campaign_id");
        event.setProperty(schemeAction, "scheme_action");
        event.setProperty(intentUri, "intent");
        return event;
    }

    public static AnalyticsEvent buildEvent(Intent intent, String action, String campaignId, String schemeAction) {
        return buildEvent(intent != null ? intent.toUri(Intent.URI_INTENT_SCHEME) : null, action, campaignId, schemeAction);
    }

    public static void reportEvent(AnalyticsEvent event, Function1 fill) {
        report(event, fill);
    }

    /** Reports a push at one stage of its life, such as "show". */
    public static void reportShowEvent(Intent intent, String action, String campaignId, String schemeAction) {
        buildEvent(intent, action, campaignId, schemeAction).report();
    }

    /** Reports a push that is not shown, with the reason why. */
    public static void reportDrop(String campaignId, Intent intent, String schemeAction, String reason) {
        AnalyticsEvent event = buildEvent(intent, "drop", campaignId, schemeAction);
        event.setProperty(reason, "reason");
        event.report();
    }

    /** Lets fill add its properties, then reports the event. */
    public static void report(AnalyticsEvent event, Function1 fill) {
        if (fill != null) {
            fill.invoke(event);
        }
        event.report();
    }

    /** Reports a push action taken on the intent that the push opened. */
    public static void reportPushAction(Intent intent, String action, String campaignId, String schemeAction,
                                        String contentSource, String title, String lyricsPath) {
        AnalyticsEvent event = buildEvent(intent != null ? intent.toUri(Intent.URI_INTENT_SCHEME) : null, action,
                campaignId, schemeAction);
        event.setProperty(contentSource, "content_source");
        event.setProperty(title, "title");
        event.setProperty(lyricsPath, "lyrics_path");
        event.report();
    }

    /** Reports a push that was swiped away, with what it showed. */
    public static void reportDeletedNotification(Intent intent, String campaignId, String contentSource, String schemeAction,
                                                 String title, String content, String strategyType) {
        AnalyticsEvent event = buildEvent(intent, "delete", campaignId, schemeAction);
        event.setProperty(contentSource, "content_source");
        event.setProperty(title, "title");
        event.setProperty(content, "content");
        event.setProperty(strategyType, "strategy_type");
        event.report();
    }

    /**
     * The signers' certificates of the APK at the path, one chain per signer with the signer's own
     * certificate first, as the platform reads them from the archive's signature. Null when the
     * archive can't be read or carries no signature.
     */
    public static java.security.cert.X509Certificate[][] readCertificateChains(String apkPath) throws java.security.cert.CertificateException {
        android.content.pm.PackageInfo info = AppGlobals.getAppContext().getPackageManager().getPackageArchiveInfo(apkPath, android.content.pm.PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null) {
            return null;
        }
        java.security.cert.CertificateFactory factory = java.security.cert.CertificateFactory.getInstance("X509");
        java.security.cert.X509Certificate[][] chains = new java.security.cert.X509Certificate[info.signatures.length][];
        for (int i = 0; i < info.signatures.length; i++) {
            chains[i] = new java.security.cert.X509Certificate[]{(java.security.cert.X509Certificate) factory.generateCertificate(new java.io.ByteArrayInputStream(info.signatures[i].toByteArray()))};
        }
        return chains;
    }

    /** The Play in-app review manager for the context. */
    public static ReviewManager fromContext(Context context) {
        return ReviewManagerFactory.create(context);
    }

    /**
     * Where a consent value is stored: the app's default preference file as owner and the key as
     * state; null for an empty key.
     */
    public static PreferenceEditor resolveKey(Context context, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        return new PreferenceEditor(context.getPackageName() + "_preferences", key);
    }

    /** Spreads a hash code's bits (Murmur3's constants); null hashes as 0. */
    public static int smearedHash(Object key) {
        return 0x1b873593 * Integer.rotateLeft((key == null ? 0 : key.hashCode()) * 0xcc9e2d51, 15);
    }

    /** Reads a bucket of a compact hash table held as byte[], short[] or int[]. */
    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    public static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Unlinks the entry whose key (and value, when values is non-null) match from its bucket chain and
     * returns its index, or -1 when there is none. Each entry holds its hash's high bits above the mask
     * and the next entry's index + 1 (0 ends the chain) under it.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object table, Object[] keys, int[] entries, Object[] values) {
        int hash = smearedHash(key);
        int tableIndex = hash & mask;
        int next = tableGet(table, tableIndex);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        int lastEntryIndex = -1;
        do {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if ((entry & ~mask) == hashPrefix && java.util.Objects.equals(key, keys[entryIndex])
                    && (values == null || java.util.Objects.equals(value, values[entryIndex]))) {
                int newNext = entry & mask;
                if (lastEntryIndex == -1) {
                    tableSet(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = (entries[lastEntryIndex] & ~mask) | (newNext & mask);
                }
                return entryIndex;
            }
            lastEntryIndex = entryIndex;
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    /** Closes the channel of a producer that completed. */
    public static void complete(MessageChannel channel) {
        channel.close(null);
    }
}
