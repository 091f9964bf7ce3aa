package app.core;

/**
 * A player's audio focus: the focus state (1 no focus, 2 have focus, 3 lost for a while, 4 ducked)
 * and the player command that each focus change gives (-1 do not play, 0 wait, 1 play).
 * spec is the audio attributes; rowStart 1 marks speech, which pauses rather than ducks.
 */
public abstract class FocusHandler {
    public CellSpec spec;
    public int focusState;

    public void setFocusState(int state) {
        this.focusState = state;
    }

    public abstract void setVolume(int playerCommand);

    public abstract void abandonFocus();
}
