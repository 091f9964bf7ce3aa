/*
 * Four plain load states with no fields or behavior of their own.
 */
package app.core;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End
}
