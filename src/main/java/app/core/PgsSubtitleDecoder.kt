package app.core

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.Subtitle
import android.graphics.Bitmap
import java.util.Arrays
import java.util.zip.Inflater

class PgsSubtitleDecoder : SubtitleParser {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor() {
        primary = ParsableByteArray()
        secondary = ParsableByteArray()
        tertiary = PgsCueState()
    }

    fun parseBytes(bs: ByteArray, offset: Int, length: Int): Subtitle {
        return parseToLegacySubtitle(bs, offset, length)
    }

    override fun getCueReplacementBehavior(): Int = Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE

    override fun reset() {}

    /**
     * Decodes bitmap subtitle segments from the given bytes and passes the resulting cues to [frameSink].
     */
    override fun parse(bs: ByteArray, offset: Int, length: Int, frameInfo: SubtitleParser.OutputOptions, frameSink: Consumer<CuesWithTiming>) {
        val dataChunk = primary as ParsableByteArray
        // The chunk is filled through offset + length and then positioned at offset.
        dataChunk.reset(bs, offset + length)
        dataChunk.setPosition(offset)

        // Decoding starts at the requested offset. A leading byte of 120 only triggers an inflate
        // attempt; when inflating succeeds, the chunk is refilled with the inflated bytes up to
        // their limit.
        if (dataChunk.bytesLeft() > 0 && (dataChunk.data[dataChunk.position].toInt() and 255) == 120) {
            // The Inflater is created on first need and then reused by later calls.
            if (quaternary == null) {
                quaternary = Inflater()
            }
            if (Util.inflate(dataChunk, secondary as ParsableByteArray, quaternary as Inflater)) {
                val inflatedChunk = secondary as ParsableByteArray
                dataChunk.reset(inflatedChunk.data, inflatedChunk.limit())
            }
        }

        // Frame state is cleared before parsing, so nothing left from an earlier call leaks into
        // this one.
        val frameState = tertiary as PgsCueState
        frameState.screenWidth = 0
        frameState.screenHeight = 0
        frameState.offsetX = 0
        frameState.offsetY = 0
        frameState.bitmapWidth = 0
        frameState.bitmapHeight = 0
        frameState.buffer.reset(0)
        frameState.paletteValid = false

        val cueList = java.util.ArrayList<Cue>()

        // Every segment header takes 3 bytes: a one-byte type and a two-byte length. Fewer than 3
        // bytes left cannot start a segment.
        while (dataChunk.bytesLeft() >= 3) {
            val chunk = primary as ParsableByteArray
            val state = tertiary as PgsCueState
            val limit = chunk.limit()
            val segmentType = chunk.readUnsignedByte()
            val segmentLength = chunk.readUnsignedShort()
            val segmentEnd = chunk.position + segmentLength
            var cue: Cue? = null

            // A segment that runs past the data is dropped whole, and jumping to the limit ends
            // the loop.
            if (segmentEnd > limit) {
                chunk.setPosition(limit)
            } else {
                if (segmentType != 128) {
                    when (segmentType) {
                        20 -> {
                            // A palette segment holds 2 header bytes and then 5 bytes per entry.
                            // For example, length 12 gives 12 / 5 = 2 entries. Other lengths are
                            // ignored.
                            if (segmentLength % 5 == 2) {
                                chunk.skipBytes(2)
                                val palette = state.palette
                                // The palette is cleared first, so any index that is not redefined
                                // reads as 0, fully transparent.
                                Arrays.fill(palette, 0)
                                val entryCount = segmentLength / 5
                                var entry = 0
                                while (entry < entryCount) {
                                    val entryId = chunk.readUnsignedByte()
                                    val y = chunk.readUnsignedByte()
                                    val cr = chunk.readUnsignedByte()
                                    val cb = chunk.readUnsignedByte()
                                    val alpha = chunk.readUnsignedByte()
                                    val luma = y.toDouble()
                                    val crOffset = (cr - 128).toDouble()
                                    val cbOffset = (cb - 128).toDouble()
                                    // Converts YCbCr to ARGB with alpha in the top byte, and each
                                    // channel is clamped to 0..255. For example, Y=128, Cr=128,
                                    // Cb=128 gives grey 0x808080.
                                    palette[entryId] = (AndroidAudio.clamp((1.402 * crOffset + luma).toInt(), 0, 255) shl 16) or
                                            (alpha shl 24) or
                                            (AndroidAudio.clamp((luma - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8) or
                                            AndroidAudio.clamp((cbOffset * 1.772 + luma).toInt(), 0, 255)
                                    entry++
                                }
                                state.paletteValid = true
                            }
                        }
                        21 -> {
                            if (segmentLength >= 4) {
                                chunk.skipBytes(3)
                                // Bit 128 of the flag byte marks the first fragment of an object.
                                // Only that fragment carries the length and size header.
                                val isFirstSegment = (chunk.readUnsignedByte() and 128) != 0
                                var remaining = segmentLength - 4
                                val imageDataBuffer = state.buffer
                                var headerValid = true
                                if (isFirstSegment) {
                                    if (remaining < 7) {
                                        headerValid = false
                                    } else {
                                        val totalLength = chunk.readUnsignedInt24()
                                        if (totalLength < 4) {
                                            headerValid = false
                                        } else {
                                            state.bitmapWidth = chunk.readUnsignedShort()
                                            state.bitmapHeight = chunk.readUnsignedShort()
                                            // The total length counts the 4 bytes of width and
                                            // height, so the pixel buffer holds totalLength - 4
                                            // bytes.
                                            imageDataBuffer.reset(totalLength - 4)
                                            // Skip 3 + flag 1 + length 3 + width 2 + height 2 = 11
                                            // header bytes.
                                            remaining = segmentLength - 11
                                        }
                                    }
                                }
                                if (headerValid) {
                                    val position = imageDataBuffer.position
                                    val bufferLimit = imageDataBuffer.limit()
                                    // Later fragments append at the buffer's current position. A
                                    // full buffer or an empty payload copies nothing.
                                    if (position < bufferLimit && remaining > 0) {
                                        // The copy is clipped to the free space, so an oversized
                                        // fragment cannot write past the buffer.
                                        val min = Math.min(remaining, bufferLimit - position)
                                        chunk.readBytes(imageDataBuffer.data, position, min)
                                        imageDataBuffer.setPosition(position + min)
                                    }
                                }
                            }
                        }
                        22 -> {
                            // Needs 2+2+11+2+2 = 19 bytes for the screen size, the skipped fields
                            // and the offset.
                            if (segmentLength >= 19) {
                                state.screenWidth = chunk.readUnsignedShort()
                                state.screenHeight = chunk.readUnsignedShort()
                                chunk.skipBytes(11)
                                state.offsetX = chunk.readUnsignedShort()
                                state.offsetY = chunk.readUnsignedShort()
                            }
                        }
                    }
                } else {
                    // End of frame marker
                    val screenWidth = state.screenWidth
                    // A cue is built only when screen and bitmap sizes are non-zero, the pixel
                    // data arrived completely (position == limit), and a palette was read.
                    if (screenWidth != 0 && state.screenHeight != 0 && state.bitmapWidth != 0) {
                        val bitmapH = state.bitmapHeight
                        if (bitmapH != 0) {
                            val imageDataBuffer2 = state.buffer
                            val bufferLimit = imageDataBuffer2.limit()
                            if (bufferLimit != 0 && imageDataBuffer2.position == bufferLimit && state.paletteValid) {
                                imageDataBuffer2.setPosition(0)
                                val pixelTotal = state.bitmapWidth * bitmapH
                                val pixels = IntArray(pixelTotal)
                                var pixelCount = 0
                                // Decoding stops when the bitmap is full or the data runs out.
                                // Pixels that are never written stay 0.
                                while (pixelCount < pixelTotal && imageDataBuffer2.position < bufferLimit) {
                                    val colorIndex = imageDataBuffer2.readUnsignedByte()
                                    val palette = state.palette
                                    if (colorIndex != 0) {
                                        pixels[pixelCount] = palette[colorIndex]
                                        pixelCount++
                                    } else {
                                        // A zero byte starts an escape. If the data ends right
                                        // after it, decoding stops.
                                        if (imageDataBuffer2.position >= bufferLimit) break
                                        val runFlags = imageDataBuffer2.readUnsignedByte()
                                        if (runFlags != 0) {
                                            // Bits 64 and 128 each need one more byte. Checking
                                            // for them first keeps the reads inside the buffer.
                                            val extraBytes = (if ((runFlags and 64) != 0) 1 else 0) +
                                                    (if ((runFlags and 128) != 0) 1 else 0)
                                            if (bufferLimit - imageDataBuffer2.position < extraBytes) break
                                            // Bit 64 selects a 14-bit length. For example, flags
                                            // 0xC1 followed by byte 0x02 give (1 shl 8) or 2 =
                                            // 258.
                                            val runLength = if ((runFlags and 64) == 0) {
                                                runFlags and 63
                                            } else {
                                                ((runFlags and 63) shl 8) or imageDataBuffer2.readUnsignedByte()
                                            }
                                            // Without bit 128 the run uses palette entry 0. With
                                            // it, the next byte is the palette index.
                                            val runColor = if ((runFlags and 128) == 0) {
                                                palette[0]
                                            } else {
                                                palette[imageDataBuffer2.readUnsignedByte()]
                                            }
                                            // The run is clipped to the pixel count, so long runs
                                            // cannot overflow the array.
                                            val runEnd = Math.min(runLength + pixelCount, pixelTotal)
                                            Arrays.fill(pixels, pixelCount, runEnd, runColor)
                                            pixelCount = runEnd
                                        }
                                    }
                                }
                                // Position and size are fractions of the screen. For example,
                                // offsetY 540 on a screen height of 1080 gives 0.5.
                                // Line type 0 is a fraction, and both anchors are the start.
                                cue = Cue.Builder()
                                    .setBitmap(Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888))
                                    .setLine(state.offsetY.toFloat() / state.screenHeight.toFloat(), 0)
                                    .setLineAnchor(0)
                                    .setPosition(state.offsetX.toFloat() / state.screenWidth.toFloat())
                                    .setPositionAnchor(0)
                                    .setSize(state.bitmapWidth.toFloat() / state.screenWidth.toFloat())
                                    .setBitmapHeight(state.bitmapHeight.toFloat() / state.screenHeight.toFloat())
                                    .build()
                            }
                        }
                    }
                    // Reset state
                    state.screenWidth = 0
                    // The state is always reset after an end marker, whether or not a cue was
                    // built, so each frame starts clean.
                    state.screenHeight = 0
                    state.offsetX = 0
                    state.offsetY = 0
                    state.bitmapWidth = 0
                    state.bitmapHeight = 0
                    state.buffer.reset(0)
                    state.paletteValid = false
                }
                // Jumping to the segment end skips any bytes a handler did not read, including
                // those of unknown types.
                chunk.setPosition(segmentEnd)
            }
            cue?.let { cueList.add(it) }
        }
        frameSink.accept(CuesWithTiming(cueList, C.TIME_UNSET, C.TIME_UNSET))
    }
}
