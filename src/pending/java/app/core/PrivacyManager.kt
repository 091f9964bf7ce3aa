package app.core

import androidx.collection.SimpleArrayMap
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.biometric.BiometricFragment
import androidx.fragment.app.FragmentManager
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.regex.Pattern
import java.util.zip.Inflater
import java.util.zip.ZipFile

class PrivacyManager : ActionModeCallback, SubtitleParser, RequestHandler, ZipEntryCollector, Resettable {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(first: Segment, second: Segment, firstInfo: SegmentInfo, secondInfo: SegmentInfo) {
        primary = first
        secondary = second
        tertiary = firstInfo
        quaternary = secondInfo
    }

    /**
     * A scope with its parent, local bindings in tertiary, and keys in quaternary that block
     * writes.
     */
    constructor(parent: PrivacyManager?, evaluator: ParsedPair) {
        primary = parent
        secondary = evaluator
        tertiary = HashMap<Any?, Any?>()
        quaternary = HashMap<Any?, Any?>()
    }

    constructor(delegate: TypedDelegate, holder: ObjectHolder) {
        secondary = holder
        tertiary = delegate
        // The delegate keeps a listener that refers back to this object.
        val listenerBinding = ListenerBinding(this)
        quaternary = listenerBinding
        delegate.addListener(listenerBinding)
        primary = HashSet<Any?>()
    }

    constructor(listener: CoverResolver) {
        primary = listener
        secondary = "Privacy.encrypt"
    }

    constructor(context: Context?, callback: ActionMode.Callback?) {
        secondary = context
        primary = callback
        tertiary = ArrayList<ActionModeWrapper>()
        quaternary = SimpleArrayMap<Menu?, Menu?>()
    }

    constructor(th: Throwable, stackTraceTransformer: StackTraceTransformer) {
        primary = th.localizedMessage
        secondary = th.javaClass.getName()
        tertiary = stackTraceTransformer.transform(th.stackTrace)
        val cause = th.cause
        // Builds one nested instance per cause, mirroring the throwable's cause chain.
        quaternary = if (cause != null) PrivacyManager(cause, stackTraceTransformer) else null
    }

    constructor(mode: Int) {
        when (mode) {
            3 -> {
                primary = MediaMap()
                secondary = SparseArray<Any?>()
                tertiary = LongSparseArray2()
                quaternary = MediaMap()
            }
            6 -> {
                primary = "BiometricVerifyFragment"
                quaternary = AuthCallbackImpl(this)
            }
            7 -> {
                primary = null
                secondary = ArrayList<Any?>()
                tertiary = null
                quaternary = ""
            }
            8 -> {
                quaternary = Collections.emptyList<Any?>()
            }
            9 -> {
                val evaluator = ParsedPair(23)
                primary = evaluator
                val privProxy = PrivacyManager(null, evaluator)
                tertiary = privProxy
                secondary = privProxy.createChild()

                val scriptTable = ScriptTable()
                quaternary = scriptTable
                (tertiary as PrivacyManager).setVariable("require", RequireFunction(scriptTable))
                (quaternary as ScriptTable).entries.put("internal.platform", PlatformValues.INSTANCE)
                (tertiary as PrivacyManager).setVariable("runtime.counter", NumberResult(0.0))
            }
            11 -> {
                tertiary = ArrayList<Any?>()
                primary = null
                secondary = null
                quaternary = ListenerAdapter(9, this)
            }
            15 -> {
                // Leaves every slot unset.
            }
            else -> {
                primary = DataChunk()
                secondary = DataChunk()
                tertiary = FrameState()
            }
        }
    }

    constructor() {
        primary = null
        secondary = null
        tertiary = null
        quaternary = null
    }

    // ============= PrivacyCopier Logic =============

    fun getConfig(): CoverResolver = primary as CoverResolver

    fun startUnlock(context: Context, medias: List<Any?>, listener: UnlockListener) {
        AppUtils2.sendWatchEvent("watch", "privacy", "unlock", "start", medias.size.toLong())
        listener.onStart()
        // The copy keeps later changes to the caller's list out of the running job.
        val inputList = ArrayList<Any?>()
        inputList.addAll(medias)
        (tertiary as PrivacyCopier?)?.cancelled = true
        (quaternary as PrivacyCopyTask?)?.cancelled = true

        // Both pending jobs are flagged as cancelled before the new one starts, so only the latest
        // request keeps running.
        val jobPrivate = PrivacyCopyTask(context, inputList, listener, primary as CoverResolver)
        quaternary = jobPrivate
        MainThreadExecutor.execute(jobPrivate)
    }

