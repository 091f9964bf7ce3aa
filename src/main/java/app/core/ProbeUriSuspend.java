/*
 * Coroutine body that opens a URI through a file data source and asks each default media3
 * extractor whether it recognizes the content. It resolves to Boolean.TRUE when a sniffer matches.
 * It resolves to null when none match or when opening or sniffing throws an exception. An
 * out-of-memory error also gives null and is logged with the file size. The data source is closed
 * in every case. invoke builds a fresh instance bound to the same URI and runs it, following the
 * Kotlin suspend-lambda pattern.
 */
package app.core;

import android.net.Uri;
import android.os.SystemClock;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSpecAccess;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.EOFException;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ProbeUriSuspend extends SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final Uri $uri;

    public ProbeUriSuspend(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProbeUriSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProbeUriSuspend(this.$uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RuntimeChecks.throwOnFailure(result);
        RuntimeChecks.checkExpressionNotNull(LarkPlayerApplication.appContext, "getAppContext(...)");
        Uri uri = this.$uri;
        if (uri == null) {
            RuntimeChecks.throwParameterIsNull("uri");
            throw null;
        }
        SystemClock.elapsedRealtime();
        FileDataSource dataSource = new FileDataSource(false);
        Collections.emptyMap();
        HashMap headers = new HashMap<>();
        // The request carries the Icy-MetaData header, which asks for ICY stream metadata.
        headers.put("Icy-MetaData", "1");
        Map requestHeaders = Collections.unmodifiableMap(headers);
        RuntimeChecks.checkExpressionNotNull(requestHeaders, "unmodifiableMap(...)");
        DataSpec request = DataSpecAccess.create(uri, 0L, 1, null, requestHeaders, 0L, -1L, null, 6, null);
        Boolean sniffed = null;
        try {
            long length = dataSource.open(request);
            DefaultExtractorInput input = new DefaultExtractorInput(dataSource, 0L, length);
            Extractor[] sniffers = new DefaultExtractorsFactory().createExtractors(uri, Collections.emptyMap());
            SystemClock.elapsedRealtime();
            for (int i = 0; i < sniffers.length; i++) {
                // The result is reset on every pass, so a non-matching sniffer leaves null; the
                // result is never Boolean.FALSE.
                sniffed = null;
                Extractor sniffer = sniffers[i];
                RuntimeChecks.checkNotNull(sniffer);
                try {
                    if (sniffer.sniff(input)) {
                        sniffed = Boolean.TRUE;
                        // After a match, the peek position is rewound so the input is left at its
                        // start.
                        input.resetPeekPosition();
                        break;
                    }
                    SystemClock.elapsedRealtime();
                } catch (EOFException e) {
                    // Input ended while sniffing; move on to the next sniffer.
                } catch (Throwable t) {
                    // Sniffing may only peek. The read position must still be zero, and peeking is
                    // rewound before the error is rethrown.
                    StateChecks.checkState(input.getPosition() == 0L);
                    input.resetPeekPosition();
                    throw t;
                }
                // After a non-match or an EOF, check that nothing was consumed and rewind peeking,
                // so the next sniffer sees the data from the start.
                StateChecks.checkState(input.getPosition() == 0L);
                input.resetPeekPosition();
            }
        } catch (Exception e) {
            // An exception from opening, sniffing or a rethrow in the inner handler becomes a null
            // result instead of propagating.
            sniffed = null;
        } catch (OutOfMemoryError e) {
            sniffed = null;
            String path = uri.getPath();
            // The size is -1 when the URI has no path.
            long fileSize = path != null ? new File(path).length() : -1L;
            LogHelper.error("doCheck oom uri = " + uri + ", fileSize = " + fileSize, e);
        } finally {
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
