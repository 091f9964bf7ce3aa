package app.core;

import java.util.Calendar;

/** One row of lark_coin: a user's coin balance and sign-in streak. */
public final class LarkCoin {
    public String userId;
    public int coins;
    public Calendar createdTime;
    public Calendar updatedTime;
    public Calendar lastSyncTime;
    public int pendingCount;

    public LarkCoin(String userId, int coins) {
        this.userId = userId;
        this.coins = coins;
        this.createdTime = Calendar.getInstance();
        this.updatedTime = Calendar.getInstance();
        this.lastSyncTime = Calendar.getInstance();
    }
}
