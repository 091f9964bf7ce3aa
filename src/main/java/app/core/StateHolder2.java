/*
 * Pairs a MenuItem2 data source with a consumed flag that starts false.
 */
package app.core;

public final class StateHolder2 implements Consumable {
    public final MenuItem2 dataSource;
    public boolean consumed;

    public StateHolder2(MenuItem2 dataSource) {
        this.dataSource = dataSource;
    }
}
