package app.core;

import android.net.Uri;
import android.os.SystemClock;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.EOFException;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Probes a URI and returns TRUE when some sniffer recognises the content. Otherwise it returns
 * null, never FALSE.
 */
public final class ProbeUriSuspend extends SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final Uri $uri;

    public ProbeUriSuspend(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy bound to the given continuation.
        return ((ProbeUriSuspend) create((ScopeHandle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProbeUriSuspend(this.$uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any work starts.
        RuntimeChecks.throwOnFailure(result);
        RuntimeChecks.checkExpressionNotNull(LarkPlayerApplication.appContext, "getAppContext(...)");
        Uri uri = this.$uri;
        if (uri == null) {
            RuntimeChecks.throwParameterIsNull("uri");
            throw null;
        }
        SystemClock.elapsedRealtime();
        LocalDataSource dataSource = new LocalDataSource(false);
        Collections.emptyMap();
        HashMap headers = new HashMap<>();
        // Asks servers for ICY stream metadata.
        headers.put("Icy-MetaData", "1");
        Map requestHeaders = Collections.unmodifiableMap(headers);
        RuntimeChecks.checkExpressionNotNull(requestHeaders, "unmodifiableMap(...)");
        DataRequest request = new DataRequest(uri, 0L, 1, null, requestHeaders, 0L, -1L, null, 6, null);
        Boolean sniffed = null;
        try {
            long length = dataSource.open(request);
            SniffInput input = new SniffInput(dataSource, 0L, length);
            FormatSniffer[] sniffers = new SnifferFactory().create(uri, EmptyHeaders.INSTANCE);
            SystemClock.elapsedRealtime();
            for (int i = 0; i < sniffers.length; i++) {
                sniffed = null;
                FormatSniffer sniffer = sniffers[i];
                RuntimeChecks.checkNotNull(sniffer);
                try {
                    // The first matching sniffer wins. Its peek position is reset so the input
                    // reads from the start again.
                    if (sniffer.sniff(input)) {
                        sniffed = Boolean.TRUE;
                        input.peekPosition = 0;
                        break;
                    }
                    SystemClock.elapsedRealtime();
                } catch (EOFException e) {
                    // Input ended while sniffing; move on to the next sniffer.
                } catch (Throwable t) {
                    // Sniffers may only peek, so the read position must still be 0.
                    StateChecks.checkState(input.position == 0L);
                    input.peekPosition = 0;
                    throw t;
                }
                StateChecks.checkState(input.position == 0L);
                input.peekPosition = 0;
            }
        } catch (Exception e) {
            // Any exception while opening or sniffing makes the result null.
            sniffed = null;
        } catch (OutOfMemoryError e) {
            sniffed = null;
            String path = uri.getPath();
            // The file size is logged only for URIs with a path, and -1 otherwise.
            long fileSize = path != null ? new File(path).length() : -1L;
            LogHelper.error("doCheck oom uri = " + uri + ", fileSize = " + fileSize, e);
        } finally {
            // The source is always closed. Close errors are logged and never change the result.
            try {
                dataSource.close();
            } catch (Exception e) {
                LogHelper.error("doCheck close error", e);
            }
        }
        SystemClock.elapsedRealtime();
        return sniffed;
    }
}
