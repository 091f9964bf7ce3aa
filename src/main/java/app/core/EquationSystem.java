package app.core;

/**
 * The constraint solver's system of equations, which rows are updated against.
 */
public interface EquationSystem {
}
