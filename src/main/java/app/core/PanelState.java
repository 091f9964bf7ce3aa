/*
 * Lists three panel states in order: expanded, collapsed and idle.
 */
package app.core;

public enum PanelState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
