package com.tordevio.larkplayer.feature.player.processor.playqueue

/**
 * The "shuffle_config" remote setting. shuffleStrategyType picks the shuffle: 1 weighs familiar
 * and new tracks once the queue holds shuffleFamiliarMinMediaCount - 1 items, -1 always does, any
 * other value shuffles plainly. The rates are shares of the queue size; the pick-up counts are how
 * many familiar and explore tracks alternate; the weights score a track by its play history.
 */
data class ShuffleConfig(
    val shuffleStrategyType: Int = 0,
    val shuffleFamiliarMinMediaCount: Int = 10,
    val familiarRate: Float = 0.5f,
    val switchSongRate: Float = 0.5f,
    val playCountWeight: Float = 1.0f,
    val lastPlayedWeight: Float = 1.0f,
    val addedTimeWeight: Float = 1.0f,
    val oneDayWeight: Float = 1.0f,
    val twoDaysWeight: Float = 1.0f,
    val threeDaysWeight: Float = 1.0f,
    val familiarPickUpCount: Int = 2,
    val explorePickUpCount: Int = 1,
    val adjustRecord: Boolean = false,
) {
    companion object
}
