package app.core;

import okhttp3.TlsVersion;
import rx.Observable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

public final class NetUtil implements TaskListener, Producer, BiTransformer, Transformer4 {
    public int type;

    public NetUtil(int i) {
        this.type = i;
    }

    /**
     * Canonicalizes str between indexes i and i2, then parses it. A non-number or a value outside
     * 1..65535 gives -1. For example, "8080" yields 8080, while "0" and "70000" yield -1.
     */
    public static final int parsePort(String str, int i, int i2) {
        UrlCodec.Companion ignored = UrlCodec.Companion;
        try {
            int parseInt = Integer.parseInt(UrlCodec.canonicalize(str, i, i2, "", false, false, false, false));
            if (1 <= parseInt && 65535 >= parseInt) {
                return parseInt;
            }
            return -1;
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    /**
     * Wraps the throwable as a Kotlin Result failure value.
     */
    public static kotlin.Result.Failure wrapError(Throwable th) {
        return new kotlin.Result.Failure(th);
    }

    /**
     * Maps the JSSE protocol names to TlsVersion by exact, case-sensitive match. Any other name
     * throws IllegalArgumentException, and null throws as well.
     */
    public static TlsVersion tlsVersionOf(String str) {
        if (str == null) {
            Checks.throwParameterIsNull("javaName");
            throw null;
        } else if (str.equals("SSLv3")) {
            return TlsVersion.SSL_3_0;
        } else {
            if (str.equals("TLSv1")) {
                return TlsVersion.TLS_1_0;
            }
            if (str.equals("TLSv1.1")) {
                return TlsVersion.TLS_1_1;
            }
            if (str.equals("TLSv1.2")) {
                return TlsVersion.TLS_1_2;
            }
            if (str.equals("TLSv1.3")) {
                return TlsVersion.TLS_1_3;
            }
            throw new IllegalArgumentException("Unexpected TLS version: ".concat(str));
        }
    }

    /**
     * A resolved address gives its IP literal. An unresolved one falls back to the host name it
     * was built with. A null argument throws.
     */
    public static String socketHost(InetSocketAddress inetSocketAddress) {
        if (inetSocketAddress != null) {
            InetAddress address = inetSocketAddress.getAddress();
            if (address != null) {
                String hostAddress = address.getHostAddress();
                Checks.checkNotNullValue(hostAddress, "address.hostAddress");
                return hostAddress;
            }
            String hostName = inetSocketAddress.getHostName();
            Checks.checkNotNullValue(hostName, "hostName");
            return hostName;
        }
        Checks.throwParameterIsNull("$this$socketHost");
        throw null;
    }

    @Override
    public final Object transform(Object obj) {
        // Type 21 copies a list of Observables into an array. Every other type returns its input
        // unchanged after reading a hook object, whose getClass call only fails if that hook is
        // null.
        switch (this.type) {
            case 21:
                List list = (List) obj;
                return (Observable[]) list.toArray(new Observable[list.size()]);
            case 22:
                Throwable th = (Throwable) obj;
                ErrorHandlerHolder.instance.getErrorHooks().getClass();
                return th;
            case 23:
                Subscription subscription = (Subscription) obj;
                ErrorHandlerHolder.instance.getSubscriptionHooks().getClass();
                return subscription;
            case 24:
                rx.subjects.Subject subject = (rx.subjects.Subject) obj;
                ErrorHandlerHolder.instance.getValueHooks().getClass();
                return subject;
            default:
                rx.Observer observer = (rx.Observer) obj;
                ErrorHandlerHolder.instance.getValueHooks().getClass();
                return observer;
        }
    }

    @Override
    public final void request(long j) {
    }

    @Override
    public final void handle(TaskEvent taskEvent) {
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.type) {
            case 20:
                Integer num = (Integer) obj;
                // Type 20 counts up, so 4 becomes 5.
                return num.intValue() + 1;
            default:
                Observable queueUpdate = (Observable) obj;
                Observable.OnSubscribe consumer = (Observable.OnSubscribe) obj2;
                ErrorHandlerHolder.instance.getErrorHooks().getClass();
                // Any type other than 20 ignores the first argument and returns the second.
                return consumer;
        }
    }

    /**
     * Values outside 2..18 collapse to type 0, and i2 is ignored, so NetUtil(20, x) gets type 0.
     */
    public NetUtil(int i, int i2) {
        this((i < 2 || i > 18) ? 0 : i);
    }
}
