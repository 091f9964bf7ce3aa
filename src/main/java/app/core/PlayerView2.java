package app.core;

/** A view that shows a player's video. */
public interface PlayerView2 {
    void setPlayer(Player player);
}
