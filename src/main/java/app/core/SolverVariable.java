/*
 * Variable of a linear equation system that tracks the rows using it. The rows sit in a growable
 * array, and only its first usageInRowCount slots are live. Rows are added without duplicates and
 * removed by a shift that keeps their order. When removeFromRow stores a weight, or
 * removeFromSystem passes in a row, every live row is updated through the system and the list is
 * emptied. reset returns the variable to a blank state for reuse, and variables order by id.
 */
package app.core;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean marked;
    public float weight;
    public int id = -1;
    public int index = -1;
    public int level = 0;
    public boolean dirty = false;
    public final float[] values = new float[9];
    public final float[] tempValues = new float[9];
    /**
     * Starts with room for 16 rows and doubles whenever it is full.
     */
    public SolverRow[] rows = new SolverRow[16];
    public int usageInRowCount = 0;
    public int usageCount = 0;
    public int type;

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addConstraint(SolverRow row) {
        int i = 0;
        int count;
        while (true) {
            count = this.usageInRowCount;
            if (i >= count) {
                break;
            }
            // An identity check keeps each row at most once, so a repeated add does nothing.
            if (this.rows[i] == row) {
                return;
            }
            i++;
        }
        SolverRow[] current = this.rows;
        // For example, adding a 17th row copies the array into 32 slots.
        if (count >= current.length) {
            this.rows = Arrays.copyOf(current, current.length * 2);
        }
        SolverRow[] target = this.rows;
        int next = this.usageInRowCount;
        target[next] = row;
        this.usageInRowCount = next + 1;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders variables by ascending id.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void removeFromRow(EquationSystem system, float f) {
        this.weight = f;
        this.dirty = true;
        int count = this.usageInRowCount;
        this.index = -1;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        // Only the count is reset; old references stay in the array beyond the live range.
        this.usageInRowCount = 0;
    }

    public final void removeConstraint(SolverRow row) {
        int count = this.usageInRowCount;
        for (int i = 0; i < count; i++) {
            if (this.rows[i] == row) {
                int next;
                // Moves later rows down one place to close the gap in order; the last slot keeps
                // its old reference but falls outside the live count.
                for (; i < count - 1; i = next) {
                    SolverRow[] current = this.rows;
                    next = i + 1;
                    current[i] = current[next];
                }
                this.usageInRowCount--;
                return;
            }
        }
    }

    public final void reset() {
        // reset sets type 5, not the type given to the constructor.
        this.type = 5;
        this.level = 0;
        this.id = -1;
        this.index = -1;
        this.weight = 0.0f;
        this.dirty = false;
        int count = this.usageInRowCount;
        // Only the live slots are nulled, which releases those row references.
        for (int i = 0; i < count; i++) {
            this.rows[i] = null;
        }
        this.usageInRowCount = 0;
        this.usageCount = 0;
        this.marked = false;
        Arrays.fill(this.tempValues, 0.0f);
    }

    public final void removeFromSystem(EquationSystem system, SolverRow row) {
        int count = this.usageInRowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromRow(system, row, false);
        }
        this.usageInRowCount = 0;
    }

    @Override
    public final String toString() {
        // Prints only the id, which is -1 while unset.
        return "" + this.id;
    }
}
