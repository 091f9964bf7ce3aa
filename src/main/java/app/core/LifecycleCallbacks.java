/*
 * Callback interface covering activity-style lifecycle steps plus an edit hook.
 */
package app.core;

public interface LifecycleCallbacks {
    void edit();

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onRestart();

    void onStart();

    void onStop();
}
