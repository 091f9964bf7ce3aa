/*
 * A BaseRequest that adds nothing and passes its RequestParams straight through.
 */
package app.core;

public final class DefaultRequest extends BaseRequest {

    public DefaultRequest(RequestParams requestParams) {
        super(requestParams);
    }
}
