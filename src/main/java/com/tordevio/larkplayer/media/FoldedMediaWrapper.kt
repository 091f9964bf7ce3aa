/*
 * Presents a group of MediaWrapper objects as a single MediaWrapper entry. Almost every getter
 * forwards to delegate, the first wrapper in the group, so the folded entry plays, shows covers
 * and reports sizes like that first item. A few values are its own instead. The title and display
 * title come from collapseKeySupplier or the titleRes string, and the raw URI and folder path are
 * foldedFolder. The playback position is always zero. key identifies the group according to
 * foldMode, and lazyName caches the result of primarySupplier.
 */
package com.tordevio.larkplayer.media

import android.net.Uri
import app.core.AppGlobals
import com.tordevio.larkplayer.data.Album
import com.tordevio.larkplayer.data.Artists

/**
 * count is stored as given and is not computed from wrappers.
 */
class FoldedMediaWrapper(
    @JvmField val wrappers: List<MediaWrapper>,
    val count: Int,
    val foldMode: Int,
    val foldedFolder: String,
    val titleRes: Int,
    val primarySupplier: (() -> String)?,
    val collapseKeySupplier: (() -> String?)?
) : MediaWrapper(foldedFolder) {

    /**
     * An empty group falls back to a MediaWrapper built from an empty string, so the forwarding
     * getters still have a target.
     */
    val delegate: MediaWrapper = wrappers.firstOrNull() ?: MediaWrapper("")
    /**
     * Computed once, at construction. For example, foldMode 2 with a supplier returning "x" gives
     * "collapse_x", and a missing supplier gives "collapse_null". Any mode other than 1 or 2 gives
     * an empty key.
     */
    val key: String = when (foldMode) {
        1 -> "wa"
        2 -> "collapse_${collapseKeySupplier?.invoke()}"
        else -> ""
    }

    private val nameLazy by lazy { primarySupplier?.invoke() }
    /**
     * Calls collapseKeySupplier again on first use, separately from the call made for key, and
     * keeps that result.
     */
    private val titleLazy by lazy { collapseKeySupplier?.invoke() }
    /**
     * Null when no primarySupplier was given; otherwise the supplier runs once, on the first read,
     * and its result is reused.
     */
    val lazyName: String? get() = nameLazy

    override fun getContentUri(): Uri = delegate.contentUri

    override fun getOrLoadUri(): Uri = delegate.orLoadUri

    override fun getOrResolveUriString(): String = delegate.orResolveUriString

    override fun getUriString(): String = delegate.uriString

    override fun getFileName(): String = delegate.fileName

    override fun getDownloadPath(): String = delegate.downloadPath

    override fun getParentPath(): String = delegate.parentPath

    override fun getCoverImage(): String = delegate.coverImage

    override fun getNullParentPath(): String = delegate.nullParentPath

    override fun getAlbumDisplay(): String = delegate.albumDisplay

    override fun getArtistDisplay(): String = delegate.artistDisplay

    override fun getPosition(): Int = delegate.position

    override fun getMediaId(): String = delegate.mediaId

    override fun getSourceName(): String = delegate.sourceName

    override fun getArtistName(): String = delegate.artistName

    override fun getMimeType(): String = delegate.mimeType

    override fun getCacheState(): Int = delegate.cacheState

    override fun isLocked(): Boolean = delegate.isLocked

    override fun getFileSnapshot(): String = delegate.fileSnapshot

    override fun getLyricsPath(): String = delegate.lyricsPath

    override fun getNullExtra(): String = delegate.nullExtra

    override fun getDuration(): Long = delegate.duration

    override fun getLockStatus(): Int = delegate.lockStatus

    override fun getFileSize(): Long = delegate.fileSize

    override fun parseFileSnapshot(): LongArray = delegate.parseFileSnapshot()

    /**
     * Always zero, so a folded entry never resumes from the delegate's saved position.
     */
    override fun getPlaybackPosition(): Long = 0L

    override fun getGenre(): String = delegate.genre

    override fun getPlayableUri(): Uri = delegate.playableUri

    override fun getPlayableUriString(): String = delegate.playableUriString

    override fun getFavoriteDate(): Long = delegate.favoriteDate

    override fun getDateAdded(): Long = delegate.dateAdded

    override fun getLastModified(): Long = delegate.lastModified

    override fun getNullDescription(): String = delegate.nullDescription

    override fun getQueueIndex(): Int = delegate.queueIndex

    override fun getWidth(): Int = delegate.width

    override fun getLibraryType(): Int = delegate.libraryType

    override fun getHeight(): Int = delegate.height

    override fun getDisplayTitle(): String {
        // Falls back to the titleRes string when the collapse supplier is absent or returns null.
        return titleLazy ?: AppGlobals.appContext.getString(titleRes)
    }

    override fun getSearchKey(): String = delegate.searchKey

    fun getDescription(): String? = delegate.description

    override fun isEdited(): Boolean = delegate.isEdited

    override fun getAlbum2(): Album = delegate.album2

    override fun getArtistsJson(): String = delegate.artistsJson

    override fun getMatchedTitle(): String = delegate.matchedTitle

    override fun isLocalMedia(): Boolean = delegate.isLocalMedia

    override fun getArtists(): List<Artists> = delegate.getArtists()

    override fun getCoverPath(): String = delegate.coverPath

    override fun getCoverUrl(): String = delegate.coverUrl

    override fun getScanStatus(): Int = delegate.scanStatus

    /**
     * Follows the same rule as getDisplayTitle, so the title is never null even though the return
     * type allows it.
     */
    override fun getTitle(): String? {
        return titleLazy ?: AppGlobals.appContext.getString(titleRes)
    }

    override fun getSpecialAuthorizeType(): Int = delegate.specialAuthorizeType

    override fun updateSpecialAuthorizeType() = delegate.updateSpecialAuthorizeType()

    override fun hasSpecialAuthorizeType(): Boolean = delegate.hasSpecialAuthorizeType()

    override fun getType(): Int = delegate.type

    /**
     * Returns the folder this wrapper was constructed with, not the delegate's URI.
     */
    override fun getRawUri(): String = foldedFolder

    override fun getDefaultCount(): Int = delegate.defaultCount

    override fun getDisplayCover(): String = delegate.displayCover

    override fun getJoinedArtistNames(): String = delegate.joinedArtistNames

    override fun getThumbnailUrl(): String = delegate.thumbnailUrl

    override fun getTrackNumber(): Int = delegate.trackNumber

    override fun getLastPlayed(): Long = delegate.lastPlayed

    override fun getNameWithoutExtension(): String = delegate.nameWithoutExtension

    override fun getBaseName(): String = delegate.baseName

    override fun isSearchResult(): Boolean = delegate.isSearchResult

    override fun getSafeFileName(): String = delegate.safeFileName

    fun getFolderPath(): String = foldedFolder

    override fun getSubtitle(): String = delegate.subtitle

    override fun getLyrics(): String = delegate.lyrics
}
