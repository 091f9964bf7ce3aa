/*
 * Runs privacy lock and unlock jobs, keeping up to one of each in untyped slots whose contents
 * depend on the constructor used. Each start method logs a watch event, calls the listener's
 * onStart, copies the media list, and flags both the running lock job (tasks) and unlock job
 * (quaternary) as cancelled. It then stores the new job in its slot and hands it to
 * MainThreadExecutor. Both start methods cast primary to CoverResolver, so they need the resolver
 * constructor.
 */
package app.core

import android.content.Context
import android.util.SparseArray
import androidx.collection.LongSparseArray
import com.tordevio.larkplayer.media.MediaWrapper
import java.util.Collections

class PrivacyManager {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tasks: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * primary is read back by getFolder and both start methods; secondary only holds a fixed tag.
     */
    constructor(listener: CoverResolver) {
        primary = listener
        secondary = "Privacy.encrypt"
    }

    /**
     * Mode 3 fills all four slots with empty containers, mode 8 sets only quaternary, and other
     * values leave every slot null.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> {
                primary = MediaMap<Any?, Any?>()
                secondary = SparseArray<Any?>()
                tasks = LongSparseArray<Any?>()
                quaternary = MediaMap<Any?, Any?>()
            }
            8 -> {
                quaternary = Collections.emptyList<Any?>()
            }
            15 -> {
                // Leaves every slot unset.
            }
        }
    }

    constructor() {
        primary = null
        secondary = null
        tasks = null
        quaternary = null
    }

    // ============= PrivacyCopier Logic =============

    fun getFolder(): CoverResolver = primary as CoverResolver

    fun startUnlock(context: Context, medias: List<MediaWrapper>, listener: UnlockListener) {
        AppUtils2.sendWatchEvent("watch", "privacy", "unlock", "start", medias.size.toLong())
        listener.onStart()
        // The job gets its own list, so later changes to the caller's list don't reach it.
        val inputList = ArrayList<MediaWrapper>()
        inputList.addAll(medias)
        (tasks as PrivacyCopier?)?.cancelled = true
        (quaternary as PrivacyCopyTask?)?.cancelled = true

        val jobPrivate = PrivacyCopyTask(context, inputList, listener, primary as CoverResolver)
        // Kept here so a later start or cancelTasks can flag this job.
        quaternary = jobPrivate
        MainThreadExecutor.execute(jobPrivate)
    }

    fun startLock(list: List<MediaWrapper>, listener: LockListener) {
        AppUtils2.sendWatchEvent("watch", "privacy", "lock", "start", list.size.toLong())
        listener.onStart()
        val inputList = ArrayList<MediaWrapper>()
        inputList.addAll(list)
        (tasks as PrivacyCopier?)?.cancelled = true
        (quaternary as PrivacyCopyTask?)?.cancelled = true

        // The lock job replaces only the tasks slot. A cancelled unlock task stays in
        // quaternary until the next unlock.
        val jobPrivate = PrivacyCopier(inputList, listener, primary as CoverResolver)
        tasks = jobPrivate
        MainThreadExecutor.execute(jobPrivate)
    }

    /**
     * Only sets flags; both jobs stay in their slots until replaced.
     */
    fun cancelTasks() {
        (tasks as PrivacyCopier?)?.cancelled = true
        (quaternary as PrivacyCopyTask?)?.cancelled = true
    }
}
