/*
 * Static and instance helpers for networking, media and download code. They cover length-prefixed
 * protocol encoding, cipher suite lookup through a shared cache, security platform selection,
 * UTF-8 validation, DNS lookup, metadata decoder creation and color parsing from JSON. The class
 * declares no instance fields, so the seven shared instances differ only by identity. The cipher
 * cache is the static CipherSuiteInfo.cache, written by both newCachedInstance and forJavaName.
 * encodeProtocols relies on filterProtocolNames for both the HTTP/1.0 filtering and the protocol
 * names.
 */
package app.core;

import okio.Buffer;

import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;

import android.content.Context;
import android.graphics.Color;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Protocol;

public final class DownloadDispatcherHelper implements ValueConverter, ContextKey2, Supplier2, ConstantsHolder, Fallback, DefaultsHolder2 {

    /**
     * Each shared instance is a separate object, so identity comparisons can tell them apart even
     * though they behave alike.
     */
    public static final DownloadDispatcherHelper primary = new DownloadDispatcherHelper();
    /** The key of a job (a CancellableJob) in a JobContext. */
    public static final kotlin.coroutines.CoroutineContext.Key JOB_KEY = new kotlin.coroutines.CoroutineContext.Key() {
    };

    /**
     * Static, so one value is shared by every instance; it starts true.
     */
    public static boolean enabled = true;

    /**
     * Stays null until something assigns it; clearPendingTasks treats null as nothing to clear.
     */
    public static Collection pendingTasks;

    public static final DownloadDispatcherHelper secondary =
            new DownloadDispatcherHelper();

    public static final DownloadDispatcherHelper tertiary =
            new DownloadDispatcherHelper();

    public static final DownloadDispatcherHelper quaternary =
            new DownloadDispatcherHelper();
    public static final DownloadDispatcherHelper quinary =
            new DownloadDispatcherHelper();
    public static final DownloadDispatcherHelper senary =
            new DownloadDispatcherHelper();
    public static final DownloadDispatcherHelper septenary = new DownloadDispatcherHelper();

    /**
     * The field is read once into a local, so the null check and the clear act on the same
     * collection even if the field is reassigned in between.
     */
    public static final void clearPendingTasks() {
        Collection collection = pendingTasks;
        if (collection != null) {
            collection.clear();
        }
    }

    /**
     * Always builds a fresh CipherSuiteInfo and puts it in the shared cache, replacing any earlier
     * entry under the same name; forJavaName, by contrast, reuses an existing entry.
     */
    public static final CipherSuiteInfo newCachedInstance(DownloadDispatcherHelper o, String i) {
        CipherSuiteInfo tlsVersion = new CipherSuiteInfo(i);
        CipherSuiteInfo.cache.put(i, tlsVersion);
        return tlsVersion;
    }

