/*
 * Shared top-level helpers cover several areas: coroutine scope and thread-context wrappers,
 * argument and index checks, drawable-to-bitmap conversion for a bitmap pool, OkHttp handshakes
 * built from an SSLSession, pending intents, package signature digests and chunked logcat output.
 * The one piece of shared mutable state is logLevel: logLazy and logEmptyStartupList print only
 * once it reaches their thresholds, and both print through logLong, which splits long text with
 * truncateUtf8. The thread-context helpers form a sequence. getThreadContextValue supplies the
 * count for updateThreadContext, and the state that call returns goes to restoreThreadContext.
 */
@file:JvmName("CoreUtils")

package app.core

import android.app.PendingIntent
import kotlin.coroutines.CoroutineContext
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.Continuation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.google.android.gms.common.wrappers.Wrappers
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Verbosity threshold checked by logLazy (needs at least 3) and logEmptyStartupList (needs at
 * least 2), so the default of 1 keeps both silent.
 */
var logLevel = 1

/** Whether campaign (UTM) parameters of opened links are stored as the referrer. */
@JvmField
var utmEnabled = true

val NULL: Symbol = Symbol("NULL")

val NO_THREAD_ELEMENTS: Any = ThreadContextOps.NO_THREAD_ELEMENTS

fun CoroutineContext.createScope(): CoroutineContextHolder {
    // A Job is added only when the context has none, so the holder's context always carries a Job,
    // while an existing Job and its parent links are kept.
    val context = if (get(Job) == null) plus(Job()) else this
    return CoroutineContextHolder(context)
}

fun createDefaultScope(): CoroutineContextHolder {
    val job = createJob()
    // A fresh root Job plus the main dispatcher, so work in this scope runs on the main thread and
    // can be cancelled through the one Job.
    val context = job + Dispatchers.Main
    return CoroutineContextHolder(context)
}

fun createJob(): CompletableJob {
    return Job()
}

fun checkRadix(radix: Int) {
    // Range 2..36 is the span of radixes that java.lang.Character digit conversion supports.
    require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
    }
}

fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no pending failure, an exception from close() propagates to the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The close failure is attached to the original exception rather than replacing it, so
            // the first error stays the one thrown.
            cause.addSuppressed(closeException)
        }
}

/**
 * Produces a bitmap for the drawable's current state and hands it to BitmapTransformer.transform
 * along with the pool that may take it back: the real pool for bitmaps drawn here, EMPTY_MARKER
 * for a bitmap the drawable already owns.
 */
fun drawableToBitmap(
    resources: BitmapPool,
    drawable: Drawable,
    targetWidth: Int,
    targetHeight: Int
): BitmapTransformer? {
    val current = drawable.current
    val isRecycle: Boolean
    val bitmap = when {
        current is BitmapDrawable -> {
            isRecycle = false
            current.bitmap
        }
        // Animated drawables yield no bitmap, since a single frame would not represent them.
        current is Animatable -> {
            isRecycle = false
            null
        }
        // Int.MIN_VALUE as the target, combined with no intrinsic size, leaves no usable
        // dimension, so no bitmap is produced.
        targetWidth == Int.MIN_VALUE && current.intrinsicWidth <= 0 -> {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                current.toString()
            }
            isRecycle = true
            null
        }
        targetHeight == Int.MIN_VALUE && current.intrinsicHeight <= 0 -> {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                current.toString()
            }
            isRecycle = true
            null
        }
        else -> {
            isRecycle = true
            // Intrinsic size wins and the target fills in only a missing dimension; for example,
            // intrinsic 48 by -1 with target 100 by 200 gives a 48 by 200 bitmap.
            val width = if (current.intrinsicWidth > 0) {
                current.intrinsicWidth
            } else {
                targetWidth
            }
            val height = if (current.intrinsicHeight > 0) {
                current.intrinsicHeight
            } else {
                targetHeight
            }
            // The drawable lock is held across setBounds and draw, so no other thread changes the
            // drawable's bounds during drawing.
            val lock = TransformationUtils.getBitmapDrawableLock()
            lock.lock()
            val result = resources.get(width, height, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(result)
                current.setBounds(0, 0, width, height)
                current.draw(canvas)
                // Detaching the bitmap from the canvas before returning leaves the canvas holding
                // no reference to it.
                canvas.setBitmap(null)
            } finally {
                lock.unlock()
            }
            result
        }
    }
    return BitmapTransformer.transform(bitmap, if (isRecycle) resources else EMPTY_MARKER)
}

