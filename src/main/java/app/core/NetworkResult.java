/*
 * Holds an error or a response; isError() decides by the error field alone, and toString shows
 * whichever side it decided on.
 */
package app.core;

/**
 * The outcome of one call: either the response or the error that stopped it.
 */
public final class NetworkResult {
    public final Throwable error;
    public final ApiResponseWrapper response;

    public NetworkResult(Throwable error, ApiResponseWrapper response) {
        this.error = error;
        this.response = response;
    }

    public static NetworkResult success(ApiResponseWrapper response) {
        // Only this factory checks for null; results made with the public constructor are not
        // checked.
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new NetworkResult(null, response);
    }

    public final boolean isError() {
        return error != null;
    }

    @Override
    public final String toString() {
        return error != null ? "NetworkResult{isError=true, error=" + error + "}" : "NetworkResult{isError=false, response=" + response + "}";
    }
}