    fun startLock(list: List<Any?>, listener: LockListener) {
        AppUtils2.sendWatchEvent("watch", "privacy", "lock", "start", list.size.toLong())
        listener.onStart()
        val inputList = ArrayList<Any?>()
        inputList.addAll(list)
        (tertiary as PrivacyCopier?)?.cancelled = true
        (quaternary as PrivacyCopyTask?)?.cancelled = true

        // The lock job replaces only the tertiary slot. A cancelled unlock task stays in
        // quaternary until the next unlock.
        val jobPrivate = PrivacyCopier(inputList, listener, primary as CoverResolver)
        tertiary = jobPrivate
        MainThreadExecutor.execute(jobPrivate)
    }

    fun cancelTasks() {
        (tertiary as PrivacyCopier?)?.cancelled = true
        (quaternary as PrivacyCopyTask?)?.cancelled = true
    }

    // ============= Script Evaluation =============

    fun createChild(): PrivacyManager = PrivacyManager(this, secondary as ParsedPair)

    /**
     * Returns the last evaluated result, or OBJECT when no settings are given.
     */
    fun evaluateAll(scope: PrivacyManager, vararg settings: ProtoSettingsMessage): ScriptValue {
        var result: ScriptValue = ScriptValue.OBJECT
        settings.forEach { setting ->
            result = ScriptRuntime.evaluate(setting)
            ScriptRuntime.bindScope(tertiary as PrivacyManager)
            if (result is FunctionValue || result is LambdaFunction) {
                // Function results are evaluated again against the caller's scope, so the value
                // returned is the call result rather than the function itself.
                result = (primary as ParsedPair).evaluateWith(scope, result)
            }
        }
        return result
    }

    fun evaluateValue(value: ScriptValue): ScriptValue = (secondary as ParsedPair).evaluateWith(this, value)

    fun evaluateBlock(block: IndexedList): ScriptValue {
        var result: ScriptValue = ScriptValue.OBJECT
        for (index in block.indexIterator()) {
            result = (secondary as ParsedPair).evaluateWith(this, block.valueAt(index as Int))
            // The first ControlBreak stops the block and is returned to the caller.
            if (result is ControlBreak) break
        }
        return result
    }

    // ============= Scope Management =============

    fun resolveVariable(s: String): ScriptValue? {
        // Lookup checks this scope first, then walks up the parent chain. It throws only when no
        // scope up to the root defines the name.
        return if ((tertiary as MutableMap<String, ScriptValue>).containsKey(s)) {
            (tertiary as MutableMap<String, ScriptValue>)[s]
        } else if (primary != null) {
            (primary as PrivacyManager).resolveVariable(s)
        } else {
            throw IllegalArgumentException(String.format("%s is not defined", s))
        }
    }

    fun setVariable(s: String, value: ScriptValue?) {
        // Assigning to a name that an outer scope already holds updates that outer binding.
        // Otherwise the name is bound locally, which can shadow nothing.
        if (!(tertiary as MutableMap<String, ScriptValue>).containsKey(s) && primary != null && (primary as PrivacyManager).hasVariable(s)) {
            (primary as PrivacyManager).setVariable(s, value)
            return
        }
        defineConstant(s, value)
    }

    fun defineConstant(s: String, value: ScriptValue?) {
        // A name present in the quaternary map is never written here, so those entries cannot be
        // replaced or removed.
        if ((quaternary as MutableMap<String, ScriptValue>).containsKey(s)) {
            return
        }
        // A null value removes the local binding instead of storing null.
        if (value == null) {
            (tertiary as MutableMap<String, ScriptValue>).remove(s)
            return
        }
        (tertiary as MutableMap<String, ScriptValue>)[s] = value
    }

    fun hasVariable(s: String): Boolean {
        return if ((tertiary as MutableMap<String, ScriptValue>).containsKey(s)) {
            true
        } else {
            primary?.let { (it as PrivacyManager).hasVariable(s) } ?: false
        }
    }

    // ============= Actions & Callbacks Implementation =============

