package app.core;

import app.core.e16;

public final class MigrationCallback extends SizedAction {
    public final OneArgFunction migration;

    public MigrationCallback() {
        // The version pair 1 to 2 matches the MigrationOneToTwo step this callback runs.
        super(1, 2);
        this.migration = MigrationOneToTwo.INSTANCE;
    }

    @Override
    public final void apply(ActionTarget actionTarget) {
        // A null database throws rather than running the migration.
        if (actionTarget != null) {
            this.migration.invoke(actionTarget);
        } else {
            e16.m0("database");
            throw null;
        }
    }
}
