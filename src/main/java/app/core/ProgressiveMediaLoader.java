/*
 * Loads one media stream for a ProgressiveLoader: it opens the data source at a byte offset, hands
 * the bytes to an extractor, and reads until the end of input, a cancel, or an error.
 * positionHolder carries the byte offset between the extractor and the loop, so a seek request or
 * a retry after a failure reopens the source where reading left off. Reading waits whenever the
 * shared LoadCondition is closed, which this loader does at byte intervals.
 */
package app.core;

import android.net.Uri;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

import androidx.media3.datasource.DataSpec;
import app.core.LoadCondition;
import app.core.BundledExtractorsAdapter;
import app.core.ForwardingDataSource;
import androidx.media3.extractor.Extractor;
import app.core.LoadTaskIds;
import app.core.IcyDataSource;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import app.core.DataSourceUtil;
import app.core.StateAssertions;

public final class ProgressiveMediaLoader implements Loadable {
    public final LoadCondition loadCondition;
    /**
     * Volatile so a cancelLoad from another thread is seen between the open, wait and read steps;
     * a cancel ends the loop without an error.
     */
    public volatile boolean loadCanceled;
    public final ExtractorOutput loadListener;
    public final ForwardingDataSource dataSource;
    public DataSpec dataSpec;
    public final BundledExtractorsAdapter extractor;
    public final PositionHolder positionHolder;
    /**
     * True at construction and after seekTo, so the next opened extractor is seeked to
     * positionHolder.position and position before its first read.
     */
    public boolean seekPending;
    public boolean resetPending;
    /**
     * Passed as the second argument to the extractor's seek; positionHolder.position is the byte
     * offset to reopen at.
     */
    public long position;
    public final ProgressiveLoader owner;
    public final Uri uri;
    public TrackOutput trackOutput;

    public ProgressiveMediaLoader(ProgressiveLoader owner, Uri uri, HeaderedDataSource upstream,
                                  BundledExtractorsAdapter extractor, ExtractorOutput output, LoadCondition loadCondition) {
        this.owner = owner;
        this.uri = uri;
        this.dataSource = new ForwardingDataSource(upstream);
        this.extractor = extractor;
        this.positionHolder = new PositionHolder();
        this.loadListener = output;
        this.loadCondition = loadCondition;
        this.seekPending = true;
        LoadTaskIds.idSource.getAndIncrement();
        this.dataSpec = buildDataSpec(0L);
    }

