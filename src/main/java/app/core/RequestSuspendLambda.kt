package app.core

import androidx.room.withTransaction

internal suspend fun LarkCoinRepository.requestLarkCoin(larkCoin: LarkCoin) {
    val coinDao = dao
    // The insert runs inside a suspending transaction of the coin database.
    coinDao.database.withTransaction { coinDao.insertLarkCoin(larkCoin) }
}
