package app.core;

public final class LarkCoinRepository extends BaseViewHolder2 {
    public final LarkCoinDao dao;

    /**
     * Keeps the dao it is given. The field is final and cannot be replaced.
     */
    public LarkCoinRepository(LarkCoinDao dao) {
        super();
        this.dao = dao;
    }
}
