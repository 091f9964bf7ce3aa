/*
 * Four constructors give one class four roles over shared Object fields: a queued request client
 * (context plus executor), a tag-prefixed logger, a consent-response parser, and a record of a
 * UUID, an int, bytes and UUIDs. Each method needs the constructor that filled the fields it
 * casts. sendRequest, sendMessage and enqueue need the client form, log the logger form, and
 * parseResponse the parser form.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    /**
     * In client form this is the next request id, starting at 1. In logger form it is the lowest
     * loggable level. In parser form it is the derived status code.
     */
    public int requestCounter;
    public Object queue;
    public final Object data;
    public final Object context;

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.queue = new RequestQueue(this);
        this.requestCounter = 1;
        this.data = executor;
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a prefix from the extra strings: ("T", "a", "b") gives "[a,b] ", and no extra strings
     * give an empty prefix.
     */
    public MessengerIpcClient(String tag, String... strArr) {
        String str = "";
        if (strArr.length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < strArr.length; i++) {
                String str2 = strArr[i];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(str2);
            }
            sb.append("] ");
            str = sb.toString();
        }
        this.data = str;
        this.context = tag;
        int length = tag.length();
        int i3 = 2;
        // Tags over 23 characters throw IllegalArgumentException before any logger is made.
        if (length <= 23) {
            this.queue = new com.google.android.gms.common.internal.GmsLogger(tag, null);
            // lowest log level enabled for the tag, 8 when none is
            while (i3 <= 7 && !Log.isLoggable((String) this.context, i3)) {
                i3++;
            }
            this.requestCounter = i3;
        } else {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", new Object[]{tag, 23}));
        }
    }

    public MessengerIpcClient(ConsentComponent b, ConsentResponse c) {
        this.requestCounter = 0;
        this.queue = ConsentStatus.UNKNOWN;
        this.context = b;
        this.data = c;
    }

    public MessengerIpcClient(UUID uuid, int i, byte[] bArr, UUID[] uuidArr) {
        this.context = uuid;
        this.requestCounter = i;
        this.data = bArr;
        this.queue = uuidArr;
    }

    /**
     * Lazily creates one shared client with a single-thread scheduled pool, wrapped so its
     * configuration cannot be changed. The class lock lets only one creation happen. Later calls
     * ignore their context argument.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient client;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory5("MessengerIpcClient", 2))));
            }
            client = instance;
        }
        return client;
    }

    public final void log(String str, Object... objArr) {
        String str2;
        // Formats with Locale.US only when arguments are given, so a message without arguments is
        // used as-is even if it contains a percent sign.
        if (objArr.length > 0) {
            str2 = String.format(Locale.US, str, objArr);
        } else {
            str2 = str;
        }
        ((String) this.data).concat(str2);
    }

    /**
     * Turns the stored response into a result: a status code, a requirement, and a form pair when
     * a form URL exists. On the way it saves stored_info and schedules write or clear tasks.
     * Checked exceptions leave through sneakyThrow unchanged.
     */
    public final ConsentResult parseResponse() {
        try {
            ConsentStatus consentStatus;
            ConsentResponse c = (ConsentResponse) this.data;
            int statusCode = c.statusCode;
            if (statusCode == 0) {
                throw null;
            }
            // Offsetting by one maps a statusCode of 2–4 to 3, 5 to 2 and 6 to 1. Codes 7 and 8
            // throw with the server message, and any other code throws. For example, 5 gives case
            // 4 and a result code of 2.
            switch (statusCode - 1) {
                case 1:
                case 2:
                case 3:
                    this.requestCounter = 3;
                    break;
                case 4:
                    this.requestCounter = 2;
                    break;
                case 5:
                    this.requestCounter = 1;
                    break;
                case 6:
                    throw new zzi(1, "Invalid response from server: ".concat(String.valueOf((String) c.messageA)));
                case 7:
                    throw new zzi(3, "Publisher misconfiguration: ".concat(String.valueOf((String) c.messageA)));
                default:
                    throw new zzi(1, "Invalid response from server.");
            }
            int i = c.consentType;
            // consentType 2 means REQUIRED and 3 means NOT_REQUIRED; any other nonzero value
            // throws.
            switch (i - 1) {
                case 1:
                    consentStatus = ConsentStatus.REQUIRED;
                    break;
                case 2:
                    consentStatus = ConsentStatus.NOT_REQUIRED;
                    break;
                default:
                    int b = i;
                    if (b != 0) {
                        throw new zzi(1, "Invalid response from server.");
                    }
                    throw null;
            }
            this.queue = consentStatus;
            String s = (String) c.formUrl;
            StringPair formPair = null;
            if (s != null) {
                formPair = new StringPair((String) c.formName, s);
            }
            ConsentComponent component = (ConsentComponent) this.context;
            StoredInfoProvider provider = (StoredInfoProvider) component.storedInfoProvider;
            List<String> list = (List) c.storedInfo;
            // Replaces the whole stored_info set with the response's list. The write is applied
            // asynchronously.
            provider.preferences.edit().putStringSet("stored_info", new HashSet(list)).apply();
            for (NameCount operation : (List<NameCount>) c.operations) {
                int count = operation.count;
                String str = null;
                // An operation count of 2 gives "write" and 3 gives "clear"; other nonzero counts
                // are skipped without a task.
                switch (count - 1) {
                    case 1:
                        str = "write";
                        break;
                    case 2:
                        str = "clear";
                        break;
                    default:
                        if (count != 0) {
                            break;
                        } else {
                            throw null;
                        }
                }
                if (str != null) {
                    TaskExecutor taskExecutor = (TaskExecutor) component.taskExecutor;
                    String label = operation.label;
                    // Each task gets the component's delegate as its only handler.
                    StoredInfoHandler[] handlers = {(StoredInfoHandler) component.delegate};
                    StoredInfoTask task = new StoredInfoTask(str, label, handlers);
                    taskExecutor.execute(task);
                }
            }
            ConsentResult result = new ConsentResult();
            int a = this.requestCounter;
            ConsentStatus d = (ConsentStatus) this.queue;
            result.statusCode = a;
            result.requirement = d;
            result.form = formPair;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reserves the next id under the lock, so concurrent senders get distinct ids. It differs from
     * sendMessage only in the final flag passed to BundleCommand (0 here, 1 there).
     */
    public final Task sendRequest(int i, Bundle bundle) {
        int i2;
        synchronized (this) {
            i2 = this.requestCounter;
            this.requestCounter = i2 + 1;
        }
        return enqueue(new BundleCommand(i2, i, bundle, 0));
    }

    public final Task sendMessage(int i, Bundle bundle) {
        int i2;
        synchronized (this) {
            i2 = this.requestCounter;
            this.requestCounter = i2 + 1;
        }
        return enqueue(new BundleCommand(i2, i, bundle, 1));
    }

    /**
     * If the current queue refuses the command, a fresh queue replaces it and takes the command.
     * The returned task comes from the command's completion source.
     */
    public final synchronized Task enqueue(BundleCommand command) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            "Queueing ".concat(command.toString());
        }
        if (!((RequestQueue) this.queue).offer(command)) {
            this.queue = new RequestQueue(this);
            ((RequestQueue) this.queue).offer(command);
        }
        return command.completionSource.task;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
