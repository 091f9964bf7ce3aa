/*
 * Declares a TaskEvent callback and a shared default handler built as NetUtil with argument 1.
 */
package app.core;

public interface TaskListener {

  NetUtil DEFAULT_HANDLER = new NetUtil(1);

  void handle(TaskEvent event);
}