val EMPTY_CONTINUATIONS: Array<Continuation<Unit>?> = arrayOfNulls(0)

/**
 * A pool that keeps nothing: get and getDirty always allocate a new bitmap, and put, trimMemory
 * and clearMemory do nothing, so bitmaps handed back are never reused.
 */
val EMPTY_MARKER: BitmapPool = object : BitmapPool {
    override fun put(bitmap: Bitmap) {}

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun trimMemory(level: Int) {}

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun clearMemory() {}
}

/**
 * Runs plat as a suspending block with a CoroutineScope receiver inside coroutineScope, started
 * without dispatching. The return value is either the block's result or the suspension marker, and
 * in that case continuation receives the result later.
 */
@Suppress("UNCHECKED_CAST")
fun executeSuspending(plat: Function2<Any?, Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? {
    val block = plat as suspend CoroutineScope.() -> Any?
    return (suspend { coroutineScope(block) }).startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * Decodes at most the first 4000 bytes. When cut, the final decoded char is dropped, so a
 * multi-byte character split at byte 4000 is not printed as a broken char.
 */
fun ByteArray.truncateUtf8(): String {
    return if (4000 >= size) {
        String(bytes = this)
    } else {
        String(bytes = copyOf(4000))
            .toCharArray()
            .dropLast(1)
            .toCharArray()
            .let(::String)
    }
}

fun logLazy(msgAdd: () -> String) {
    // The lambda is only invoked when logging is enabled, so building an expensive message costs
    // nothing at lower levels.
    if (logLevel.compareTo(3) >= 0) {
        logLong(priority = 3, msg = msgAdd())
    }
}

fun <T> resumeAndRethrow(continuation: Continuation<T>, exception: Throwable) {
    // The continuation is resumed with the failure and the same exception is then also thrown, so
    // both the awaiting coroutine and the direct caller see it.
    continuation.resumeWith(kotlin.Result.failure(exception))
    throw exception
}

fun logEmptyStartupList() {
    if (logLevel.compareTo(2) >= 0) {
        logLong(priority = 6, msg = "startupList is empty in the current process.")
    }
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    // The second, lowercase comparison covers characters whose uppercase forms differ but whose
    // lowercase forms match.
    return upperFirst == upperSecond ||
        Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

@Throws(IOException::class)
fun handshakeOf(session: SSLSession): Handshake {
    val emptyCertificates = emptyList<java.security.cert.Certificate>()
    // Sessions with no cipher negotiated report these null suites, and they are rejected with an
    // IOException instead of being turned into a Handshake.
    val cipherSuite = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
    when (cipherSuite) {
        "TLS_NULL_WITH_NULL_NULL", "SSL_NULL_WITH_NULL_NULL" ->
            throw IOException("cipherSuite == $cipherSuite")
    }
    val suite = CipherSuite.forJavaName(cipherSuite)
    val protocol = checkNotNull(session.protocol) { "tlsVersion == null" }
    if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = TlsVersion.forJavaName(protocol)
    // An unverified peer gives an empty certificate list instead of failing the whole handshake.
    val peerCertificatesCopy = try {
        val peerCertificates = session.peerCertificates
        if (peerCertificates != null) Util.immutableList(*peerCertificates) else emptyCertificates
    } catch (e: SSLPeerUnverifiedException) {
        emptyCertificates
    }
    val localCertificates = session.localCertificates
    return Handshake.get(
        tlsVersion,
        suite,
        peerCertificatesCopy,
        if (localCertificates != null) Util.immutableList(*localCertificates) else emptyCertificates
    )
}

fun broadcastPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    // Setting the package limits the broadcast to this app; the caller's intent object is modified
    // in place.
    intent.setPackage(context.packageName)
    return PendingIntent.getBroadcast(context, requestCode, intent, pendingIntentFlags())
}

@Throws(PackageManager.NameNotFoundException::class)
fun signatureSha1(context: Context, packageName: String): ByteArray? {
    // 64 requests the package signatures
    val info: PackageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 64)
    val signatures = info.signatures
    // A digest is computed only when exactly one signature exists; zero or several signatures
    // return null.
    if (signatures != null && signatures.size == 1) {
        var digest: MessageDigest? = null
        // Up to two attempts are made to obtain the SHA1 digest, and null is returned if neither
        // succeeds.
        for (attempt in 0 until 2) {
            try {
                digest = MessageDigest.getInstance("SHA1")
                if (digest != null) {
                    break
                }
            } catch (e: NoSuchAlgorithmException) {
            }
        }
        if (digest == null) {
            return null
        }
        return digest.digest(signatures[0].toByteArray())
    }
    return null
}

// FLAG_MUTABLE | FLAG_UPDATE_CURRENT on API 31+, otherwise FLAG_UPDATE_CURRENT
fun pendingIntentFlags(): Int {
    return if (Build.VERSION.SDK_INT >= 31) 167772160 else 134217728
}

// Field number part of a wire tag
fun tagFieldNumber(tag: Int): Int {
    // For tag 26, 26 ushr 3 gives field number 3.
    return tag ushr 3
}

// Wire type part of a wire tag
fun tagWireType(tag: Int): Int {
    // For tag 26, 26 and 7 gives wire type 2.
    return tag and 7
}

fun isScopeActive(scope: CoroutineScope): Boolean {
    val job = scope.coroutineContext[Job]
    // A scope whose context has no Job counts as active.
    return job?.isActive ?: true
}

fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

// Logs long messages in blocks of at most 4000 UTF-8 bytes
fun logLong(priority: Int, msg: String) {
    // Fewer than 1000 UTF-16 chars encode to at most 3000 UTF-8 bytes, so the message fits one
    // entry without encoding.
    if (msg.length < 1000) {
        Log.println(priority, "StartupTrack", msg)
        return
    }
    var bytes = msg.toByteArray(Charsets.UTF_8)
    if (4000 >= bytes.size) {
        Log.println(priority, "StartupTrack", msg)
        return
    }
    var block = 1
    while (4000 < bytes.size) {
        val part = bytes.truncateUtf8()
        val line = String.format("Block printing(%s):%s", block, part)
        Log.println(priority, "StartupTrack", line)
        val partBytes = part.toByteArray(Charsets.UTF_8)
        // The cut advances by the encoded length of the printed part, so the char dropped by
        // truncateUtf8 starts the next block. A 9000-byte ASCII message prints blocks of 3999,
        // 3999 and 1002 bytes.
        bytes = bytes.copyOfRange(partBytes.size, bytes.size)
        block++
    }
    val last = String.format("Block printing(%s):%s", block, String(bytes, Charsets.UTF_8))
    Log.println(priority, "StartupTrack", last)
}

// Smallest power of two not below this value
fun Int.power32Bitwise(): Int = 1 shl (32 - Integer.numberOfLeadingZeros(this - 1))

// A failure while starting resumes dir with it and is rethrown to the caller.
fun runWithErrorHandler(plat: Function2<Any?, Continuation<Any?>, Any?>, path: Any?, dir: Continuation<Any?>) {
    ThreadContextOps.startCancellable(plat, path, dir)
}

/**
 * Its result is the count argument that updateThreadContext takes.
 */
fun CoroutineContext.getThreadContextValue(): Any = ThreadContextOps.count(this)

// With no thread elements the sentinel NO_THREAD_ELEMENTS is returned, so restore does nothing.
fun CoroutineContext.updateThreadContext(count: Any?): Any? = ThreadContextOps.update(this, count)

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    ThreadContextOps.restore(this, oldState)
}

fun areEqual(first: Any?, second: Any?): Boolean = first == second

fun checkParameter(name: String) {
    // Always throws; there is no path that returns.
    throw NullPointerException("Parameter specified as non-null is null: parameter $name")
}

fun checkParamNotNull(name: String) {
    checkParameter(name)
}

fun checkState(expression: Boolean) {
    if (!expression) throw IllegalStateException()
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are checked before order, so fromIndex 2, toIndex 6 and size 5 gives
    // IndexOutOfBoundsException even though the two indexes are in order.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun isWhitespaceOrSpace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

fun getAppLanguage(): String = java.util.Locale.getDefault().language

/**
 * Reads the system configuration, not this app's resources, and takes the first locale in its
 * list.
 */
fun getSystemLocale(): java.util.Locale =
    android.content.res.Resources.getSystem().configuration.locales.get(0)
