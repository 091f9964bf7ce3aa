/*
 * Combines URL encoding helpers, player selection and several interface hooks in one class. The
 * companion holds a lazily created shared instance, a set of named instances built at class load,
 * and factories that choose and build a player from a config. Percent encoding and decoding share
 * one two-step path. canonicalize or percentDecode first scans for the first character that needs
 * work and returns a plain substring when none does; otherwise it copies the clean prefix into an
 * okio Buffer and hands the rest to writeCanonical or writePercentDecoded. Query helpers join or
 * split flat lists of alternating names and values. The instance methods are small hooks: a config
 * read, a DRM manager that refuses every DRM format, a component provider and a float converter.
 */
package app.core

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ErrorStateDrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.google.firebase.components.ComponentContainer

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.Util
import okio.Buffer

/**
 * The class has no instance fields, so all its instances behave the same and differ only in which
 * field holds them.
 */
class UrlCodec : ContextKey2, ValueConverter, Supplier2, ValueProvider4<Any>, ProviderMarker, ConfigDefaults, MediaSourceProvider, DefaultHolder {
    companion object {
        /**
         * Filled by getInstance and separate from the named instances below.
         */
        @JvmField
        var instance: UrlCodec? = null


        /**
         * Each named field holds its own instance, created when the class loads.
         */
        @JvmField
        val loaderFactory = UrlCodec()
        @JvmField
        val sessionFactory = UrlCodec()
        @JvmField
        val ioFactory = UrlCodec()
        @JvmField
        val decoderFactory = UrlCodec()


        @JvmField
        val lowPriorityFlag = SharingStartedMode(0)
        @JvmField
        val highPriorityFlag = SharingStartedMode(1)
        @JvmField
        val drmFactory = UrlCodec()
        @JvmField
        val mediaSourceFactory = UrlCodec()
        @JvmField
        val trackProvider = UrlCodec()

       /**
        * A first unsynchronized read serves the common case. The check is repeated under the class
        * lock, so callers that race on first use create only one instance.
        */
       fun getInstance(): UrlCodec {
            var value =
                instance
            if (value == null) {
                synchronized(UrlCodec::class.java) {
                    value =
                        instance
                    if (value == null) {
                        value =
                            UrlCodec()
                        instance = value
                    }
                }
            }

            // Both paths assign value before this point, so the assertion holds.
            return value!!
        }

        /**
         * ExoLocalPlayerConfig gets a locally built player, ExoDefaultPlayerConfig gets an
         * AndroidMediaPlayer, and any other config type throws NoWhenBranchMatchedException.
         */
        fun createLoader(client: PlayerConfig): BasePlayer {
            client.toString()
            return if (client is ExoLocalPlayerConfig) {
                val context = client.context
                // Each call builds a fresh selector, so players made by different calls don't
                // share parameters.
                val trackSelector = DefaultTrackSelector(context)
                // Renderer capabilities are no longer exceeded, on a copy of the current parameters
                // that is then written back to the selector.
                trackSelector.setParameters(trackSelector.parameters.buildUpon().setExceedRendererCapabilitiesIfNecessary(false))
                // The anonymous subclass changes only text-renderer creation and keeps every other
                // renderer as the default factory builds it.
                val renderersFactory = object : DefaultRenderersFactory(context) {
                    // The side-loaded subtitle source hands the text renderer the file's raw samples, which it decodes.
                    override fun buildTextRenderers(context: Context, output: TextOutput, outputLooper: Looper, extensionRendererMode: Int, out: ArrayList<Renderer>) {
                        // Only this one renderer is added to out, so none of the default text
                        // renderers are created.
                        out.add(TextRenderer(output, outputLooper).apply { experimentalSetLegacyDecodingEnabled(true) })
                    }
                }.setEnableDecoderFallback(client.enableDecoderFallback)
                // The player gets the selector, the renderer factory, a default load control and
                // the config.
                LocalExoPlayer(trackSelector, renderersFactory, DefaultLoadControl(), client)
            } else if (client is ExoDefaultPlayerConfig) {
                AndroidMediaPlayer.create(client)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        /**
         * ExoDefaultPlayerConfig is chosen when the Android media player is enabled or
         * "local_player_type" is 1. Any other value falls through to ExoLocalPlayerConfig with
         * OpenSL off and decoder fallback on.
         */
        fun createRequestClient(context: Context): PlayerConfig = if (SystemUtils.isAndroidMediaPlayerEnabled()) {
            ExoDefaultPlayerConfig(context.applicationContext)
        } else {
            val value = FeatureFlags2.instance.getLong("local_player_type")
            
            
            if (value == 1L) {
                ExoDefaultPlayerConfig(context.applicationContext)
            } else {
                
                
                
                val context = context.applicationContext
                val isCacheWriteDisable = false
                ExoLocalPlayerConfig(context, isCacheWriteDisable, true)
            }

        }


        fun logFragmentHiddenChanged(fragment: Fragment, iVisible: Boolean) {
            // The message is built but not emitted.
            StringBuilder("onFragmentHiddenChanged(), fragment = ").append(fragment.javaClass.name)
                .append(" iVisible:").append(iVisible)
        }

        /**
         * The method walks code points from pos to limit. A '%' followed by two hex digits becomes
         * one raw byte, '+' becomes a space when plusIsSpace is set, and any other code point is
         * written as UTF-8. Because escapes are written as raw bytes, "%C3%A9" puts two bytes into
         * the buffer, and they read back as one UTF-8 character. A '%' without two valid hex
         * digits, as in "%zz" or a trailing "%4", is copied literally.
         */
        fun writePercentDecoded(buffer: Buffer, encoded: String, pos: Int, limit: Int, plusIsSpace: Boolean) {
            var i = pos
            while (i < limit) {
                val codePoint = encoded.codePointAt(i)
                if (codePoint == 37 && i + 2 < limit) {
                    val high = Util.decodeHexDigit(encoded[i + 1])
                    val low = Util.decodeHexDigit(encoded[i + 2])
                    if (high != -1 && low != -1) {
                        buffer.writeByte((high shl 4) + low)
                        // This steps past the '%' and both hex digits, three characters in all.
                        i = Character.charCount(codePoint) + i + 2
                        continue
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    buffer.writeByte(32)
                    i++
                    continue
                }

                buffer.writeUtf8CodePoint(codePoint)
                i += Character.charCount(codePoint)
            }
        }

        /**
         * Without any '%', or any '+' when plusIsSpace is set, the range comes back as a plain
         * substring. Otherwise the prefix is copied and the rest is decoded; for example, "a+b"
         * becomes "a b" with plusIsSpace and stays "a+b" without it.
         */
        fun percentDecode(
            encoded: String,
            pos: Int = 0,
            limit: Int = encoded.length,
            plusIsSpace: Boolean = false
        ): String {
            var i = pos
            while (i < limit) {
                val c = encoded[i]
                if (c == '%' || (c == '+' && plusIsSpace)) {
                    val buffer = Buffer()
                    buffer.writeUtf8(encoded, pos, i)
                    writePercentDecoded(buffer, encoded, i, limit, plusIsSpace)
                    return buffer.readUtf8()
                }
                i++
            }

            return encoded.substring(pos, limit)
        }

        /**
         * Each code point is dropped, copied as is, or percent-encoded byte by byte in the given
         * charset. A null charset means UTF-8.
         */
        fun writeCanonical(
            buffer: Buffer,
            input: String,
            pos: Int,
            limit: Int,
            encodeSet: String,
            alreadyEncoded: Boolean,
            strict: Boolean,
            plusIsSpace: Boolean,
            asciiOnly: Boolean,
            charset: Charset?
        ) {
            var encodedCharBuffer: Buffer? = null
            var i = pos
            while (i < limit) {
                val codePoint = input.codePointAt(i)
                if (alreadyEncoded &&
                    (
                        codePoint == 9 ||
                            codePoint == 10 ||
                            codePoint == 12 ||
                            codePoint == 13
                        )
                ) {
                    // Tabs and line breaks are dropped from already-encoded input.
                    i += Character.charCount(codePoint)
                    continue
                }

                // With plusIsSpace, a literal '+' in raw input becomes "%2B" so it can't be read
                // back as a space. Already-encoded input keeps '+' as it is.
                if (codePoint == 43 && plusIsSpace) {
                    buffer.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                } else if (codePoint < 32 ||
                    codePoint == 127 ||
                    (codePoint >= 128 && !asciiOnly) ||
                    codePoint.toChar() in encodeSet ||
                    (
                        codePoint == 37 &&
                            (
                                !alreadyEncoded ||
                                    (strict && !isPercentEncodedAt(i, limit, input))
                                )
                        )
                ) {
                    // One buffer is created lazily and reused. The loop below drains it on every
                    // pass, so it is empty each time a new code point is written.
                    if (encodedCharBuffer == null) {
                        encodedCharBuffer = Buffer()
                    }

                    // In UTF-8, for example, 'é' yields the two bytes 0xC3 and 0xA9, and each
                    // becomes its own percent escape.
                    if (charset == null || charset == StandardCharsets.UTF_8) {
                        encodedCharBuffer.writeUtf8CodePoint(codePoint)
                    } else {
                        encodedCharBuffer.writeString(input, i, Character.charCount(codePoint) + i, charset)
                    }

                    while (!encodedCharBuffer.exhausted()) {
                        // Masking with 255 turns the signed byte into 0..255 before the nibbles
                        // are split; for example, byte -61 becomes 195, giving a high nibble of 12
                        // and a low nibble of 3.
                        val byteValue = encodedCharBuffer.readByte().toInt() and 255
                        buffer.writeByte(37)
                        buffer.writeByte(HexValues.hexDigits[(byteValue shr 4) and 15].code)
                        buffer.writeByte(HexValues.hexDigits[byteValue and 15].code)
                    }
                } else {
                    buffer.writeUtf8CodePoint(codePoint)
                }

                i += Character.charCount(codePoint)
            }
        }

        /**
         * The scan applies the same test as writeCanonical and returns the substring when no code
         * point needs work. At the first one that does, the method switches to writeCanonical with
         * UTF-8. For example, "a b" with encodeSet " " becomes "a%20b". For already-encoded input,
         * a tab or line break also takes the slow path, where it is dropped.
         */
        @JvmStatic
        fun canonicalize(
            input: String,
            pos: Int = 0,
            limit: Int = input.length,
            encodeSet: String,
            alreadyEncoded: Boolean = false,
            strict: Boolean = false,
            plusIsSpace: Boolean = false,
            asciiOnly: Boolean = false
        ): String {
            var i = pos
            while (i < limit) {
                val codePoint = input.codePointAt(i)
                if (codePoint >= 32 && codePoint != 127) {
                    val isValidCodepoint = codePoint < 128 || asciiOnly
                    if (isValidCodepoint && codePoint.toChar() !in encodeSet) {
                        // A '%' stays unchanged only in already-encoded input. In strict mode it
                        // must also begin a valid escape, so "%zz" is re-encoded while "%41" is
                        // kept.
                        val validPercent = codePoint != 37 ||
                            (alreadyEncoded && (!strict || isPercentEncodedAt(i, limit, input)))
                        if (validPercent && (codePoint != 43 || !plusIsSpace)) {
                            i += Character.charCount(codePoint)
                            continue
                        }
                    }
                }

                val buffer = Buffer()
                buffer.writeUtf8(input, pos, i)
                writeCanonical(
                    buffer,
                    input,
                    i,
                    limit,
                    encodeSet,
                    alreadyEncoded,
                    strict,
                    plusIsSpace,
                    asciiOnly,
                    null
                )
                return buffer.readUtf8()
            }

            return input.substring(pos, limit)
        }

        /**
         * The match is exact and case-sensitive, so "HTTP" or any other scheme gives -1.
         */
        fun String.defaultPort(): Int = when (this) {
            "http" -> 80
            "https" -> 443
            else -> -1
        }

        /**
         * The list must alternate names and values and have an even size. A null value writes the
         * name alone; for example, ["a","1","b",null] appends "a=1&b". Nothing is encoded here.
         */
        fun List<String?>.toQueryString(builder: StringBuilder) {
            val range = 0 until this.size step 2
            var index = range.first
            val last = range.last
            val step = range.step
            // An empty list gives an empty range, so nothing is appended.
            if (if (step >= 0) index <= last else index >= last) {
                while (true) {
                    val name = this[index]
                    val value = this[index + 1]
                    if (index > 0) {
                        builder.append('&')
                    }

                    builder.append(name)
                    if (value != null) {
                        builder.append('=')
                        builder.append(value)
                    }

                    if (index == last) {
                        break
                    }

                    index += step
                }
            }
        }

        /**
         * The string is split on '&', and each segment adds a name and its value, or a name and
         * null when the segment has no '='. Only the first '=' splits, so "a=b=c" gives "a" and
         * "b=c". Because the loop runs while pos equals the length, "" gives ["", null] and a
         * trailing '&' adds one more empty name. Values are not decoded.
         */
        fun String.parseQueryString(): ArrayList<String?> {
            val result = ArrayList<String?>()
            var pos = 0
            while (pos <= this.length) {
                var ampersandIndex = this.indexOf('&', pos)
                if (ampersandIndex == -1) {
                    ampersandIndex = this.length
                }

                val equalsIndex = this.indexOf('=', pos)
                // equalsIndex may point past this segment's '&', so it counts only when it falls
                // within the segment.
                if (equalsIndex != -1 && equalsIndex <= ampersandIndex) {
                    result.add(this.substring(pos, equalsIndex))
                    result.add(this.substring(equalsIndex + 1, ampersandIndex))
                } else {
                    result.add(this.substring(pos, ampersandIndex))
                    result.add(null)
                }

                pos = ampersandIndex + 1
            }

            return result
        }

        /**
         * The check is true only when index holds '%' and the two characters after it, both inside
         * limit, are hex digits.
         */
        fun isPercentEncodedAt(index: Int, limit: Int, input: String): Boolean {
            if (index + 2 < limit && input[index] == '%') {
                val high = Util.decodeHexDigit(input[index + 1])
                val low = Util.decodeHexDigit(input[index + 2])
                if (high != -1 && low != -1) {
                    return true
                }
            }

            return false
        }
    }

    /**
     * The value is the Long held by LongConfig.timeoutValue, returned boxed as Any.
     */
    override fun get(): Any {
            ConfigProvider2.INSTANCE.get() as LongConfig
            return LongConfig.timeoutValue.get() as Long
    }

    /**
     * Formats with DRM init data report type 1, and all others report 0.
     */
    override fun getSupportedType(format: Format): Int = if (format.drmInitData != null) 1 else 0

    /**
     * It returns the no-op EMPTY reference, so nothing is pre-acquired for the format.
     */
    override fun createMediaSource(dispatcher: DrmEventDispatcher, format: Format): DrmSessionManager.DrmSessionReference = DrmSessionManager.DrmSessionReference.EMPTY

    /**
     * prepare, setListener and release do nothing, because the manager keeps no sessions or
     * listeners.
     */
    override fun prepare() = Unit
    /**
     * Each call builds a new DependentService from the two components resolved from the container.
     */
    override fun provide(container: ComponentContainer): Any = DependentService(
        container.get(ConfigDependency::class.java),
        container.get(ServiceDependency::class.java)
    )

    /**
     * The parsed float is multiplied by scale; for example, 2.5 with a scale of 2 gives 5.0.
     */
    override fun convert(reader: JsonReader2, scale: Float): Any = JsonValueParser.parseFloatValue(reader) * scale
    /**
     * It returns null for every response, so no follow-up request is produced.
     */
    fun parseResponse(response: Response): Request? = null
    override fun setListener(looper: Looper, sessionId: PlaybackSessionId) = Unit
    /**
     * Formats without DRM init data get no session. Formats with it get one that always fails with
     * UnsupportedDrmException and code 6001.
     */
    override fun createPeriod(dispatcher: DrmEventDispatcher, format: Format): DrmSession? {
        if (format.drmInitData == null) {
            return null
        }
        // The exception carries the unsupported-scheme reason, and the session starts in its error
        // state instead of opening.
        val unsupportedDrmException = UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
        val sessionException = DrmSession.DrmSessionException(unsupportedDrmException, 6001)
        return ErrorStateDrmSession(sessionException)
    }

    override fun release() = Unit
}