    fun releaseBiometric() {
        // Each branch runs only on an SDK level that has the matching API.
        val serviceHolder = secondary as ServiceHolder?
        if (serviceHolder != null) {
            val initializer: Initializer? = serviceHolder.config
            if (initializer is BiometricAuthenticator2 && Build.VERSION.SDK_INT >= 23) {
                val fingerprint = initializer as BiometricAuthenticator2
                val callbacks = fingerprint.callbacks
                if (callbacks?.artwork != null) {
                    val artwork = callbacks.artwork
                    if (artwork != null && artwork.isShowing()) {
                        fingerprint.callbacks?.artwork?.dismiss()
                        val promptCallback = fingerprint.listener
                        if (promptCallback != null) {
                            val owner = (promptCallback as AuthCallbackImpl).owner
                            val tag = owner.primary
                            DebugLog.trace()
                            // Clearing the owner's secondary slot detaches it from the dismissed
                            // prompt.
                            owner.secondary = null
                        }
                    }
                    fingerprint.callbacks?.artwork = null
                }
            }
            if (initializer is BiometricAuthenticator && Build.VERSION.SDK_INT >= 28) {
                val biometric = initializer as BiometricAuthenticator
                val prompt = biometric.activePrompt
                if (prompt != null) {
                    val fragmentManager = prompt.fragmentManager as FragmentManager?
                    if (fragmentManager != null) {
                        val fragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
                        if (fragment != null) {
                            fragment.cancelAuthentication(3)
                        }
                    }
                }
                val info = biometric.promptInfo
                if (info != null) {
                    val artwork = info.artwork
                    if (artwork != null && artwork.isShowing()) {
                        biometric.promptInfo?.artwork?.dismiss()
                        biometric.promptInfo?.extra?.invoke()
                    }
                }
            }
        }
        // Cleared even when no holder was set, so a repeat call does nothing.
        secondary = null
    }

    override fun onProgress(i: Int) {
        val registry = quaternary as SyncRegistry
        val state = primary as State2
        // The update is posted to the registry's handler rather than run on the calling thread.
        registry.handler.post(SyncTask(registry, state, 6, i))
    }

    override fun broadcastVerification() {
        val intent = tertiary as Intent
        // The extra marks the intent, so it is broadcast at most once. A second call only logs an
        // error.
        if (!intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            intent.putExtra("triggered_from_app_after_verification", true)
            (secondary as Context).sendBroadcast(intent)
        } else {
            (quaternary as SyncRegistry).logger.error("Splits copied and verified more than once.")
        }
    }

    override fun onCompleted() {
        val registry = quaternary as SyncRegistry
        val state = primary as State2
        registry.handler.post(SyncTask(registry, state, 5, 0))
    }

    override fun parseBytes(bs: ByteArray, offset: Int, length: Int): Subtitle {
        return Internals.readBytes(this, bs, offset, length)
    }

    override fun reset() {}