    /**
     * Queues a seek: the next pass of load reopens at streamPosition and seeks the extractor with
     * seekPosition.
     */
    public static void seekTo(ProgressiveMediaLoader loader, long streamPosition, long seekPosition) {
        loader.positionHolder.position = streamPosition;
        loader.position = seekPosition;
        loader.seekPending = true;
        loader.resetPending = false;
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override
    public final void load() throws IOException {
        HeaderedDataSource source;
        int result = 0;
        // result uses the Extractor codes: 0 continue, 1 seek to positionHolder.position, -1 end
        // of input. A seek restarts the outer loop at the new offset; any other nonzero result
        // ends the load.
        while (result == 0 && !this.loadCanceled) {
            try {
                long position = this.positionHolder.position;
                DataSpec spec = buildDataSpec(position);
                this.dataSpec = spec;
                long length = this.dataSource.open(spec);
                // A cancel during open closes the source at once, saving the extractor's position
                // when it is known.
                if (this.loadCanceled) {
                    if (result == 1) {
                        result = 0;
                    } else if (this.extractor.getCurrentInputPosition() != -1) {
                        this.positionHolder.position = this.extractor.getCurrentInputPosition();
                    }
                    DataSourceUtil.closeQuietly(this.dataSource);
                } else {
                    if (length != -1) {
                        // open returns the bytes from position onward, so this makes it the end
                        // offset; example: position 1000 and 5000 bytes give 6000.
                        length += position;
                        this.owner.handler.post(new DelayedTask(this.owner, 2));
                    }
                    ProgressiveLoader session = this.owner;
                    // Icy headers are read from each response and stored on the owner, replacing
                    // any earlier value.
                    session.metadataHeaders = IcyHeaders.parse(this.dataSource.upstream.getResponseHeaders());
                    ForwardingDataSource plainSource = this.dataSource;
                    // A metadata interval other than -1 wraps the source in IcyDataSource and opens an extra
                    // track output.
                    if (this.owner.metadataHeaders != null && this.owner.metadataHeaders.metadataInterval != -1) {
                        source = new IcyDataSource(this.dataSource, this.owner.metadataHeaders.metadataInterval, this);
                        this.trackOutput = this.owner.icyTrack();
                        this.trackOutput.format(ProgressiveLoader.getIcyFormat());
                    } else {
                        source = plainSource;
                    }
                    this.extractor.init(source, this.uri, this.dataSource.upstream.getResponseHeaders(), position, length, this.loadListener);
                    // Any Icy headers, even without a metadata interval, disable MP3 seeking.
                    if (this.owner.metadataHeaders != null) {
                        this.extractor.disableSeekingOnMp3Streams();
                    }
                    if (this.seekPending) {
                        Extractor extractorImpl = (Extractor) this.extractor.extractor;
                        extractorImpl.seek(position, this.position);
                        this.seekPending = false;
                    }
                    while (true) {
                        if (result != 0) {
                            break;
                        }
                        if (!this.loadCanceled) {
                            try {
                                // Wait until the load condition is opened
                                LoadCondition condition = this.loadCondition;
                                synchronized (condition) {
                                    while (!condition.isOpen) {
                                        condition.wait();
                                    }
                                }
                            } catch (InterruptedException e) {
                                // Interruption while waiting surfaces as an
                                // InterruptedIOException, and the catch below saves the position
                                // and closes the source.
                                throw new InterruptedIOException();
                            }
                            Extractor extractorImpl = (Extractor) this.extractor.extractor;
                            ExtractorInput input = (ExtractorInput) this.extractor.extractorInput;
                            result = extractorImpl.read(input, this.positionHolder);
                            long currentPosition = this.extractor.getCurrentInputPosition();
                            // After more than owner.continueLoadingCheckIntervalBytes bytes past the last checkpoint, closes the
                            // condition and posts S, so the next pass waits until it is reopened.
                            if (currentPosition > this.owner.continueLoadingCheckIntervalBytes + position) {
                                // Example: interval 1048576 and checkpoint 0; a read ending at
                                // 1048577 moves the checkpoint there and pauses the next pass.
                                position = currentPosition;
                                this.loadCondition.close();
                                ProgressiveLoader session2 = this.owner;
                                session2.handler.post(session2.onContinueLoadingRequestedRunnable);
                            }
                        } else {
                            break;
                        }
                    }
                    // A seek result is cleared so the outer loop reopens at the offset the
                    // extractor wrote to positionHolder; otherwise the current input position is
                    // kept so a later load resumes there.
                    if (result == 1) {
                        result = 0;
                    } else if (this.extractor.getCurrentInputPosition() != -1) {
                        this.positionHolder.position = this.extractor.getCurrentInputPosition();
                    }
                    DataSourceUtil.closeQuietly(this.dataSource);
                }
            } catch (Throwable th) {
                // On any error the resume position is saved unless a seek was pending, then the
                // source is closed and the error rethrown to the caller.
                if (result != 1) {
                    if (this.extractor.getCurrentInputPosition() != -1) {
                        this.positionHolder.position = this.extractor.getCurrentInputPosition();
                    }
                }
                DataSourceUtil.closeQuietly(this.dataSource);
                throw th;
            }
        }
    }

    public final DataSpec buildDataSpec(long position) {
        Collections.emptyMap();
        String key = this.owner.customCacheKey;
        Map map = ProgressiveLoader.ICY_METADATA_HEADERS;
        Uri uri = this.uri;
        StateAssertions.checkStateNotNull(uri, "The uri must be set.");
        // Length -1 asks for everything from position to the end; HTTP method 1 is GET, and flags
        // 6 combine FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN with FLAG_ALLOW_CACHE_FRAGMENTATION. The Icy
        // request headers go on every request.
        return new DataSpec.Builder().setUri(uri).setUriPositionOffset(0L).setHttpMethod(1).setHttpRequestHeaders(map).setPosition(position).setLength(-1L).setKey(key).setFlags(6).build();
    }
}
