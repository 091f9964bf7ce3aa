package app.core;

/**
 * One step of a scheme request chain; calls chain.proceed() to hand the request on.
 */
public interface Interceptor {
    void intercept(InterceptorChain chain);
}
