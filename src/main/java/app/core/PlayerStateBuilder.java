/*
 * The builder starts from the PlayerStateProto default instance passed to its constructor.
 */
package app.core;

/** Builder of PlayerStateProto. */
public final class PlayerStateBuilder extends GeneratedMessageBuilder {
    public PlayerStateBuilder(PlayerStateProto defaultInstance) {
        super(defaultInstance);
    }
}
