package app.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stands in for ConstraintLayout's linear system: one variable per object, solved by carrying
 * fixed values through equality rows and raising variables to the lower bounds of at-least rows.
 */
public final class ConstraintSystem implements EquationSystem {
    public final HashMap variables = new HashMap();
    public final ArrayList rows = new ArrayList();

    /** A row variable = source * factor + offset; an at-least row keeps variable at or above it. */
    public static final class Row {
        public final SolverVariable variable;
        public final SolverVariable source;
        public final float factor;
        public final int offset;
        public final boolean atLeast;

        public Row(SolverVariable variable, SolverVariable source, float factor, int offset, boolean atLeast) {
            this.variable = variable;
            this.source = source;
            this.factor = factor;
            this.offset = offset;
            this.atLeast = atLeast;
        }
    }

    public final SolverVariable createObjectVariable(Object object) {
        SolverVariable variable = (SolverVariable) this.variables.get(object);
        if (variable == null) {
            // Type 1 is an unrestricted variable.
            variable = new SolverVariable(1);
            variable.id = this.variables.size() + 1;
            this.variables.put(object, variable);
        }
        return variable;
    }

    public final void setFixedValue(SolverVariable variable, int value) {
        variable.removeFromRow(this, value);
    }

    public final void addOffsetEquality(SolverVariable a, SolverVariable b, int offset, int strength) {
        addRow(new Row(a, b, 1.0f, offset, false));
    }

    public final void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        addRow(new Row(a, b, 1.0f, margin, true));
    }

    /** The row variable = percent * source. */
    public static Row createPercentRow(ConstraintSystem system, SolverVariable variable, SolverVariable source, float percent) {
        return new Row(variable, source, percent, 0, false);
    }

    public final void addRow(Row row) {
        this.rows.add(row);
    }

    /** The object's value rounded to the nearest int; 0 for an object with no variable. */
    public final int getObjectValue(Object object) {
        SolverVariable variable = (SolverVariable) this.variables.get(object);
        if (variable == null) {
            return 0;
        }
        solve();
        return (int) (variable.weight + 0.5f);
    }

    /** At most one pass per row, so rows that raise each other in a loop still end. */
    private void solve() {
        for (int pass = 0; pass <= this.rows.size(); pass++) {
            boolean changed = false;
            for (Row row : (ArrayList<Row>) this.rows) {
                if (!row.source.dirty) {
                    continue;
                }
                float value = row.source.weight * row.factor + row.offset;
                if (!row.variable.dirty || (row.atLeast && row.variable.weight < value)) {
                    row.variable.removeFromRow(this, value);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }
}
