package app.core;

/** Maps input parameters for a delegate. */
public interface InputParamMapper {
}
