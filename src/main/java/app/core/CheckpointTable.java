package app.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The adaptation checkpoints of a set of track definitions, one row for each definition.
 */
public final class CheckpointTable {
    public final List<ImmutableList<Integer>> rows;

    public CheckpointTable(List<ImmutableList<Integer>> rows) {
        this.rows = rows;
    }

    public ImmutableList<Integer> get(int index) {
        return rows.get(index);
    }
}
