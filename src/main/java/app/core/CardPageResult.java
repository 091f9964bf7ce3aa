package app.core;

/**
 * A page of cards built on the device, carried as the result of a page request.
 */
public final class CardPageResult {
    public final NetworkResult result;

    public CardPageResult(NetworkResult result) {
        this.result = result;
    }
}
