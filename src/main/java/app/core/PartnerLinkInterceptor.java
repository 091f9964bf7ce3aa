package app.core;

/**
 * First step of the scheme chain; partner links carry nothing that this build handles, so every
 * request is handed on to the next interceptor.
 */
public final class PartnerLinkInterceptor implements Interceptor {
    @Override
    public void intercept(InterceptorChain chain) {
        chain.proceed();
    }
}
