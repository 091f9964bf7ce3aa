/*
 * Gives onStart, onEvent, onResume, onPause and onStop no-op bodies; because the class is
 * abstract, only subclasses can be instantiated.
 */
package app.core;

/**
 * Empty listener that subclasses can implement selectively.
 */
public abstract class EmptyPlayerListener implements ListenerCallback {

  @Override
  public void onStart() {
  }

  @Override
  public void onEvent(String event, String data) {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onStop() {
  }
}
