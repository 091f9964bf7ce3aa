package app.core;

/**
 * An on/off switch that other objects turn on and off; OptionResetAction kind 5 turns it on.
 */
public class ToggleController {
    public boolean active;

    public static void setActive(ToggleController controller, boolean active) {
        controller.active = active;
    }
}
