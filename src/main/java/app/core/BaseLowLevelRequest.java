package app.core;

/**
 * Base of the stand-in requests through which header values are fed into an HttpHeaders object
 * (the role of the HTTP client's low-level request, without a transport behind it).
 */
public abstract class BaseLowLevelRequest {
}
