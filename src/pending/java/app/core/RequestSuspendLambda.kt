package app.core

internal suspend fun LarkCoinRepository.requestLarkCoin(larkCoin: LarkCoin) {
    val coinDao = dao
    // The insert runs inside the database's dispatch block rather than being called directly.
    coinDao.database.dispatch { coinDao.insertLarkCoin(larkCoin) }
}
