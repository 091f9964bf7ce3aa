package app.core;

/**
 * A service of the app component that the image loader is given at registration.
 */
public interface SharedService {
}