    // ============= Action Mode =============

    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = tertiary as ArrayList<ActionModeWrapper?>
        // Wrappers are matched by identity, so each mode gets one wrapper that is reused across
        // callbacks.
        wrappers.forEach { if (it != null && it.wrappedMode === mode) return it }
        val actionModeWrapper = ActionModeWrapper(secondary as Context, mode)
        wrappers.add(actionModeWrapper)
        return actionModeWrapper
    }

    fun wrapMenu(menu: Menu): Menu {
        val menus = quaternary as SimpleArrayMap<Menu?, Menu?>
        // Each menu is wrapped once and cached for later callbacks.
        var orDefault = menus.getOrDefault(menu, null)
        if (orDefault == null) {
            orDefault = MenuWrapper(secondary as Context, menu as NativeMenu)
            menus.put(menu, orDefault)
        }
        return orDefault
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean =
        (primary as ActionMode.Callback).onCreateActionMode(getActionModeWrapper(mode), wrapMenu(menu))

    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean =
        (primary as ActionMode.Callback).onPrepareActionMode(getActionModeWrapper(mode), wrapMenu(menu))

    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean =
        (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(secondary as Context, item as MenuItemKey)
        )

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (primary as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    // Collect Entries Override
    @Throws(IOException::class)
    override fun collectEntries(zipFile: ZipFile, set: HashSet<Any?>) {
        val entryPattern: Pattern = ZipIndex.ENTRY_PATTERN
        (quaternary as ZipIndex).collectMatching(primary as SplitFileInfo, set, CollectFilter(29, this))
    }

    // Request Override (createTask)
    override fun createTask(configuration: ConfigHolder2): ResponseResult = SplitArchive(
        configuration.context,
        primary as String?,
        secondary as File?,
        tertiary as Callable<*>?,
        configuration.callback.version,
        (quaternary as RequestHandler).createTask(configuration),
    )

    // Animator logic
    fun attachAnimator(values: IntArray, animator: ValueAnimator) {
        val factory = MediaFactory(values, animator)
        // The quaternary listener is attached to every animator passed in.
        animator.addListener(quaternary as Animator.AnimatorListener?)
        (tertiary as ArrayList<Any?>).add(factory)
    }

    fun addListener(part: MessagePart) {
        (secondary as MutableList<Any?>).add(part)
    }

    // Setters
    fun setBaseAddress(l: Long) { primary = l }
    fun setSize(l: Long) { secondary = l }
    fun setName(s: String?) {
        // Name is required, and null is rejected here rather than at build time.
        if (s == null) {
            throw NullPointerException("Null name")
        }
        tertiary = s
    }
    fun setText(bs: ByteArray) { quaternary = String(bs, TextCharsets.DEFAULT) }
    fun setTag(s: String?) { quaternary = s }

    fun buildResult(): MemoryRegion {
        // Lists every missing field at once. For example, a missing size and name give "Missing
        // required properties: size name". The tag in quaternary is optional.
        val str = (if (primary == null) " baseAddress" else "") + (if (secondary == null) " size" else "") + (if (tertiary == null) " name" else "")
        return if (str.isNotEmpty()) throw IllegalStateException("Missing required properties:" + str) else MemoryRegion(primary as Long, secondary as Long, tertiary as String, quaternary as String?)
    }

    /**
     * The list is an unmodifiable view, so parts added later through addListener still show in it.
     */
    fun buildInfo(): EncodedMessage = EncodedMessage(
        primary as LongPair?,
        Collections.unmodifiableList(secondary as List<Any?>),
        tertiary as SourceHolder?,
        quaternary as String?
    )

    /**
     * Decodes bitmap subtitle segments from the given bytes and passes the resulting cues to [frameSink].
     */
    override fun decodeFrames(bs: ByteArray, offset: Int, length: Int, frameInfo: FrameInfo, frameSink: FrameSink) {
        val dataChunk = primary as DataChunk
        // The chunk is filled through offset + length and then positioned at offset.
        dataChunk.append(bs, offset + length)
        dataChunk.setPosition(offset)

        // Decoding starts at the requested offset. A leading byte of 120 only triggers an inflate
        // attempt; when inflating succeeds, the chunk is refilled with the inflated bytes up to
        // their limit.
        if (dataChunk.bytesLeft() > 0 && (dataChunk.buffer[dataChunk.position].toInt() and 255) == 120) {
            // The Inflater is created on first need and then reused by later calls.
            if (quaternary == null) {
                quaternary = Inflater()
            }
            if (AndroidAudio.inflateIfCompressed(dataChunk, secondary as DataChunk, quaternary as Inflater)) {
                val inflatedChunk = secondary as DataChunk
                dataChunk.append(inflatedChunk.buffer, inflatedChunk.limit)
            }
        }

        // Frame state is cleared before parsing, so nothing left from an earlier call leaks into
        // this one.
        val frameState = tertiary as FrameState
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
            val chunk = primary as DataChunk
            val state = tertiary as FrameState
            val limit = chunk.limit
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
                                chunk.skip(2)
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
                                chunk.skip(3)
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
                                        val totalLength = chunk.readInt()
                                        if (totalLength < 4) {
                                            headerValid = false
                                        } else {
                                            state.bitmapWidth = chunk.readUnsignedShort()
                                            state.bitmapHeight = chunk.readUnsignedShort()
                                            // The total length counts the 4 bytes of width and
                                            // height, so the pixel buffer holds totalLength - 4
                                            // bytes.
                                            imageDataBuffer.reset(totalLength - 4)
                                            // Skip 3 + flag 1 + length 4 + width 2 + height 2 = 11
                                            // header bytes.
                                            remaining = segmentLength - 11
                                        }
                                    }
                                }
                                if (headerValid) {
                                    val position = imageDataBuffer.position
                                    val bufferLimit = imageDataBuffer.limit
                                    // Later fragments append at the buffer's current position. A
                                    // full buffer or an empty payload copies nothing.
                                    if (position < bufferLimit && remaining > 0) {
                                        // The copy is clipped to the free space, so an oversized
                                        // fragment cannot write past the buffer.
                                        val min = Math.min(remaining, bufferLimit - position)
                                        chunk.readBytes(imageDataBuffer.buffer, position, min)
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
                                chunk.skip(11)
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
                            val bufferLimit = imageDataBuffer2.limit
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
        frameSink.accept(TrackPeriods(cueList, -9223372036854775807L, -9223372036854775807L))
    }
}
