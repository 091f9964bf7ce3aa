package app.core

/**
 * The waveform of a media file for the player: [status] 0 ready, 1 failed, 2 skipped; [data] the
 * bar heights from 0 to 1 when ready.
 */
data class WaveData(val status: Int, val data: FloatArray?)
