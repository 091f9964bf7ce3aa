/*
 * Contract that turns a ConfigHolder2 request into a ResponseResult in one call.
 */
package app.core;

public interface RequestHandler {

  ResponseResult handle(ConfigHolder2 request);
}
