package app.core;

/** A tag that a ShaderProgram can be created with in place of its uniforms. */
public final class Tag3 {
}
