package app.core;

import okhttp3.RequestBody;

/**
 * A request body whose length is known without reading it.
 */
public abstract class RequestBodyBase extends RequestBody {
    @Override
    public abstract long contentLength();
}