    /**
     * A null list never returns normally, and entries that are not Protocol values throw
     * ClassCastException.
     */
    public static ArrayList filterProtocolNames(List protocols) {
        // The helper throws NullPointerException; throw null ensures the method ends here even if
        // the helper were to return.
        if (protocols == null) {
            Intrinsics.throwParameterIsNullNPE("protocols");
            throw null;
        }
        // Filter out HTTP/1.0.
        ArrayList filtered = new ArrayList();
        // Input order is kept, and only the HTTP_1_0 constant is dropped, compared by identity.
        for (Object protocol : protocols) {
            if ((Protocol) protocol != Protocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList collectionSizeOrDefault = new ArrayList(CollectionUtil.sizeOf(filtered));
        // Each remaining Protocol becomes its toString form, e.g. [HTTP_1_0, HTTP_1_1, HTTP_2]
        // yields ["http/1.1", "h2"].
        for (Object it : filtered) {
            collectionSizeOrDefault.add(((Protocol) it).toString());
        }

        return collectionSizeOrDefault;
    }

    /**
     * Writes each name as one length byte followed by its UTF-8 bytes, in input order. For
     * example, [HTTP_1_1, HTTP_2] encodes as 8, "http/1.1", 2, "h2", 12 bytes in all. A null list
     * throws NullPointerException.
     */
    public static byte[] encodeProtocols(List protocols) {
        if (protocols == null) {
            Intrinsics.throwParameterIsNullNPE("protocols");
            throw null;
        }

        Buffer result = new Buffer();
        Iterable protocolNamesAndSizes = filterProtocolNames(protocols);
        for (Object item : (ArrayList) protocolNamesAndSizes) {
            String protocolString = (String) item;
            result.writeByte(protocolString.length());
            result.writeUtf8(protocolString);
        }
        // Drains the whole buffer into a new array, leaving the buffer empty.
        return result.readByteArray();
    }

    /**
     * Throws NullPointerException for a null call; the request argument is not inspected.
     */
    public static void checkCallArgs(HttpCall call, okhttp3.Request request) {
        if (call == null) {
            Intrinsics.throwParameterIsNullNPE("call");
            throw null;
        }
    }

    /**
     * Tries Conscrypt, BC and then OpenJSSE, each only when it is the first installed security
     * provider, then Android, legacy and finally a default Platform. A null from any factory falls
     * through to the next, and an empty provider list throws ArrayIndexOutOfBoundsException.
     */
    public static Platform findPlatform() {
        Provider provider = Security.getProviders()[0];
        Intrinsics.checkNotNullExpressionValue(provider, "Security.getProviders()[0]");
        if (Intrinsics.areEqual("Conscrypt", provider.getName())) {
            // Reading the static isSupported forces ConscryptSupport's class initialization before
            // create runs; the result of create alone decides the branch.
            boolean conscryptChecked = ConscryptSupport.isSupported;
            ConscryptSupport conscryptPlatform = ConscryptSupport.create();
            if (conscryptPlatform != null) {
                return conscryptPlatform;
            }
        }
        // Only the first installed security provider is checked.
        Provider provider1 = Security.getProviders()[0];
        Intrinsics.checkNotNullExpressionValue(provider1, "Security.getProviders()[0]");
        if (Intrinsics.areEqual("BC", provider1.getName())) {
            // Same pattern as the Conscrypt branch: class initialization first, then create, with
            // null falling through.
            boolean bcChecked = ProviderConfig.isSupported;
            ProviderConfig bcPlatform = ProviderConfig.create();
            if (bcPlatform != null) {
                return bcPlatform;
            }
        }
        Provider provider2 = Security.getProviders()[0];
        Intrinsics.checkNotNullExpressionValue(provider2, "Security.getProviders()[0]");
        if (Intrinsics.areEqual("OpenJSSE", provider2.getName())) {
            boolean openJSSEChecked = OpenJsseSupport.isSupported;
            OpenJsseSupport openJSSEPlatform = OpenJsseSupport.create();
            if (openJSSEPlatform != null) {
                return openJSSEPlatform;
            }
        }
        // The Android and legacy factories are tried whatever the first provider is named, once
        // every matching provider-specific factory has returned null or no name matched.
        boolean androidSupported = AndroidPlatformSupport.isSupported;
        AndroidPlatformSupport androidPlatform = AndroidPlatformSupport.create();
        if (androidPlatform != null) {
            return androidPlatform;
        }
        int legacyLevel = LegacyPlatformSupport.supportLevel;
        LegacyPlatformSupport legacyPlatform = LegacyPlatformSupport.create();
        // A plain Platform is the last resort, so findPlatform never returns null.
        return legacyPlatform != null ? legacyPlatform : new Platform();
    }

    /**
     * True only when the java.vm.name system property matches "Dalvik" exactly.
     */
    public static boolean isDalvik() {
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    /**
     * call is checked before ioe, so when both are null the NullPointerException names call.
     */
    public static void checkCallAndError(HttpCall call, IOException ioe) {
        if (call == null) {
            Intrinsics.throwParameterIsNullNPE("call");
            throw null;
        }
        if (ioe == null) {
            Intrinsics.throwParameterIsNullNPE("ioe");
            throw null;
        }
    }

    /** Swaps a TLS_ prefix for SSL_ and an SSL_ prefix for TLS_; other names are returned as they are. */
    public static String swapTlsSslPrefix(String str) {
        if (StringUtils.startsWith(str, "TLS_", false)) {
            // Drops the four-character prefix, e.g. "TLS_RSA_WITH_AES_128_CBC_SHA" becomes
            // "SSL_RSA_WITH_AES_128_CBC_SHA"; applying the swap again restores the input.
            String substring = str.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return "SSL_".concat(substring);
        }
        if (!StringUtils.startsWith(str, "SSL_", false)) return str;
        String substring2 = str.substring(4);
        Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
        return "TLS_".concat(substring2);
    }

    /**
     * Throws IllegalStateException, naming the dispatcher, when the OkDownload dispatcher's class
     * differs; otherwise returns normally.
     */
    public static void initDownloadDispatcher() {
        // OkDownload.with() builds the instance once, with a second test under its lock, and throws
        // "context == null" when OkDownloadProvider has captured no context yet.
        com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher dispatcher = com.liulishuo.okdownload.OkDownload.with().downloadDispatcher();
        // The class must match exactly, so a subclass of DownloadDispatcher is rejected too.
        if (dispatcher.getClass() != com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher.class) {
            throw new IllegalStateException("The current dispatcher is " + dispatcher + " not DownloadDispatcher exactly!");
        }

        Math.max(1, 3);
    }

    /**
     * Checks input[index, limit) using signed bytes: 0xBF is -65, 0xC2 is -62, 0xE0 is -32 and
     * 0xF0 is -16, and any byte at most -65 is a continuation byte. For example, {0x41, 0xC3,
     * 0xA9} passes: the ASCII loop skips 0x41, 0xC3 (-61) is a two-byte lead and 0xA9 (-87) is a
     * valid continuation.
     */
    public static boolean isValidUtf8(byte[] input, int index, int limit) {
        // Skip the leading ASCII run.
        for (; index < limit && input[index] >= 0; index++) {}
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                // Bytes are sign-extended, so every non-ASCII byte is negative and every ASCII
                // byte is at least 0.
                int b0 = input[index];
                if (b0 < 0) {
                    if (b0 < -32) {
                        // Two-byte sequence.
                        if (next < limit) {
                            // Reject overlong leads and non-continuation second bytes.
                            if (b0 >= -62) {
                                index += 2;
                                if (input[next] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            // Reached for leads 0x80 to 0xC1: a stray continuation byte or an
                            // overlong C0 or C1 lead.
                            return false;
                        }
                    } else if (b0 < -16) {
                        // Three-byte sequence.
                        if (next < limit - 1) {
                            int third = index + 2;
                            byte b1 = input[next];
                            // Reject overlong forms and surrogate code points.
                            if (b1 <= -65 && (b0 != -32 || b1 >= -96) && (b0 != -19 || b1 < -96)) {
                                index += 3;
                                if (input[third] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                        b0 = Utf8Validation.incompleteState(input, next, limit);
                    } else {
                        // Four-byte sequence.
                        if (next < limit - 2) {
                            int third = index + 2;
                            int b1 = input[next];
                            if (b1 <= -65) {
                                // Adding 112 maps continuation bytes -128..-65 onto -16..47, and
                                // b0 << 28 keeps only the lead's low four bits, placed in the top
                                // of the int.
                                b1 += 112;
                                // Reject overlong forms and code points above U+10FFFF.
                                if (b1 + (b0 << 28) >> 30 == 0) {
                                    int fourth = index + 3;
                                    if (input[third] <= -65) {
                                        index += 4;
                                        if (input[fourth] > -65) {
                                            return false;
                                        }
                                        continue;
                                    }
                                    return false;
                                }
                            }
                            // Reached when the second byte is not a continuation byte or the range
                            // check fails.
                            return false;
                        }
                        b0 = Utf8Validation.incompleteState(input, next, limit);
                    }
                    // For a truncated two-byte lead b0 is still negative, so the result is false;
                    // for longer leads the result of incompleteState decides, and only 0 ends the
                    // scan with true.
                    if (b0 == 0) {
                        break;
                    }
                    return false;
                }
                // An ASCII byte met after the first non-ASCII one advances by one and the scan
                // continues.
                index = next;
            }
        }

        // Also reached for an empty range or input that is entirely ASCII.
        return true;
    }

    @Override
    public final Object get() {
        List list = ConfigKeys.ALL;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        // The line above casts the provider's result and calls getClass, so it throws on null or
        // on a non-LongConfig; the Long returned comes from the static LongConfig.value and is
        // boxed again as the Object result.
        return ((Long) LongConfig.value.read()).longValue();
    }

    @Override
    public final ImageRequestOptions getConfig() {
        // Each call returns a new options object, so changes by one caller do not reach another.
        return new ImageRequestOptions();
    }

    /**
     * Builds a new media3 decoder for each of the five MIME types that isMetadataFormat accepts. A
     * null or any other sampleMimeType throws IllegalArgumentException.
     */
    public final MetadataDecoder createDecoder(androidx.media3.common.Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder();
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringFormats.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    /**
     * Returns the cipher suite for {@code javaName}, also looking it up under the swapped
     * TLS_/SSL_ prefix, and caches it under {@code javaName}.
     */
    public synchronized CipherSuiteInfo forJavaName(String javaName) {
        if (javaName == null) {
            Intrinsics.throwParameterIsNullNPE("javaName");
            throw null;
        }
        LinkedHashMap linkedHashMap = CipherSuiteInfo.cache;
        CipherSuiteInfo o = (CipherSuiteInfo) linkedHashMap.get(javaName);
        if (o == null) {
            // On a miss, the name with its prefix swapped is tried next, e.g.
            // "SSL_RSA_WITH_RC4_128_SHA" finds an entry stored as "TLS_RSA_WITH_RC4_128_SHA". The
            // object found or created is then also stored under the requested name, so both names
            // map to one instance. synchronized locks only this instance.
            o = (CipherSuiteInfo) linkedHashMap.get(swapTlsSslPrefix(javaName));
            if (o == null) {
                o = new CipherSuiteInfo(javaName);
            }
            linkedHashMap.put(javaName, o);
        }
        return o;
    }

    /**
     * Returns every address InetAddress.getAllByName resolves, as a list in resolver order; an
     * unresolvable name throws UnknownHostException straight from getAllByName.
     */
    public List lookupAllAddresses(String hostname) throws UnknownHostException {
        if (hostname == null) {
            Intrinsics.throwParameterIsNullNPE("hostname");
            throw null;
        }

        try {
            InetAddress[] query = InetAddress.getAllByName(hostname);
            Intrinsics.checkNotNullExpressionValue(query, "InetAddress.getAllByName(hostname)");
            return ArrayUtils.toList(query);
        } catch (NullPointerException npe) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            unknownHostException.initCause(npe);
            // Rethrown unchecked, as the method declares no checked exceptions.
            throw sneakyThrow(unknownHostException);
        }
    }

    /**
     * Because equals is called on the literals, a null sampleMimeType simply gives false.
     */
    public boolean isMetadataFormat(androidx.media3.common.Format format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType)
                || "application/x-emsg".equals(mimeType)
                || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType)
                || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * Reads three numbers, plus a fourth only when peek then returns 7; alpha defaults to 1.0
     * otherwise. When peek first returns 1, the numbers are read between beginArray and endArray.
     */
    @Override
    public final Object convert(JsonReader2 jsonReader, float scale) throws DecodeException {
        boolean isArray = jsonReader.peek() == 1;
        if (isArray) {
            jsonReader.beginArray();
        }

        double r = jsonReader.nextDouble();
        double g = jsonReader.nextDouble();
        double b = jsonReader.nextDouble();
        double a = jsonReader.peek() == 7 ? jsonReader.nextDouble() : 1.0;

        if (isArray) {
            jsonReader.endArray();
        }

        // When r, g and b are all at most 1.0 they are treated as fractions, e.g. [1.0, 0.5, 0.0]
        // with alpha 1.0 becomes 255, 127.5, 0 and 255. Alpha is scaled only if it is also at most
        // 1.0.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            // Scale the red, green, blue and alpha channels to 0-255.
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1.0) {
                a *= 255;
            }
        }

        // The casts truncate toward zero, so 127.5 becomes 127.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * Throws the given Throwable unchanged without a throws clause, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
