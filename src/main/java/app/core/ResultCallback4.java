/*
 * Callback interface with a single method that receives an UpdateResult.
 */
package app.core;

public interface ResultCallback4 {
    void onResult(UpdateResult result);
}
