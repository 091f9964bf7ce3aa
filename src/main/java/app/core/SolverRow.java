package app.core;

/**
 * A row of the constraint solver's equation system that uses solver variables: it takes in a
 * variable's fixed value, or another row that a variable was defined by.
 */
public interface SolverRow {
    void updateFromVariable(EquationSystem system, SolverVariable variable, boolean removeFromDefinition);

    void updateFromRow(EquationSystem system, SolverRow definition, boolean removeFromDefinition);
}
