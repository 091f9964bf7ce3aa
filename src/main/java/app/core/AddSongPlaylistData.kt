package app.core

/** The item of the "create playlist" row of the song playlists; it carries no data. */
class AddSongPlaylistData
