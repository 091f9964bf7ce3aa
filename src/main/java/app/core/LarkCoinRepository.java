/*
 * Holds the LarkCoinDao given at construction and adds no behavior of its own.
 */
package app.core;

public final class LarkCoinRepository {
    public final LarkCoinDao dao;

    public LarkCoinRepository(LarkCoinDao dao) {
        this.dao = dao;
    }
}
